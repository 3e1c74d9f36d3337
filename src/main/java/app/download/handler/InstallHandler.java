/*
 * Installs a downloaded APK. InstallCheck first validates the file and stops dispatch on failure.
 * Then process passes the entity's path to AppContextHolder.installApk and posts a subscribe
 * action for the entity's URL.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.handler.action.DownloadAction;
import app.download.handler.action.NoopAction;
import app.download.handler.check.InstallCheck;
import app.download.manager.event.DownloadEventBus;
import app.util.AppContextHolder;

public class InstallHandler extends BaseDownloadHandler {

    /**
     * @param context Context
     */
    public InstallHandler(Context context) {
        super(context);
        // NoopAction does nothing when notified; only the interceptor can stop an install.
        addObserver(new NoopAction(context));
        addInterceptor(new InstallCheck(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        AppContextHolder.installApk(downloadEntity.getPath(), context, false, downloadEntity);

        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_SUBSCRIBE);
        DownloadEventBus.getInstance(context).post(downloadEntity, downloadAction);
        return true;
    }
}
