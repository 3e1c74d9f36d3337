package app.download.callback;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * @description: 任务状态监听
 */
public interface DownloadTaskListener {

    /**
     * 下载状态回调
     *
     * @param bean      下载实体
     * @param state     下载状态
     * @param message   状态信息
     */
    void onTaskStateChanged(DownloadEntity bean, int state, String message);

}
