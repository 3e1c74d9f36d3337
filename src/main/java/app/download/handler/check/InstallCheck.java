/*
 * Validates a downloaded APK before InstallHandler installs it. intercept calls isValid, and on
 * failure it sets status 0, deletes the record by key, posts a refresh event and shows a toast,
 * which stops dispatch. The usual accept paths are a matching MD5, or a parsable archive when no
 * MD5 is given. The failure paths report their cause through ReportDownloadHelper: empty path,
 * missing file, MD5 mismatch or an unreadable archive. hasPackageInfo and getInstalledVersion
 * catch and print their own exceptions.
 */
package app.download.handler.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.bean.download.LengthModel;
import com.dalsalor.zero.main.home.helper.ReportDownloadHelper;
import com.tencent.bugly.crashreport.CrashReport;

import app.download.manager.AppDownloadManager;
import app.download.manager.DownloadCenter;
import app.util.AppContextHolder;
import app.util.FileUtils;
import app.util.IntentUtils;
import app.util.LogUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * install check
 *
 */
public class InstallCheck extends BaseCheck {

    public InstallCheck(Context context) {
        super(context);
    }

    @Override
    public boolean intercept(DownloadEntity downloadEntity) {
        // 安装失败
        if (!isValid(downloadEntity)) {
            // Returning false makes dispatch skip InstallHandler.process and the completion
            // notice.
            downloadEntity.setStatus(0);
            DownloadCenter.getInstance(context).deleteByKey(downloadEntity.getKey());
            EventBus.getDefault().post("", "refresh_download");

            ToastUtils.show(context.getApplicationContext(), BTApp.getContext().getString(R.string.file_wrong_please_download_again) + "-1");
            return false;
        }
        return true;
    }

    public final boolean isValid(DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return false;
        }

        // An empty path fails before any file is touched, with a report carrying the game id, name
        // and URL.
        if (StringUtils.isEmpty(downloadEntity.getPath())) {
            LogUtils.error(tag, "路径为空不能安装");
            ReportDownloadHelper.reportError(downloadEntity.getGameId(), downloadEntity.getGameName(),
                    BTApp.getContext().getString(R.string.file_is_wrong_path_is_empty), downloadEntity.getUrl());
            return false;
        }

        // If there is no expected MD5, a file the package manager can parse is accepted before the
        // existence check. An MD5 that fails the first comparison falls through to the failure
        // checks below.
        File downloadFile = new File(downloadEntity.getPath());

        // 1. 有安装包MD5，相等继续安装
        if (StringUtils.isNotEmpty(downloadEntity.getMd5())
                && downloadEntity.getMd5().equalsIgnoreCase(FileUtils.getMd5(downloadFile))) {
            // Reached when the expected MD5 equals FileUtils.getMd5 of the file ignoring letter
            // case.
            return true;
        }

        // 2. 无安装包MD5时，有包信息，认为是正常的
        if (StringUtils.isEmpty(downloadEntity.getMd5()) && hasPackageInfo(downloadFile)) return true;

        // 3. 找不到安装包，不能继续
        if (!downloadFile.exists()) {
            // The report starts with the missing-file text, the file length (0 for a missing file,
            // per File.length) and the path. It then adds the install state and whether a launch
            // intent exists.
            LogUtils.error(tag, "文件不存在不能安装 " + downloadEntity.getPath());
            StringBuilder reportMsg = new StringBuilder(BTApp.getContext().getString(R.string.file_is_wrong_file_not_exist) + downloadFile.length() + " " + downloadEntity.getPath());
            // If the package is already installed, the report says so and appends the installed
            // version name when one is found.
            if (DownloadCenter.isInstalled(BTApp.getContext(), downloadEntity.getPackageName())) {
                reportMsg.append(" ").append(context.getString(R.string.game_installed));
                String versionStr = getInstalledVersion(downloadEntity.getPackageName());
                if (StringUtils.isNotEmpty(versionStr)) {
                    reportMsg.append(context.getString(R.string.game_version_number)).append(versionStr);
                }
            }

            // A lookup exception is printed and leaves the message without the intent part.
            if (StringUtils.isNotEmpty(downloadEntity.getPackageName())) {
                try {
                    Intent intent = IntentUtils.getLaunchIntent(downloadEntity.getPackageName());
                    reportMsg.append(" Intent ").append(intent != null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ReportDownloadHelper.reportError(downloadEntity.getGameId(), downloadEntity.getGameName(), reportMsg.toString(), downloadEntity.getUrl());
            // The same message also goes to CrashReport as a caught exception, so this branch
            // reports in two places.
            CrashReport.postCatchedException(new Throwable(reportMsg.toString()));
            return false;
        }

        // The file is known to exist here; a null result means the package manager could not read
        // the archive.
        PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageArchiveInfo(downloadEntity.getPath(), PackageManager.GET_ACTIVITIES);

        // 4. 有MD5但校验不一致，提示安装失败
        if (StringUtils.isNotEmpty(downloadEntity.getMd5()) && !downloadEntity.getMd5().equals(FileUtils.getMd5ByPath(downloadEntity.getPath()))) {
            // This second MD5 check is case-sensitive and uses getMd5ByPath. The report adds the
            // device model, the Android release, the local file size and the length the download
            // manager holds for the URL, or an empty string if it has none.
            LogUtils.error(tag, "Md5校验失败 " + downloadEntity.getPath());
            LengthModel lengthModel = AppDownloadManager.getInstance(context).getLengthModel(downloadEntity.getUrl());
            long downloadedFileLength = downloadFile.length();
            String reportMsg = String.format(";机型:%s Android版本:%s; 本地文件大小:%d 文件实际大小:%s",
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    downloadedFileLength,
                    lengthModel != null ? String.valueOf(lengthModel.getLength()) : "");
            ReportDownloadHelper.reportError(downloadEntity.getGameId(), downloadEntity.getGameName(),
                    BTApp.getContext().getString(R.string.file_is_wrong_md5_check_failed) + downloadEntity.getPath() + reportMsg,
                    downloadEntity.getUrl());
            return false;
        }

        // Reached with an existing file whose MD5 is absent or passed the second check; a null
        // parse fails with the same device and size details.
        if (packageInfo == null) {
            LogUtils.error(tag, "安装包损坏 " + downloadEntity.getPath());
            LengthModel lengthModel = AppDownloadManager.getInstance(context).getLengthModel(downloadEntity.getUrl());
            long downloadedFileLength = downloadFile.length();
            String reportMsg = String.format(";机型:%s Android版本:%s; 本地文件大小:%d 文件实际大小:%s",
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    downloadedFileLength,
                    lengthModel != null ? String.valueOf(lengthModel.getLength()) : "");
            ReportDownloadHelper.reportError(downloadEntity.getGameId(), downloadEntity.getGameName(),
                    BTApp.getContext().getString(R.string.file_is_wrong_package_damaged) + downloadEntity.getPath() + reportMsg,
                    downloadEntity.getUrl());
            return false;
        }
        return true;
    }

    /**
     * 以包验证，如果有包信息，则认为此包没问题。
     * 否则为坏包。
     */
    public final boolean hasPackageInfo(File file) {
        // Any exception from the lookup is printed and counted as no package info, so the method
        // returns false instead of throwing.
        try {
            PackageManager pm = context.getPackageManager();
            if (null != pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取已安装的对应包的版本
     *
     * @param packageName 包名
     * @return 版本号
     */
    public final String getInstalledVersion(String packageName) {
        // Stays an empty string when the lookup throws, for example for an unknown package;
        // otherwise the package's versionName is returned as it is.
        String version = "";
        try {
            PackageInfo packageInfo = BTApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
