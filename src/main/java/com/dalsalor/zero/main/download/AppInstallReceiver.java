/*
 * Receives package added, removed and replaced broadcasts once register has attached it with a
 * context. Only an install does work: a stored download whose package name matches is dropped from
 * DownloadCenter, marked status 3 and has its installer file deleted. A pause action and a type-3
 * DownloadBean are then sent so download views can redraw. Removals and replacements are only
 * logged.
 */
package com.dalsalor.zero.main.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.zero.bean.download.DownloadBean;

import app.download.manager.event.DownloadEventBus;
import app.download.manager.DownloadCenter;
import app.download.handler.action.DownloadAction;
import app.util.LogUtils;
import app.util.StringUtils;

import java.io.File;

/**
 * 应用安装的广播
 */
public class AppInstallReceiver extends BroadcastReceiver {

    /**
     * Set by register; onReceive uses this stored context for DownloadCenter and the event bus,
     * not the one it is handed.
     */
    public Context context;

    public void register(Context context) {
        this.context = context;
        context.registerReceiver(this, getIntentFilter());
    }

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");//应用安装
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");//应用删除
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");//应用替换
        // Package broadcasts carry a package: data URI, and a filter with no data scheme only
        // matches intents without data, so the actions alone would never match.
        intentFilter.addDataScheme("package");
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, such as a missing action or data URI, is printed and dropped so it does
        // not escape onReceive.
        try {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                LogUtils.i("AppInstallReceiver", "安装成功" + packageName);

                // 尝试查找
                DownloadEntity entity = DownloadCenter.getInstance(this.context).findByPackageName(packageName);
                if (entity != null) {
                    // The record is removed first, but the in-memory entity is still used below,
                    // so listeners get status 3, the value DownloadButton.syncFromDatabase also
                    // gives an installed package.
                    DownloadCenter.getInstance(this.context).removeByPackageName(packageName);
                    entity.setStatus(3);
                    // 删除安装包
                    if (!StringUtils.isEmpty(entity.getPath())) {
                        File file = new File(entity.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // 通知更新
                    try {
                        LogUtils.d("AppInstallReceiver", "Game_Id==" + entity.getGameId() + ",url==" + entity.getUrl());
                        // Event bus listeners get a pause action keyed by the entity URL, then
                        // DownloadManager observers get a bean carrying the URL and game id.
                        DownloadAction action = new DownloadAction(entity.getUrl(), DownloadAction.ACTION_PAUSE);
                        DownloadEventBus.getInstance(this.context).dispatchAction(entity, action);
                        DownloadManager.getInstance().dispatchDownload(createDownloadBean(entity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                LogUtils.i("AppInstallReceiver", "卸载成功" + packageName);
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
                String packageName = intent.getData().getSchemeSpecificPart();
                LogUtils.i("AppInstallReceiver", "替换成功" + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final DownloadBean createDownloadBean(DownloadEntity entity) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setType(3);
        downloadBean.setGameId(entity.getGameId());
        downloadBean.setUrl(entity.getUrl());
        return downloadBean;
    }
}
