package app.download.manager.event;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.main.download.DownloadManager;

import app.download.handler.action.DownloadAction;
import app.download.manager.DownloadCenter;
import app.util.LogUtils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalsalor.zero.main.download.report.RepeatReportWork;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

/**
 * Carries a download action (start, pause, resume, stop, finish, install hand-off) from where it
 * happens to the rest of the app: the stored record takes the entity's status, the game's
 * buttons and notification hear of it through DownloadManager, and the action is reported to
 * the server as a download record.
 */
public class DownloadEventBus {

    public static final String TAG = "DownloadEventBus";

    public static volatile DownloadEventBus instance;

    public Context context;

    public static DownloadEventBus getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadEventBus.class) {
                if (instance == null) {
                    instance = new DownloadEventBus(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public DownloadEventBus(Context context) {
        this.context = context;
    }

    /**
     * Delivers the action and reports it (first attempt).
     */
    public void post(DownloadEntity entity, DownloadAction action) {
        dispatchAction(entity, action);
        report(entity, action, 1);
    }

    /**
     * Delivers the action without reporting it. A stop (failed download) marks the record
     * failed (5).
     */
    public void dispatchAction(DownloadEntity entity, DownloadAction action) {
        if (entity == null || action == null) {
            return;
        }
        if (action.getType() == DownloadAction.ACTION_STOP) {
            entity.setStatus(5);
        }
        DownloadCenter center = DownloadCenter.getInstance(context);
        DownloadEntity stored = center.findByGameId(entity.getGameId());
        if (stored != null) {
            if (stored != entity) {
                stored.setStatus(entity.getStatus());
            }
            center.update(stored);
        }
        DownloadManager.getInstance().dispatchDownload(DownloadCenter.buildStatusBean(entity));
    }

    /**
     * Sends the action to the server's download record (savegamedownrecord).
     *
     * @param times which attempt this is, starting at 1
     */
    @SuppressLint("CheckResult")
    public void report(DownloadEntity entity, DownloadAction action, int times) {
        if (entity == null || action == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", entity.getGameId());
        map.put("gameName", entity.getGameName() == null ? "" : entity.getGameName());
        map.put("packageName", entity.getPackageName() == null ? "" : entity.getPackageName());
        map.put("url", entity.getUrl() == null ? "" : entity.getUrl());
        map.put("key", entity.getKey() == null ? "" : entity.getKey());
        map.put("status", action.getType());
        map.put("apppackageTime", action.size);
        map.put("isFirstRequest", action.getMode());
        map.put("failReason", action.getFileName() == null ? "" : action.getFileName());
        map.put("times", times);
        BTApp.getInstances().getHttpServer().saveGameDownRecord(BasePresenter.setPostParams(map))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        model -> LogUtils.d(TAG, "reported " + entity.getGameId() + " " + action.getType()),
                        e -> {
                            LogUtils.d(TAG, "report failed " + e.getMessage());
                            repeatLater(entity, action, times);
                        }
                );
    }

    /**
     * A report that did not reach the server is sent again by RepeatReportWork ten seconds later as
     * the next attempt, up to the third.
     */
    public void repeatLater(DownloadEntity entity, DownloadAction action, int times) {
        if (times >= 3) {
            return;
        }
        Data data = new Data.Builder()
                .putString("key", entity.getKey())
                .putInt("status", action.getType())
                .putLong("apppackageTime", action.size)
                .putInt("isFirstRequest", action.getMode())
                .putString("failReason", action.getFileName())
                .putInt("times", times)
                .build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(RepeatReportWork.class)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setInputData(data)
                .build());
    }
}
