/*
 * Turns a reservation into a queued download. DownloadCenter records the reservation, and a task
 * is built from the entity's URL, key, platform id, game id and MD5. The status is chosen from the
 * manager's concurrency state, and a reserve action is posted.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.handler.action.DownloadAction;
import app.download.handler.action.ReserveAction;
import app.download.manager.AppDownloadManager;
import app.download.manager.DownloadCenter;
import app.download.manager.DownloadTask;
import app.download.manager.event.DownloadEventBus;
import app.util.AppContextHolder;

/**
 * 处理预约
 *
 */
public class ReserveHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public ReserveHandler(Context context) {
        super(context);
        addObserver(new ReserveAction(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        DownloadCenter.getInstance(context).reserveDownload(downloadEntity.getPlatformId(), downloadEntity.getGameId());

        // The task uses the key and path already on the entity; unlike DirectDownloadHandler,
        // nothing is generated, saved or named here.
        DownloadTask task = new DownloadTask(downloadEntity.getUrl(), downloadEntity.getKey(), downloadEntity.getPlatformId(), downloadEntity.getGameId(), downloadEntity.getMd5());

        // Status becomes 1 when a slot is free and 6 when the limit is reached; either value makes
        // isActive true.
        if (!AppDownloadManager.getInstance(AppContextHolder.getContext()).isConcurrencyFull()) {
            downloadEntity.setStatus(1);
        } else {
            downloadEntity.setStatus(6);
        }

        AppDownloadManager.getInstance(AppContextHolder.getContext()).enqueueTask(task);

        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_RESERVE);
        DownloadEventBus.getInstance(context).post(downloadEntity, downloadAction);
        return true;
    }
}
