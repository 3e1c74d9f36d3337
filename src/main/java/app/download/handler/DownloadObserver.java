/*
 * Callback that dispatch invokes for each entity before the interceptors run.
 */
package app.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 一个下载动作会触发多个观察者
 *
 */
public interface DownloadObserver {

    void onDownload(DownloadEntity downloadEntity);
}
