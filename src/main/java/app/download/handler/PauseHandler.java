/*
 * Pauses a download. It cancels the task by URL, marks the download paused in DownloadCenter, sets
 * status 7 and posts a delete action.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.handler.action.DeleteAction;
import app.download.handler.action.DownloadAction;
import app.download.manager.AppDownloadManager;
import app.download.manager.DownloadCenter;
import app.download.manager.event.DownloadEventBus;

public class PauseHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public PauseHandler(Context context) {
        super(context);
        addObserver(new DeleteAction(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        AppDownloadManager.getInstance(context).cancelTask(downloadEntity.getUrl());
        DownloadCenter.getInstance(context).pauseDownload(downloadEntity.getPlatformId(), downloadEntity.getGameId());
        // Status 7 is in isActive's set, so an entity with isGame 1 still gets the completion
        // notice after a pause.
        downloadEntity.setStatus(7);

        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_DELETE);
        DownloadEventBus.getInstance(context).post(downloadEntity, downloadAction);

        return true;
    }
}
