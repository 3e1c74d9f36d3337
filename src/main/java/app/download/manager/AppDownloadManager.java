/*
 * Queues app package downloads and runs at most two at a time, then checks the finished file and
 * installs it. Callers hand a DownloadTask to verifyTask or enqueueTask. enqueueTask drops
 * duplicate urls and adds the task to waitingTasks, and startNextTask turns the head of that queue
 * into a DownloadAsyncTask run on the fixed pool, tracking it in runningTasks and taskMap. The
 * inner DownloadCallback receives finish, progress, cancel, IO error and wrong-target events. It
 * clears that tracking, chooses between install, retry and error, and calls startNextTask so the
 * next waiting task starts. The maps and counters are plain collections shared by callers and
 * callbacks; only enqueueTask and requestCancel lock the manager.
 */
package app.download.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalsalor.common.db.DatabaseManager;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.bean.download.DownloadBean;
import com.dalsalor.zero.bean.download.LengthModel;
import com.dalsalor.zero.main.download.DownloadManager;
import com.dalsalor.zero.main.download.helper.InstallHelper;
import com.dalsalor.zero.main.home.helper.ReportDownloadHelper;
import com.dalsalor.zero.utils.GsonUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.download.callback.DownloadListener;
import app.download.manager.event.DownloadEventBus;
import app.download.handler.action.DownloadAction;
import app.download.manager.notify.DownloadCompletionNotifier;
import app.util.AppContextHolder;
import app.util.ExceptionUtils;
import app.util.FileUtils;
import app.util.LogUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class AppDownloadManager {

    public static String downloadPath = Constant.DOWNLOAD_PATH;

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    public volatile static AppDownloadManager mInstance;
    public String TAG = "YPDownLoadManager";

    /**
     * notifyFinished and onProgress overwrite this with the DownloadCenter instance, so a value
     * passed to setListener lasts only until the first such callback.
     */
    public DownloadListener listener;

    public Context mContext;

    /**
     * Read once by the constructor to size the pool, so changing it later does not resize an
     * existing executor; isConcurrencyFull still compares against the current value.
     */
    public static int maxConcurrent = 2;

    /**
     * Keyed by DownloadTask.getUrl, which is the key every callback reports; the address actually
     * fetched is getDownloadUrl and may differ.
     */
    public Map<String, DownloadAsyncTask> runningTasks = new HashMap<>();

    /**
     * Holds the task started for each url; callbacks treat a missing entry as a stray event and
     * skip the bookkeeping for it.
     */
    public Map<String, DownloadTask> taskMap = new HashMap<>();

    /**
     * Used by enqueueTask to drop duplicates; finish, cancel, IO error and wrong-target handling
     * remove the url so the same url can be queued again.
     */
    public Set<String> enqueuedUrls = new HashSet<>(); // 正在下载 + 等待队列 URL

    /**
     * Largest total length reported by onProgress for each url, plus a try counter; onFinished
     * uses both to retry a short file at most three times.
     */
    public Map<String, LengthModel> lengthModels = new HashMap<>();

    /**
     * Incremented when a task starts and decremented when it ends or before a retry; startNextTask
     * does not read it, so the pool's thread count is what bounds parallel downloads.
     */
    public int runningCount = 0;

    public Queue<DownloadTask> waitingTasks = new LinkedBlockingQueue<>();

    public Queue<String> cancelQueue = new LinkedBlockingQueue<>();

    /**
     * Main-thread handler; onIOException uses it to delay retries, so the retry code runs on the
     * main looper.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ThreadPoolExecutor executor;

    /**
     * The context is used only on the very first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static AppDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new AppDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    public AppDownloadManager(Context context) {
        // Fixed pool of maxConcurrent threads with a bounded queue of 1024 runnables; AbortPolicy
        // makes an execute beyond that queue throw RejectedExecutionException. Storing the
        // application context keeps an Activity passed by a caller from being held.
        executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024), new ThreadPoolExecutor.AbortPolicy());
        this.mContext = context.getApplicationContext();
    }

    /**
     * Looks the key up as a file path in DownloadCenter first and falls back to the database DAO
     * by path; installFile passes a file path here despite the parameter name.
     */
    public final DownloadEntity findEntity( String url){
        DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByPath(url);
        if (entity == null) {
            LogUtils.d(TAG, "downloadTask为空了 " + GsonUtils.Companion.toJson2(DownloadCenter.getInstance(mContext).getAllEntities()));
            entity = DatabaseManager.getInstance().getDownloadTaskDao().getUserTaskByPath(url);
        }
        return entity;
    }

    /**
     * With no stored entity or no stored md5 the task is queued at once. Otherwise the game detail
     * is fetched, retried up to three times, and both the success and the error handler end in
     * enqueueTask, so the task is queued whether or not the request works.
     */
    @SuppressLint("CheckResult")
    public final void verifyTask(DownloadTask task) {
        DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByUrl(task.getUrl());
        if (entity == null || StringUtils.isEmpty(entity.getMd5())) {
            enqueueTask(task);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", entity.getGameId());
        BTApp.getInstances().getHttpServer().getGameDetail(BasePresenter.setGetParams(map)).retry(3L).subscribe(
                model -> onVerified(task, entity, model),
                e -> onVerifyFailed(task, e)
        );
        return;
    }

    /**
     * Copies the server md5 when it differs (case-insensitively) and fills the package name only
     * when the local one is empty and the server's is not; both changes go out in a single update
     * call.
     */
    private void onVerified(DownloadTask task, DownloadEntity entity, BaseDataModel<GameInfoResult> model) throws Exception {
        if (model.isSuccess() && model.getData() != null) {
            boolean update = false;
            if (!entity.getMd5().equalsIgnoreCase(model.getData().getMd5code())) {
                entity.setMd5(model.getData().getMd5code());
                update = true;
            }
            if (StringUtils.isEmpty(entity.getPackageName()) && StringUtils.isNotEmpty(model.getData().getPackageName())) {
                entity.setPackageName(model.getData().getPackageName());
                update = true;
            }
            if (update) {
                DownloadCenter.getInstance(mContext).update(entity);
            }
            enqueueTask(task);
        } else {
            enqueueTask(task);
        }
    }

    /**
     * The error is ignored once the three retries are spent, so the download still proceeds with
     * the md5 already stored.
     */
    private void onVerifyFailed(DownloadTask task, Throwable e) throws Exception {
        enqueueTask(task);
    }


    /**
     * Starts at most one waiting task per call; enqueueTask and every finish, cancel and retry
     * path call it, so each event can start a new task.
     */
    public final void startNextTask() {
        if (!waitingTasks.isEmpty()) {
            final DownloadTask task = waitingTasks.poll();
            // The task url is the key for callbacks, while the download url passed to
            // executeOnExecutor is what gets fetched.
            DownloadAsyncTask asyncTask = new DownloadAsyncTask(task.getUrl(), new DownloadCallback(), task.getFileName());
            runningCount++;
            // An older AsyncTask still tracked under the same url is cancelled before it is
            // replaced, so only one live download per url remains in runningTasks.
            DownloadAsyncTask lastTask = runningTasks.get(task.getUrl());
            if (lastTask != null) {
                if (!lastTask.isCancelled()) {
                    lastTask.cancel(true);
                }
            }

            runningTasks.put(task.getUrl(), asyncTask);

            DownloadTask lastDownloadTask = taskMap.get(task.getUrl());

            taskMap.put(task.getUrl(), task);


            LogUtils.d(TAG, task.getUrl() + "-" + task);

            LogUtils.d(TAG, task.getDownloadUrl());

            // Runs on this manager's pool instead of AsyncTask's default serial executor, so up to
            // maxConcurrent downloads proceed in parallel while the rest wait in the pool queue.
            asyncTask.executeOnExecutor(executor, task.getDownloadUrl());

            LogUtils.i(TAG, task.getUrl() + "");

        }

        LogUtils.i(TAG, "size=" + taskMap.keySet().size());
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 使用系统Api卸载应用程序
     *
     * @param packageName 应用程序的包名
     */
    public void uninstallPackage(Context context, String packageName) {
        // ACTION_DELETE with a package: uri opens the system uninstall screen;
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application context
        // rather than an Activity.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);

    }

    /**
     * A running task is cancelled with interruption, which is expected to come back through
     * onCanceled. Otherwise the waiting queue is scanned and matching entries are removed, which
     * does not throw because a LinkedBlockingQueue iterator is weakly consistent.
     */
    public void cancelTask(String url) {
        LogUtils.d(TAG, "call cancel:" + url);

        DownloadAsyncTask task = runningTasks.get(url);
        runningCount--;
        taskMap.remove(url);
        if (task != null) {
            task.cancel(true);
            enqueuedUrls.remove(url);
        } else {
            for (DownloadTask downloadTask : waitingTasks) {
                LogUtils.d(TAG, "call cancel =>" + downloadTask.getUrl());
                if (downloadTask.getUrl().equals(url)) {
                    waitingTasks.remove(downloadTask);
                    enqueuedUrls.remove(downloadTask.getUrl());
                    LogUtils.d(TAG, "remove =>" + downloadTask.getUrl());
                }
            }
        }
    }

    /**
     * Marks every started task as cancelled, then cancels each running AsyncTask and empties the
     * tracking collections; the waiting queue is cleared only when at least one running task is
     * found.
     */
    public void cancelAll() {

        Iterator iterator = taskMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            DownloadTask task = taskMap.get(key);
            if (task != null) {
                task.setCancel(true);
            }
        }

        iterator = runningTasks.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            DownloadAsyncTask task = runningTasks.get(key);
            if (task != null) {
                task.cancel(true);
                waitingTasks.clear();
            }
        }
        runningTasks.clear();
        taskMap.clear();
        enqueuedUrls.clear();
    }

    /**
     * Empty urls are logged and ignored; the queue is processed under the manager lock, the same
     * lock enqueueTask takes.
     */
    public void requestCancel(String url) {

        if (StringUtils.isEmpty(url)) {
            LogUtils.d(TAG, "取消的下载地址为空");
            return;
        }
        LogUtils.d(TAG, "Call Cancel Listener:" + url);
        cancelQueue.add(url);
        synchronized (this) {
            processCancelQueue();
        }
    }


    /**
     * Each call removes one url and calls itself again, so the queue ends up empty.
     */
    public final void processCancelQueue() {
        if (!cancelQueue.isEmpty()) {
            String url = cancelQueue.poll();
            processCancelQueue();
        }
    }

    /**
     * Inner class so it can read and edit the outer maps; startNextTask creates one instance for
     * each AsyncTask it launches.
     */
    public class DownloadCallback {

        /**
         * The entity is looked up by the file's absolute path, and a finish status is posted
         * before any check, even for a file that later fails verification.
         */
        public void onFinished(String url, File targetFile, DownloadInfo downloadInfo) {
            LogUtils.d(TAG, "finish");

            DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByPath(targetFile.getAbsolutePath());
            notifyStatus(entity, url);
            DownloadTask task = taskMap.get(url);
            LogUtils.d("request", task);

            boolean installed = true;
            boolean retry = false;

            // With no tracked task or no entity, only the listener is told; installed stays true
            // and the final branch requires both, so nothing more is sent.
            if (task == null || entity == null) {
                downloadInfo.setRequestNull(true);
                LogUtils.d(TAG, "finish request ==null");
                notifyFinished(url, targetFile);
            } else {
                runningCount--;
                taskMap.remove(url);
                runningTasks.remove(url);
                enqueuedUrls.remove(url);

                LengthModel model = lengthModels.get(url);

                // The computed md5 and final length are written into downloadInfo so that any
                // crash report below carries them.
                String md5 = FileUtils.getMd5ByPath(entity.getPath());
                if (StringUtils.isNotEmpty(md5)) {
                    downloadInfo.setFileMd5(md5);
                }

                downloadInfo.setEndLocalFileLength(targetFile.length());

                if (StringUtils.isNotEmpty(entity.getMd5())) {
                    downloadInfo.setUrlMd5(entity.getMd5());
                }
                // Order of checks: a matching server md5 installs; no md5 but a parseable APK
                // installs; a stored md5 that doesn't match retries; otherwise the length check
                // below decides.
                if (StringUtils.isNotEmpty(entity.getMd5()) && entity.getMd5().equalsIgnoreCase(md5)) {
                    installed = installDownloaded(targetFile, entity);
                } else if (StringUtils.isEmpty(entity.getMd5()) && isValidApk(targetFile)) {
                    installed = installDownloaded(targetFile, entity);
                } else {
                    // A mismatched md5 always retries: the file is deleted, status 13 is stored, a
                    // refresh event is posted and verifyTask refetches the md5 before requeueing.
                    if (StringUtils.isNotEmpty(entity.getMd5())) {
                        FileUtils.deleteFile(targetFile.getAbsoluteFile());
                        entity.setStatus(13);
                        DownloadCenter.getInstance().update(entity);
                        EventBus.getDefault().post("", "refresh_download");
                        retry = true;
                        verifyTask(task);
                    } else {

                        if (model == null) {

                            installed = installFile(targetFile.getAbsolutePath());

                        } else {

                            // Example: progress reported 50,000,000 bytes, the file holds
                            // 30,000,000 and tryTimes is 0, so tryTimes becomes 1 and the download
                            // restarts; once tryTimes reaches 3 a short file goes to installFile
                            // anyway.
                            if (model.getLength() > targetFile.length() && model.getTryTimes() < 3) {
                                model.setTryTimes(model.getTryTimes() + 1);
                                FileUtils.deleteFile(targetFile.getAbsoluteFile());
                                entity.setStatus(13);
                                DownloadCenter.getInstance().update(entity);
                                EventBus.getDefault().post("", "refresh_download");
                                retry = true;
                                verifyTask(task);

                            } else {
                                installed = installFile(targetFile.getAbsolutePath());

                            }
                        }
                    }
                }

            }

            // Runs before the outcome is dispatched so the freed pool slot is reused at once.
            startNextTask();

            // A retry dispatches an unable bean and a crash report; a failed install reports and
            // then removes the download through deleteAndReport; success dispatches a finish bean.
            if (retry) {
                DownloadManager.getInstance().dispatchDownload(buildUnableBean(url));
                CrashReport.postCatchedException(new Throwable(downloadInfo.toString()));

            } else if (!installed) {
                CrashReport.postCatchedException(new Throwable(downloadInfo.toString()));
                deleteAndReport(url);
            } else {
                if (entity != null && task != null) {
                    notifyFinished(url, targetFile);
                    DownloadManager.getInstance().dispatchDownload(buildFinishBean(url));
                }

            }
        }

        /**
         * The field is reassigned on every call, so the callback always goes to DownloadCenter.
         */
        public final void notifyFinished(String url, File targetFile) {
            listener = DownloadCenter.getInstance(mContext);
            if (listener != null) {
                listener.onDownloadComplete(url, targetFile);
            }
        }

        /**
         * Each builder returns a new DownloadBean with fixed type and action codes for
         * dispatchDownload; this one is used by deleteAndReport after a failed install and is the
         * only one carrying the entity's platform and game ids.
         */
        public final DownloadBean buildInstallBean(DownloadEntity task, String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(4);
            bean.setUrl(url);
            bean.setPlatformid(task.getPlatformId());
            bean.setPfgameid(task.getGameId());
            bean.setActionType(1);
            return bean;
        }

        /**
         * Used after the last IO retry fails; it matches buildWrongBean except that it also sets
         * game id 0.
         */
        public final DownloadBean buildErrorBean(String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(5);
            bean.setUrl(url);
            bean.setGameId(0);
            bean.setActionType(5);
            return bean;
        }

        /**
         * Sent by onFinished when a file is deleted for a retry.
         */
        public final DownloadBean buildUnableBean(String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(13);
            bean.setUrl(url);
            bean.setGameId(0);
            return bean;
        }

        /**
         * Sent only after a successful install step with both a task and an entity present.
         */
        public final DownloadBean buildFinishBean(String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(2);
            bean.setUrl(url);
            bean.setGameId(0);
            return bean;
        }

        /**
         * The only builder that reads the DownloadTask, carrying its key, offset and total for
         * each progress event.
         */
        public final DownloadBean buildProgressBean(DownloadTask task, String url, long offset, long total) {
            DownloadBean bean = new DownloadBean();
            bean.setType(1);
            bean.setUrl(url);
            bean.setPlatformid(task.getPlatformId());
            bean.setPfgameid(task.getGameId());
            bean.setKey(task.getKey());
            bean.setOffset(offset);
            bean.setTotal(total);
            bean.setActionType(2);
            return bean;
        }

        public final DownloadBean buildCancelBean(String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(7);
            bean.setUrl(url);
            return bean;
        }

        public final DownloadBean buildWrongBean(String url) {
            DownloadBean bean = new DownloadBean();
            bean.setType(5);
            bean.setUrl(url);
            bean.setActionType(5);
            return bean;
        }

        /**
         * Tracking is cleared only if the task is still in taskMap, because cancelTask may already
         * have removed it; the cancel bean is dispatched either way.
         */
        public void onCanceled(String url) {
            LogUtils.d(TAG, "canceled:" + url);
            DownloadTask task = taskMap.get(url);
            if (task != null) {
                taskMap.remove(url);
                enqueuedUrls.remove(url);
            }
            startNextTask();
            DownloadManager.getInstance().dispatchDownload(buildCancelBean(url));
        }

        /**
         * The stored length only grows: reports of 40 MB and then 38 MB keep 40 MB, which
         * onFinished later compares with the file size.
         */
        public void onProgress(String url, long offset, long max) {
            LogUtils.d(TAG, url + " offset " + offset);

            LengthModel model = lengthModels.get(url);
            if (model != null) {
                if (model.getLength() < max) {
                    model.setLength(max);
                }
            } else {
                model = new LengthModel();
                model.setUrl(url);
                model.setLength(max);
                lengthModels.put(url, model);
            }


            // The listener hears progress even for untracked urls, but the progress bean needs the
            // task's ids, so it is skipped when the task is missing.
            DownloadTask task = taskMap.get(url);
            listener = DownloadCenter.getInstance(mContext);
            if (listener != null) {
                listener.onDownloadProgress(url, 1, offset, max);
            }
            if (task == null) {
                LogUtils.d(TAG, "异常的下载任务");
                return;
            }
            DownloadManager.getInstance().dispatchDownload(buildProgressBean(task, url, offset, max));
        }

        /**
         * Chooses between three responses to a failed read, based on how far the download got
         * since the last attempt and on the task's retry allowance.
         */
        public void onIOException(String url, Exception e, long offset) {
            LogUtils.d(TAG, "onIOException " + url + "  " + offset);

            DownloadTask task = taskMap.get(url);
            if (task != null) {
                taskMap.remove(url);
                runningTasks.remove(url);
                enqueuedUrls.remove(url);

                // Example: saved offset 0 and a failure at 2,000,000 bytes is more than 1,048,576
                // bytes of progress, so the download restarts after one second without going
                // through canRetry.
                if (task.getOffset() < (offset - (1024 * 1024))) {
                    task.setOffset(offset);
                    LogUtils.i(TAG, "延迟一秒直接重试");

                    handler.postDelayed(() -> retryDirectly(task), 1000L);

                } else if (task.canRetry()) {
                    task.setOffset(offset);
                    LogUtils.d(TAG, task.getDownloadUrl() + "重试次数:" + task.getRetryTimes() + " delay " + task.getRetryDelay());

                    // getRetryDelay is in seconds, so it is scaled to milliseconds for
                    // postDelayed.
                    handler.postDelayed(() -> retryWithDelay(task), task.getRetryDelay() * 1000L);

                } else {

                    runningCount--;
                    LogUtils.d(TAG, task.getUrl() + "重试3次失败");

                    DownloadAction action = new DownloadAction(url, DownloadAction.ACTION_STOP);
                    // The stop action carries the exception message in its file name field for
                    // whoever consumes the event.
                    action.setFileName(ExceptionUtils.toMessage(e));
                    DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByUrl(url);
                    if (entity != null) {
                        DownloadEventBus.getInstance(mContext).post(entity, action);
                    }
                    TaskUtils.INSTANCE.post2(() -> showAbnormalToast());

                    notifyStatus(entity, url);
                    DownloadManager.getInstance().dispatchDownload(buildErrorBean(url));

                }

            } else {
                LogUtils.d("onIOException", "request ==null");
            }
        }

        /**
         * The failed run is counted off first; enqueueTask then queues the task and starts the
         * head of the queue, and the extra startNextTask starts one more waiting task if there is
         * one.
         */
        private void retryWithDelay(DownloadTask task) {
            runningCount--;
            enqueueTask(task);
            startNextTask();
        }

        /**
         * Same steps as retryWithDelay; the two names only mark which branch of onIOException
         * scheduled the retry.
         */
        private void retryDirectly(DownloadTask task) {
            runningCount--;
            enqueueTask(task);
            startNextTask();
        }

        /**
         * A wrong target is final with no retry: tracking is cleared, a stop action and toast are
         * issued, and status 5, the error report and the wrong bean follow only when an entity
         * exists.
         */
        public void onTargetWrong(String url, long offset) {
            LogUtils.i(TAG, "onTargetWrong " + url);
            DownloadTask task = taskMap.get(url);
            if (task != null) {
                taskMap.remove(url);
                runningTasks.remove(url);
                enqueuedUrls.remove(url);
                runningCount--;
                DownloadAction action = new DownloadAction(url, DownloadAction.ACTION_STOP);
                action.setFileName(mContext.getString(R.string.file_is_wrong_unable_to_download));
                DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByUrl(url);
                if (entity != null) {
                    DownloadEventBus.getInstance(mContext).post(entity, action);
                }
                TaskUtils.INSTANCE.post2(() -> showUnableToast());
                if (entity != null) {
                    entity.setStatus(5);
                    DownloadCenter.getInstance(mContext).update(entity);
                    // The offset is appended to the reported message so the position of the
                    // failure appears in the report.
                    ReportDownloadHelper.reportError(entity.getGameId(), entity.getGameName(), mContext.getString(R.string.file_is_wrong_unable_to_download) + "-11 " + offset, entity.getUrl());
                    notifyStatus(entity, url);
                    DownloadManager.getInstance().dispatchDownload(buildWrongBean(url));
                }

            } else {
                LogUtils.d("onIOException", "request ==null");
            }
        }

        private void showUnableToast() {
            ToastUtils.show(mContext, BTApp.getContext().getString(R.string.file_is_wrong_unable_to_download));
        }

        /**
         * Does nothing for a null entity; otherwise it posts a finish action and the completion
         * notice.
         */
        public final void notifyStatus(DownloadEntity entity, String url) {
            if (entity != null) {
                DownloadAction action = new DownloadAction(url, DownloadAction.ACTION_FINISH);
                DownloadEventBus.getInstance(mContext).post(entity, action);
                DownloadCompletionNotifier.getInstance(mContext).notifyCompleted(entity);
            }
        }

        /**
         * Called after a failed install: it cancels the url if it is still enqueued, requests a
         * cancel, deletes the file at the entity's path, runs a second delete on the same path
         * captured at the start, and dispatches the install bean.
         */
        public final void deleteAndReport(String url) {
            DownloadEntity entity = DownloadCenter.getInstance(mContext).queryByUrl(url);
            if (entity != null) {

                String firstPath = entity.getPath();

                boolean isEnqueued = AppDownloadManager.getInstance(AppContextHolder.getContext()).isEnqueued(entity.getUrl());
                if (isEnqueued) {
                    AppDownloadManager.getInstance(AppContextHolder.getContext()).cancelTask(entity.getUrl());
                }

                AppDownloadManager.getInstance(AppContextHolder.getContext()).requestCancel(entity.getUrl());

                if (!StringUtils.isEmpty(entity.getPath())) {
                    File file = new File(entity.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                FileUtils.deleteFileByPath(firstPath);
                DownloadManager.getInstance().dispatchDownload(buildInstallBean(entity, url));
            }

        }

        private void showAbnormalToast() {
            ToastUtils.show(mContext, mContext.getString(R.string.download_abnormal_please_try_again_later));
        }
    }

    /**
     * 检测文件是否是可解析的安装包
     */
    public final boolean isValidApk(File file) {
        // Any exception from parsing counts as not an APK, so the method returns false instead of
        // throwing.
        try {
            if (mContext.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Urls that are empty or don't start with "http" (so "https" passes) return null and are not
     * queued.
     */
    public String enqueueTask(DownloadTask task) {
        if (StringUtils.isEmpty(task.getUrl()) || !task.getUrl().startsWith("http")) {
            LogUtils.d("xxx", "下载地址异常");
            return null;
        }

        LogUtils.d(TAG, "enqueue:" + task.getUrl());
        LogUtils.d(TAG, "runtask: " + executor.getActiveCount());

        synchronized (this) {

            // The check and the add share one lock, so two threads enqueueing the same url queue
            // it only once; a duplicate still returns its url as if accepted.
            if (enqueuedUrls.contains(task.getUrl())) {
                return task.getUrl();
            }

            enqueuedUrls.add(task.getUrl());
            waitingTasks.add(task);
            startNextTask();
            LogUtils.d(TAG, "enqueue:" + waitingTasks.size());
            return task.getUrl();
        }
    }

    public int getActiveCount() {
        // ThreadPoolExecutor reports this count as an approximation of the threads busy right now.
        return executor.getActiveCount();
    }

    /**
     * 检测下载数据
     *
     * @param url = 游戏包地址
     */
    public LengthModel getLengthModel(String url) {
        // Returns null for an empty url or one with no progress seen yet.
        if (!TextUtils.isEmpty(url)) {
            return lengthModels.get(url);
        }
        return null;
    }

    public boolean installFile(final String path) {
        // Returns false on any failed check or exception. When the package is already installed,
        // it only opens the uninstall screen and returns true without starting an install.
        try {
            LogUtils.i(TAG, " install==path " + path);
            File apkFile = new File(path);
            // Looks up by file path; with no entity the md5, package and installed checks are
            // skipped and only the size rule below applies.
            DownloadEntity entity = findEntity(path);
            if (entity != null) {

                DownloadAction action = new DownloadAction(entity.getUrl(), DownloadAction.ACTION_SUBSCRIBE);
                DownloadEventBus.getInstance(mContext).post(entity, action);

                LogUtils.i(TAG, " install==url " + entity.getUrl());
                if (StringUtils.isNotEmpty(entity.getMd5())) {
                    if (!entity.getMd5().equalsIgnoreCase(FileUtils.getMd5(apkFile))) {
                        ToastUtils.show(mContext, mContext.getString(R.string.file_wrong_please_download_again) + "-7");
                        ReportDownloadHelper.reportError(entity.getGameId(), entity.getGameName(), BTApp.getContext().getString(R.string.file_is_wrong_md5_check_failed), entity.getUrl());
                        return false;
                    }
                }

                if (StringUtils.isEmpty(entity.getPackageName())) {
                    PackageInfo packageArchiveInfo = mContext.getPackageManager().getPackageArchiveInfo(entity.getPath(), PackageManager.GET_ACTIVITIES);
                    if (packageArchiveInfo == null) {
                        ToastUtils.show(mContext, mContext.getString(R.string.file_wrong_please_download_again) + "-3");
                        ReportDownloadHelper.reportError(entity.getGameId(), entity.getGameName(), BTApp.getContext().getString(R.string.file_wrong_package_name_not_exist, 3), entity.getUrl());
                        return false;
                    }

                    entity.setPackageName(packageArchiveInfo.packageName);
                    DownloadCenter.getInstance(mContext).update(entity);
                }

                if (isPackageInstalled(mContext, entity.getPackageName())) {
                    uninstallPackage(mContext, entity.getPackageName());
                    return true;
                }
            }


            boolean filExists = apkFile.exists();

            // Computed ahead of the checks so both values can go into the error report.
            boolean gt10k = FileUtils.getFileSize(apkFile) > 10 * 1024;


            if (entity != null && StringUtils.isNotEmpty(entity.getMd5()) && entity.getMd5().equalsIgnoreCase(FileUtils.getMd5(apkFile))) {
                InstallHelper.getInstance().install(apkFile);
            } else {
                // Without a matching md5 the file must exist and exceed 10 * 1024 = 10,240 bytes;
                // for example an 8,000 byte file fails with code -4.
                if (apkFile.exists() && FileUtils.getFileSize(apkFile) > 10 * 1024) {
                    InstallHelper.getInstance().install(apkFile);
                } else {
                    ToastUtils.show(mContext, mContext.getString(R.string.file_wrong_please_download_again) + "-4");
                    ReportDownloadHelper.reportError(entity.getGameId(), entity.getGameName(), BTApp.getContext().getString(R.string.file_wrong_packet_parsing_exception, 4) + filExists + "  " + gt10k, entity.getUrl());
                    return false;
                }
            }
        } catch (Exception e) {
            LogUtils.i("", "install22==" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only exception turned into false here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            LogUtils.flush();
            LogUtils.i("isApkInstalled:", "true");
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.i(TAG, "没有安装 " + packageName);
            return false;
        }
        return true;
    }

    public boolean isEnqueued(String url) {
        // True while the url is running or waiting, since the set covers both.
        return enqueuedUrls.contains(url);
    }


    public final boolean installDownloaded(File apkFile, DownloadEntity entity) {
        // Used by onFinished after the md5 match or APK parse has already passed, so it skips
        // those checks and returns false only when no package name can be read.
        DownloadAction action = new DownloadAction(entity.getUrl(), DownloadAction.ACTION_SUBSCRIBE);
        DownloadEventBus.getInstance(mContext).post(entity, action);

        if (StringUtils.isEmpty(entity.getPackageName())) {
            PackageInfo packageArchiveInfo = mContext.getPackageManager().getPackageArchiveInfo(entity.getPath(), PackageManager.GET_ACTIVITIES);
            if (packageArchiveInfo == null) {
                ToastUtils.show(mContext, BTApp.getContext().getString(R.string.file_wrong_please_download_again) + "-3");
                ReportDownloadHelper.reportError(entity.getGameId(), entity.getGameName(), BTApp.getContext().getString(R.string.file_wrong_package_name_not_exist, 3), entity.getUrl());
                return false;
            }

            entity.setPackageName(packageArchiveInfo.packageName);
            DownloadCenter.getInstance(mContext).update(entity);
        }

        // An installed package leads only to the uninstall prompt, and the method reports success
        // without installing.
        if (isPackageInstalled(mContext, entity.getPackageName())) {
            uninstallPackage(mContext, entity.getPackageName());
            return true;
        }

        InstallHelper.getInstance().install(apkFile);

        return true;
    }

    /**
     * 检测当前 下载队列是否已满
     */
    public boolean isConcurrencyFull() {
        // Compares busy pool threads, not runningCount, against the limit.
        return getActiveCount() >= maxConcurrent;
    }

}
