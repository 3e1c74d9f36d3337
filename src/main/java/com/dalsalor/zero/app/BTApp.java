/*
 * Sets up process-wide state for the application. attachBaseContext first gives each process other
 * than the main one its own WebView data directory. onCreate then sets up the video player and IM
 * in every process, and runs the remaining SDK, logging, download-path, skin, tracking and user
 * setup only in the main process. Static fields (instance, appContext, userAgent and the version
 * values) are filled here and read by other classes, so callers of getContext() or getInstances()
 * must run after onCreate has assigned them. The user agent is read from a WebView lazily and
 * cached once, on the main thread.
 */
package com.dalsalor.zero.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.common.utils.qiyu.QiYuKit;
import com.dalsalor.common.utils.tracker.handler.GrowingIOHandler;
import com.dalsalor.common.utils.tracker.poster.TrackManager;
import com.dalsalor.skin.SkinManager;
import com.dalsalor.zero.main.download.AppInstallReceiver;
import com.dalsalor.zero.main.im.helper.IMManager;
import com.dalsalor.zero.manager.AppManager;
import com.dalsalor.zero.manager.GlobalDataManager;
import com.dalsalor.zero.manager.InitManager;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.TaskUtils;
import com.bun.miitmdid.core.MdidSdkHelper;

import api.ApiService;
import app.base.core.http.RetrofitManager;
import app.util.AppContextHolder;
import app.util.FileUtils;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;

import app.base.core.util.skin.inflater.SkinAppCompatViewInflater;
import app.base.core.util.skin.inflater.SkinCardViewInflater;
import app.base.core.util.skin.inflater.SkinConstraintViewInflater;
import app.base.core.util.skin.inflater.SkinMaterialViewInflater;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BTApp extends Application implements androidx.work.Configuration.Provider {
    /**
     * Null until onCreate runs; getInstances returns this field.
     */
    public static BTApp instance;
    /**
     * Written only by getUa, and stays null until a main-thread call either reads the WebView user
     * agent or falls back to "android".
     */
    public static String userAgent;//useragent
    private ApiService httpServer;
    public static Context appContext;
    public static boolean isConnect = true;
    public static int reportType = 1;
    /**
     * Sent by BasePresenter.params as versionName; versionCode below is sent as both version and
     * versionCode.
     */
    public static String version = "1.0.0";//版本名
    public static int versionCode = 2;//版本号

    public static BTApp getInstances() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and before any WebView exists in the process, because Android
        // accepts a data directory suffix only before the first WebView is used.
        webviewSetPath(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that everything below can read the statics, including getOAID and
        // getUa, which use appContext.
        instance = this;
        appContext = getApplicationContext();
        //设置视频引擎
        initVideoPlayer();
        // The video player and IM setup run in every process; the block below runs only when the
        // process name equals the package name.
        IMManager.Companion.getInstance().init(this);
        /**
         * 主进程
         */
        if (isMainProcess(this)) {
            LogUtils.init();
            getOAID();
            AppContextHolder.init(this);
            initDownloadPath();
            NetWorkMonitorManager.getInstance().init(this);
            //应用程序生命周期监听
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppObserver(resumeStatus));

            registerInstallReceiver();
            //初始化换肤
            initSkin();
            initRxJavaErrorHandler();
            // Starts the kit only if its last recorded use is less than seven days old (see
            // isQiYuRecentlyUsed).
            if (isQiYuRecentlyUsed()) {
                QiYuKit.initQiYu();
            }

            initUserAgent();
            TrackManager.getInstance().init(new GrowingIOHandler());

            // Analytics setup runs only when AppManager reports the first open.
            if (AppManager.getInstance().isFirstOpen()) {
                InitManager.getInstance().initAnalytics(this);
            }

            // Called only so the singleton is created now; the result is not used.
            UserManager.Companion.getInstance();
        }

        // Runs in every process. The planted tree's log does nothing, so Timber output is dropped.
        Timber.plant(new Timber.Tree() {
            @Override
            public void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
                //不输出日志
            }
        });

        // Installed last, so it wraps whatever default handler exists at this point, including any
        // set by the SDKs above.
        installUncaughtExceptionHandler();
    }


    /**
     * 异常处理，忽略 FinalizerWatchdogDaemon 的超时异常
     */
    public final void installUncaughtExceptionHandler() {
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // Drops only a TimeoutException on the thread named FinalizerWatchdogDaemon. Every
            // other uncaught error goes to the handler that was in place before.
            if (t.getName().equals("FinalizerWatchdogDaemon")
                    && e instanceof TimeoutException) {
                return;
            }
            oldHandler.uncaughtException(t, e);
        });
    }


    /**
     * 下载目录
     */
    public final void initDownloadPath() {
        try {
            File downloadPath;
            // The apk folder sits under the storage directory. mkdir creates only this last level.
            File parentPath = new File(FileUtils.getStorageDir(BTApp.this), "apk");
            if (!parentPath.exists() || !parentPath.isDirectory()) {
                parentPath.mkdir();
            }
            downloadPath = parentPath;
            Constant.DOWNLOAD_PATH = downloadPath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // If any step above throws, downloads fall back to Constant.FILE_PATH.
            Constant.DOWNLOAD_PATH = Constant.FILE_PATH;
        }
    }


    /**
     * 初始化视频引擎
     */
    public final void initVideoPlayer() {
        // Every VideoView created through VideoViewManager uses the IJK player factory.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
    }

    /**
     * 错误处理
     */
    public final void initRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber go to an empty consumer, so they are
        // dropped instead of reaching the uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
    }

    public final void initSkin() {
        // Registers the four skin inflaters in this order on the shared SkinManager.
        SkinManager.getInstance()
                .setApplication(this)
                .installInflater(new SkinAppCompatViewInflater())
                .installInflater(new SkinMaterialViewInflater())
                .installInflater(new SkinConstraintViewInflater())
                .installInflater(new SkinCardViewInflater());
    }

    public final boolean isQiYuRecentlyUsed() {
        long lastTime = SpUtils.getLong(this, Constant.QIYU_LAST_USE_TIME);
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days. A last use 3 days ago gives
        // true and 8 days ago gives false. Exactly seven days also gives false, because the
        // comparison is strict.
        return lastTime > System.currentTimeMillis() - 604800000L;
    }

    public ApiService getHttpServer() {
        // Created on first call and reused afterwards.
        if (httpServer == null) {
            httpServer = RetrofitManager.Companion.create();
        }
        return httpServer;
    }

    public void getOAID() {
        try {
            // The callback can fire after this method returns. It stores the OAID in
            // GlobalDataManager, where BasePresenter.params reads it, so requests built earlier
            // carry whatever value GlobalDataManager held before. A null supplier leaves that
            // value unchanged.
            MdidSdkHelper.InitSdk(appContext, true, (isSupport, supplier) -> {
                if (supplier == null) return;
                String oaid = supplier.getOAID();
                GlobalDataManager.getInstance().setOaid(oaid);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Configuration configuration;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Built once with setToDefaults. Every call then reapplies it, so values such as font
        // scale stay at their defaults (1.0) whatever the system setting is.
        if (configuration == null) {
            configuration = new Configuration();
            configuration.setToDefaults();
        }
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }


    /**
     * getProcessName(解决webview 多进程冲突)
     */
    public static String getProcessName(Context context) {
        // Returns "" for a null context or when no running process matches this pid.
        if (context == null) return "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * 获取userAgent
     */
    public static String getUa() {
        // Double-checked locking on the class, so at most one WebView is created to read the
        // string.
        if (userAgent == null) {
            synchronized (BTApp.class) {
                if (userAgent == null) {
                    // Off the main thread it returns "android" without caching, because a WebView
                    // may only be created on the main thread. A later main-thread call can still
                    // cache the real value.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        return "android";
                    }
                    try {
                        userAgent = new WebView(getContext()).getSettings().getUserAgentString();
                    } catch (Exception e) {
                        // If creating the WebView fails, "android" is cached and kept for the life
                        // of the process.
                        userAgent = "android";
                    }
                }
            }
        }
        return userAgent;
    }

    /**
     * 是否主进程
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // A null process list is treated as not being the main process.
        if (processInfoList == null) return false;
        String packageName = context.getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList)
            if (processInfo.pid == pid && packageName.equals(processInfo.processName))
                return true;
        return false;
    }

    // 解决webview 多进程冲突
    public static void webviewSetPath(Context context) {
        // 安卓公司在9.0上对webview目录增加了限制，如果多进程使用webview必须为每个进程设置不同的目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // The main process, whose name equals the package name, keeps the default WebView
            // directory; every other process uses its own name as the suffix.
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public MutableLiveData<Boolean> resumeStatus = new MutableLiveData<>();

    public LiveData<Boolean> getResumeStatus() {
        return resumeStatus;
    }

    /**
     * 初始化UserAgent
     */
    public final void initUserAgent() {
        //延迟加载
        TaskUtils.INSTANCE.postDelayed(BTApp::getUa, 1000L);
    }

    public final void registerInstallReceiver() {
        new AppInstallReceiver().register(this);
    }

    public static int getStatusBarHeight(Context context) {
        int statusHeight;
        Resources resources = context.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusHeight = resources.getDimensionPixelSize(resourceId);
        // When the framework resource gives zero or less, the height is read by reflection on the
        // internal dimen class. If that gives 0 or throws, 35 dp converted to pixels is used
        // instead.
        if (statusHeight <= 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                int finalHeight = context.getResources().getDimensionPixelSize(height);
                if (finalHeight == 0) statusHeight = ScreenUtils.dp2px(35, context);
                else statusHeight = finalHeight;
            } catch (Exception e) {
                statusHeight = ScreenUtils.dp2px(35, context);
            }
        }
        return statusHeight;
    }

    /**
     * WorkManager starts on first use with its default setup (download reports sent again later).
     */
    @NotNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
