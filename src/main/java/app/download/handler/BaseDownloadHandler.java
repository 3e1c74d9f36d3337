/*
 * Runs one download entity through a fixed pipeline: folder clean-up for platform id 14, then
 * every observer, then the interceptors in insertion order, then the subclass's process, and
 * finally a completion notice for active game entities. Each subclass registers its own observers
 * and interceptors in its constructor, so the lists belong to one handler instance.
 */
package app.download.handler;

import android.content.Context;
import android.os.Environment;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.manager.notify.DownloadCompletionNotifier;
import app.util.FileUtils;
import app.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DownloadHandler 的基类，持有 Context 引用，可供子类使用 Context
 */
public abstract class BaseDownloadHandler {
    public Context context;

    /**
     * Set at the start of dispatch, before the interceptors run, so it still holds an entity whose
     * dispatch an interceptor stopped.
     */
    public DownloadEntity currentEntity;

    public String tag = getClass().getSimpleName();

    public List<DownloadObserver> observers = new ArrayList<>();

    public List<DownloadInterceptor> interceptors = new ArrayList<>();

    /**
     * @param context Context
     */
    public BaseDownloadHandler(Context context) {
        setContext(context);
    }

    /**
     * @param context Context
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * 状态是否为 1、7、14 或 6
     */
    public final boolean isActive(DownloadEntity downloadEntity) {
        // Dispatch calls this after process, so handlers that leave status 1, 6 or 7 can trigger
        // the completion notice. These include DirectDownloadHandler, ReserveHandler and
        // PauseHandler. LaunchHandler's reset to 0 does not trigger it.
        if (downloadEntity.getStatus() == 1) {
            return true;
        }

        if (downloadEntity.getStatus() == 7) {
            return true;
        }

        if (downloadEntity.getStatus() == 14) {
            return true;
        }

        if (downloadEntity.getStatus() == 6) {
            return true;
        }

        return false;
    }

    /**
     * handle the download
     *
     * @param downloadEntity 下载模型
     */
    public void dispatch(DownloadEntity downloadEntity) {
        currentEntity = downloadEntity;
        // TT 渠道删除 TTGameSDK 文件夹
        if (downloadEntity.getPlatformId() == 14) {
            LogUtils.error("TT", "TT删除渠道文件夹");
            // The folder is deleted only when external storage is mounted; otherwise the step is
            // skipped and dispatch carries on.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File ttFile = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                if (ttFile.exists()) {
                    FileUtils.deleteFile(ttFile);
                    LogUtils.error("TT", "开始删除TT文件夹");
                } else {
                    LogUtils.error("TT", "文件不存在 ");
                }
            }
        }

        // Observers run before any interceptor, so they are notified even for entities an
        // interceptor later rejects.
        for (DownloadObserver observer : observers)
            observer.onDownload(downloadEntity);

        // 拦截器决定后面的业务是否执行
        for (DownloadInterceptor interceptor : interceptors) {
            // The first interceptor that returns false ends dispatch, and later interceptors,
            // process and the completion notice are all skipped.
            if (!interceptor.intercept(downloadEntity)) {
                LogUtils.error(tag, "拦截器生效不再向下执行  " + interceptor.toString());
                return;
            }
        }

        process(downloadEntity);
        // The boolean returned by process is not checked; only isGame and the status that process
        // left behind decide this. For example, DirectDownloadHandler sets isGame to 1 and status
        // to 1 or 6, so every entity it accepts reaches the notifier.
        if (downloadEntity.getIsGame() == 1 && isActive(downloadEntity)) {
            DownloadCompletionNotifier.getInstance(context).notifyCompleted(downloadEntity);
        }
    }

    /**
     * 处理下载
     *
     * @param downloadEntity 下载模型
     * @return 处理结果
     */
    public abstract boolean process(DownloadEntity downloadEntity);

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    public void addObserver(DownloadObserver observer) {
        observers.add(observer);
    }

    /**
     * 添加拦截器，拦截器会在插入观察者后，process()之前执行
     *
     * @param interceptor 拦截器
     */
    public void addInterceptor(DownloadInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }
}
