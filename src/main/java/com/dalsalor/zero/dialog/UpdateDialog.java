/*
 * Shows an app update prompt built from CheckVerData and, when update is tapped, downloads the APK
 * and hands it to the installer. Buttons move through phases: update and possibly close at first,
 * only the progress area while downloading, then the install button on success or the update
 * button again on failure. The close button is visible only when getMust() equals 2, so any other
 * value leaves no way to close the dialog. apkPath is set by downloadApk and read by the install
 * click and the success callback.
 */
package com.dalsalor.zero.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.tracker.Tracker;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.down.CommonOkHttpClient;
import com.dalsalor.zero.base.down.DisposeDataHandle;
import com.dalsalor.zero.base.down.DisposeDownloadListener;
import com.dalsalor.zero.bean.main.CheckVerData;

import app.lib.core.databinding.DialogUpdateBinding;
import app.download.manager.DownloadTask;
import app.util.AppContextHolder;
import app.util.FileUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.File;

import okhttp3.Request;

public class UpdateDialog extends Dialog {

    public DialogUpdateBinding binding;
    public Activity activity;
    public CheckVerData versionData;
    public String apkPath;
    /**
     * Time of the last progress redraw; starting at 0 makes the first progress update always draw.
     */
    public long lastProgressTime = 0;

    public UpdateDialog(@NonNull Activity context, CheckVerData data) {
        super(context, R.style.customDialog_1);
        this.activity = context;
        this.versionData = data;
    }

    public static UpdateDialog showUpdate(Activity ctx, CheckVerData data) {
        UpdateDialog dialog = new UpdateDialog(ctx, data);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.titleText.setText(getContext().getString(R.string.new_version, versionData.getVersionName()));
        if (StringUtils.isNotEmpty(versionData.getPackageSize())) {
            binding.sizeText.setText(getContext().getString(R.string.update_package_size, versionData.getPackageSize()));
        }
        binding.descText.setText(versionData.getDesc());
        binding.updateButton.setOnClickListener(this::onUpdateClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        updateCloseButtonVisibility();
        // The tracking label depends only on whether must equals 2, the same rule used by the
        // click handlers.
        Tracker.INSTANCE.versionPopupPageviewCount(versionData.getMust() == 2 ? "可选" : "强更");

        binding.installButton.setOnClickListener(this::onInstallClick);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Also called after a download succeeds or fails, to restore the close button that
     * onUpdateClick hid.
     */
    public final void updateCloseButtonVisibility() {
        if (versionData.getMust() == 2) {
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }
    }

    private void onUpdateClick(View view) {
        Tracker.INSTANCE.versionPopupPupdateButtonClickCount(versionData.getMust() == 2?"可选":"强更");
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.updateButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        downloadApk(versionData.getUrl());
    }

    private void onCloseClick(View view) {
        Tracker.INSTANCE.versionPopupCloseButtonClickCount(versionData.getMust() == 2?"可选":"强更");
        SpUtils.putLong(activity, "updatetime", System.currentTimeMillis());
        // The stored key joins the version code and name with an underscore, e.g. code 12 and name
        // 1.2.0 give "12_1.2.0".
        SpUtils.putString(activity, "last_update_version", versionData.getVersionCode() + "_" + versionData.getVersionName());
        dismiss();
    }

    private void onInstallClick(View view) {
        installApk(activity, apkPath);
    }

    /**
     * A missing or too-small file shows a toast with "-2" appended and stops; otherwise "1.0.0" is
     * stored under key_manual_install_version before AppContextHolder.installFile gets the file.
     */
    public static void installApk(Context activity, String apkPath) {
        GGSMD.appInstallClickCount();
        File file = new File(apkPath);
        // Files of 10 KB or less are treated as broken downloads
        if (!file.exists() || FileUtils.getFileSize(file) <= 10 * 1024) {
            ToastUtils.show(activity, BTApp.getContext().getString(R.string.file_wrong_please_download_again) + "-" + 2);
            return;
        }

        SpUtils.putString(BTApp.getContext(), "key_manual_install_version", "1.0.0");
        AppContextHolder.installFile(file);
    }

    public void downloadApk(String url) {
        // The file name comes only from the url through DownloadTask.getFileName, with ".apk"
        // appended inside Constant.DOWNLOAD_PATH.
        apkPath = Constant.DOWNLOAD_PATH + File.separator + DownloadTask.getFileName(url) + ".apk";
        Request request = new Request.Builder().url(url).build();

        DisposeDownloadListener listener = new DisposeDownloadListener() {
            @Override
            public void onProgress(int progress) {
                // Updates within 500 ms of the last drawn one are dropped: with draws starting at
                // t, an update at t+300 is skipped and one at t+700 is drawn. onSuccess always
                // sets 100% itself, so a dropped final update is not visible.
                if (System.currentTimeMillis() - lastProgressTime < 500) {
                    return;
                }
                lastProgressTime = System.currentTimeMillis();
                binding.progressText.setText(progress + "%");
                binding.progressBar.setProgress(progress);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object responseObj) {
                binding.progressText.setText("100%");
                binding.progressBar.setProgress(100);
                updateCloseButtonVisibility();
                binding.updateButton.setVisibility(View.GONE);
                binding.installButton.setVisibility(View.VISIBLE);
                binding.progressLayout.setVisibility(View.GONE);
                // Installation starts automatically on success; the install button made visible
                // above lets the user start it again.
                installApk(activity, apkPath);
            }

            @Override
            public void onFailure(Object failureObj) {
                // Failure shows the update button again so the download can be restarted; the
                // progress area is hidden but its values are not reset.
                ToastUtils.show(activity, getContext().getString(R.string.download_failed_please_download_again));
                updateCloseButtonVisibility();
                binding.updateButton.setVisibility(View.VISIBLE);
                binding.progressLayout.setVisibility(View.GONE);
                binding.installButton.setVisibility(View.GONE);
            }
        };

        CommonOkHttpClient.downloadFile(request, new DisposeDataHandle(listener, apkPath));

    }

}
