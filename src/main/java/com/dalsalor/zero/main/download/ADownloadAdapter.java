/*
 * Abstract RecyclerView adapter base typed by a view holder and a DownloadEntity subtype that also
 * takes download task callbacks; Position names the screen a download control sits on.
 */
package com.dalsalor.zero.main.download;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.callback.DownloadTaskListener;

public abstract class ADownloadAdapter <T extends RecyclerView.ViewHolder,B extends DownloadEntity> extends RecyclerView.Adapter<T> implements DownloadTaskListener {

    public enum Position {
        HOME,           // 首页
        MY_GAME,        // 我的游戏
        GAME_INFO,      // 游戏详情
        GAME_INFO_AC,
        DEFAULT // 默认
    }

}
