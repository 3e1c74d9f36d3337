/*
 * Starts a fresh download for an entity that has a URL and a platform id other than 6 or 7. It
 * fills in the file path, key, creation time and game flag, saves the entity, queues a task with
 * the download manager and broadcasts the change. Entities that fail the check are left untouched,
 * and process returns false.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.Constant;

import app.download.handler.action.DownloadAction;
import app.download.handler.action.EmptyAction;
import app.download.manager.AppDownloadManager;
import app.download.manager.DownloadCenter;
import app.download.manager.DownloadTask;
import app.download.manager.event.DownloadEventBus;
import app.util.AppContextHolder;
import app.util.LoginHelper;
import app.util.LogUtils;
import app.util.StringUtils;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 直接进行下载的逻辑
 *
 */
public class DirectDownloadHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public DirectDownloadHandler(Context context) {
        super(context);
        // EmptyAction's callback is empty, so the observer step of dispatch has no effect for this
        // handler.
        addObserver(new EmptyAction(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        if (!StringUtils.isEmpty(downloadEntity.getUrl())
                && downloadEntity.getPlatformId() != 6
                && downloadEntity.getPlatformId() != 7) {

            LogUtils.debug(tag, "直接下载");

            String url = downloadEntity.getUrl();
            downloadEntity.setPath(Constant.DOWNLOAD_PATH + File.separator + DownloadTask.getFileNameByUrl(url) + ".apk");

            downloadEntity.setKey(LoginHelper.createKey(downloadEntity.getGameId()));
            downloadEntity.setCreateTime(System.currentTimeMillis());
            downloadEntity.setIsGame(1);

            // saveDownload runs after the path, key, creation time and game flag are set, so the
            // stored record carries them; the status is assigned only afterwards.
            DownloadCenter.getInstance(context).saveDownload(downloadEntity);

            // The constructor already receives the key, platform id and game id; the setters below
            // repeat them and add the game name.
            DownloadTask task = new DownloadTask(downloadEntity.getUrl(), downloadEntity.getKey(), downloadEntity.getPlatformId(), downloadEntity.getGameId(), downloadEntity.getMd5());
            task.setGameName(downloadEntity.getGameName());
            task.setPlatformId(downloadEntity.getPlatformId());
            task.setGameId(downloadEntity.getGameId());
            task.setKey(downloadEntity.getKey());

            // Status becomes 6 when the manager reports its concurrency limit reached, and 1
            // otherwise; the task is queued in both cases.
            if (AppDownloadManager.getInstance(AppContextHolder.getContext()).isConcurrencyFull()) {
                downloadEntity.setStatus(6);
            } else {
                downloadEntity.setStatus(1);
            }
            AppDownloadManager.getInstance(AppContextHolder.getContext()).enqueueTask(task);
            EventBus.getDefault().post("", "to_download_activity");

            DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_NONE);
            downloadAction.setMode(1);
            DownloadEventBus.getInstance(context).post(downloadEntity, downloadAction);
            return true;
        }
        return false;
    }
}
