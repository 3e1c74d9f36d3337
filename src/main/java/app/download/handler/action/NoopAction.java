/*
 * Observer with an empty callback, registered by InstallHandler; notifications have no effect.
 */
package app.download.handler.action;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 无操作的观察者
 *
 */
public class NoopAction extends BaseAction {
    public NoopAction(Context context) {
        super(context);
    }

    @Override
    public void onDownload(DownloadEntity downloadEntity) {

    }
}
