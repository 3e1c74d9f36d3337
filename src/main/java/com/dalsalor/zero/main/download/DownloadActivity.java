/*
 * Download manager screen that lists download records and lets a long press remove one. The list
 * is filled on two paths: each value of the ViewModel's download list, requested again on every
 * resume, runs updateList, while an actionType 1 bean from DownloadManager or a refresh_download
 * event runs reloadDownloads. Removing a record cancels its task, deletes its file and dispatches
 * an actionType 1 bean, which comes back through observeDownloads and reloads the list.
 */
package com.dalsalor.zero.main.download;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseBindingActivity;
import com.dalsalor.zero.bean.download.DownloadBean;

import app.databinding.ActivityDownloadBinding;
import app.download.viewmodel.DownloadViewModel;
import app.download.manager.DownloadCenter;
import app.download.manager.AppDownloadManager;
import app.download.manager.adapter.DownloadListAdapter;
import app.util.ToastUtils;
import app.util.AppContextHolder;
import app.util.FileUtils;
import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.PackageUtils;
import app.util.ScreenUtils;
import app.util.ScreenUtils2;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

public class DownloadActivity extends BaseBindingActivity<ActivityDownloadBinding> implements DownloadListAdapter.OnItemActionListener {
    public DownloadListAdapter adapter;
    public int longClickPosition;
    /**
     * Last popup created by onLongClick; uninstallAt dismisses it, and its dismissal restores the
     * window alpha.
     */
    public PopupWindow popupWindow;
    public DownloadViewModel viewModel;

    @Override
    public void initData() {
    }

    @Override
    public void initViewProperty() {
        // Change animations are turned off below so frequent item updates redraw in place instead
        // of cross-fading; the cast relies on the default animator being a SimpleItemAnimator.
        adapter = new DownloadListAdapter(this, this);
        ((SimpleItemAnimator)
                getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);

    }

    @NotNull
    @Override
    public ActivityDownloadBinding createBinding() {
        return ActivityDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both observers use the activity as lifecycle owner, so they stop on their own when it is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        viewModel.getDownloadList().observe(this, this::updateList);
        observeDownloads();

    }


    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLongClick(View view, int position) {
        longClickPosition = position;
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_uninstall, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvUninstall = popView.findViewById(R.id.tv_uninstall);
        // The listener captures this call's position, not longClickPosition, so each popup deletes
        // the row it was opened for.
        tvUninstall.setOnClickListener(v -> uninstallAt(position, v));
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it; the window is dimmed to half alpha while it shows.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
        PackageUtils.setWindowAlpha(this, 0.5f);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int offsetY = 0;
        // When the row's top lies in the lower half of the screen the popup opens above it: with a
        // 150px row and dp_51 resolving to 140px, offsetY is -290, and the button gets the
        // icon_my_game_delete_down background.
        if (location[1] >= ScreenUtils.getScreenHeight(view.getContext()) / 2) {
            offsetY = -(view.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_51));
            View icView = popView.findViewById(R.id.tv_uninstall);
            if (icView != null) {
                icView.setBackgroundResource(R.drawable.icon_my_game_delete_down);
            }
        }
        // Horizontal offset is half the screen width minus 64 times density, cast to int after
        // scaling, e.g. density 2.75 gives 176px.
        popupWindow.showAsDropDown(view, (ScreenUtils2.getScreenWidth(this) / 2) - (int) (getResources().getDisplayMetrics().density * 64), offsetY, Gravity.CENTER);

    }

    private void restoreWindowAlpha(){
        // A failure to restore alpha is only logged.
        try {
            PackageUtils.setWindowAlpha(this, 1f);
        } catch (Exception e) {
            LogUtils.i("","e:" + e.getMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the screen was hidden.
        if (viewModel != null) {
            viewModel.loadDownloads(this);
        }
        GGSMD.downloadCenterPageViewCount();
    }


    public final void observeDownloads() {
        DownloadManager.getInstance().getDownloadData().observe(this, this::handleDownloadAction);

    }

    private void handleDownloadAction(DownloadBean downloadBean) {
        // Only actionType 1 beans, built by createUninstallBean here or by DownloadButton, reload
        // the list; other beans are ignored.
        if (downloadBean.getActionType() == 1) {   // 卸载
            reloadDownloads();
        }
    }

    public final void reloadDownloads() {
        // Unlike updateList, this shows getEntityList as it is, with no status filtering.
        List<DownloadEntity> downloadEntityList = DownloadCenter.getInstance(this).getEntityList();
        adapter.setDataList(downloadEntityList);
        // Shows the empty view for an empty list and hides it otherwise.
        if (downloadEntityList.size() == 0) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The bean carries no URL, so DownloadButton looks its game up by game id.
     */
    public final DownloadBean createUninstallBean(DownloadEntity entity) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setType(4);
        downloadBean.setPlatformid(entity.getPlatformId());
        downloadBean.setPfgameid(entity.getGameId());
        downloadBean.setActionType(1);
        return downloadBean;
    }

    /**
     * 删除指定下载任务
     */
    public final void deleteDownload(int gameId, boolean showToast) {
        String localPath;

        // Nothing is cancelled or dispatched when no record matches the game id.
        DownloadEntity entity = DownloadCenter.getInstance(this).findByGameId(gameId);

        if (entity != null) {
            localPath = entity.getPath();
            // 停止下载任务
            if (AppDownloadManager.getInstance(AppContextHolder.getAppContext()).isEnqueued(entity.getUrl())) {
                AppDownloadManager.getInstance(AppContextHolder.getAppContext()).cancelTask(entity.getUrl());
            }
            AppDownloadManager.getInstance(AppContextHolder.getAppContext()).requestCancel(entity.getUrl());

            // 删除本地文件
            if (!StringUtils.isEmpty(entity.getPath())) {
                File file = new File(entity.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }

            // updateList passes false so its cleanup shows no toast; the popup passes true.
            if (showToast) {
                showToast(getString(R.string.removed_successfully));
            }
            // 通知数据更新
            DownloadManager.getInstance().dispatchDownload(createUninstallBean(entity));
        } else {
            localPath = "";
        }

        FileUtils.deleteFile(localPath);
    }

    // 卸载指定位置的游戏
    private void uninstallAt(int position, View view) {
        // A position past the end of the current list returns early and leaves the popup open.
        if (position >= adapter.getDataList().size()) {
            return;
        }
        deleteDownload(((DownloadEntity) adapter.getDataList().get(position)).getGameId(), true);
        popupWindow.dismiss();
    }

    /**
     * EventBus 监听刷新下载
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "refresh_download")
    public void refreshDownload(String refreshId) {
        reloadDownloads();
    }


    /**
     * 更新列表数据
     */
    public final void updateList(List<DownloadEntity> downloadEntities) {
        // 仍在列表中显示的任务
        List<DownloadEntity> ongoingTasks = new ArrayList<>();
        // 需要删除的任务
        List<DownloadEntity> finishedButNotInstalled = new ArrayList<>();

        // The LiveData value is not read; DownloadCenter.getAllEntities is walked instead. Status
        // 3, 10, 9, 101 or 0 sends an entity to cleanup, any other status keeps it listed. E.g.
        // status 3 with an installed package, or with no package name, is reset to 0 and deleted;
        // status 3 with a package that is not installed is neither listed nor deleted.
        for (DownloadEntity entity : DownloadCenter.getInstance(this).getAllEntities()) {
            if (entity.getStatus() != 3 && entity.getStatus() != 10 && entity.getStatus() != 9
                    && entity.getStatus() != 101 && entity.getStatus() != 0) {
                ongoingTasks.add(entity);
                continue;
            }
            // 有包名但应用未安装则跳过
            if (!StringUtils.isEmpty(entity.getPackageName())
                    && !DownloadCenter.isInstalled(this, entity.getPackageName())) {
                continue;
            }
            entity.setStatus(0);
            finishedButNotInstalled.add(entity);
        }

        // The list is set before the deletions; each deletion dispatches an actionType 1 bean,
        // which can run reloadDownloads and replace this filtered list with getEntityList.
        adapter.setDataList(ongoingTasks);
        if (ongoingTasks.size() == 0) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyView.setVisibility(View.GONE);
        }

        for (DownloadEntity entity : finishedButNotInstalled) {
            deleteDownload(entity.getGameId(), false);
        }
    }

    /**
     * 页面跳转
     */
    public static void jump(Activity activity) {
        // Without a network connection a toast is shown and the screen is not opened.
        if (!LoginHelper.isNetworkConnected(activity)) {
            ToastUtils.show(activity, BTApp.getContext().getString(R.string.please_check_network_status));
            return;
        }
        Intent intent = new Intent(activity, DownloadActivity.class);
        activity.startActivity(intent);
    }
}
