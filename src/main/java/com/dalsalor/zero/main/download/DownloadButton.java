/*
 * Progress button that shows and drives the download state of one game's DownloadEntity. bind
 * stores the entity, copies offset, total and status from DownloadCenter, redraws through
 * updateView and subscribes with observeForever to DownloadManager's LiveData for that game id,
 * whose beans then feed updateEntity. updateView re-syncs the entity from the database, tells the
 * EntityListeners, lets DownloadStatusHelper draw the state and installs a fresh click listener.
 * Attach and detach add and remove the resume observer and the LiveData observer.
 */
package com.dalsalor.zero.main.download;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.zero.bean.download.DownloadBean;

import app.download.manager.DownloadCenter;
import app.download.manager.DownloadClickListener;
import app.download.manager.DownloadStatusHelper;
import app.download.manager.AppDownloadManager;
import app.download.callback.DownloadTaskListener;
import app.util.FileUtils;
import app.util.AppContextHolder;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadButton extends DownloadProgressButton {

    /**
     * Draws the entity state onto this button in updateView; setLaunchGameType forwards a flag to
     * it.
     */
    public DownloadStatusHelper statusHelper;

    /**
     * Taken from the context when it is a LifecycleOwner, else only set through
     * setmLifecycleOwner; without it onAttachedToWindow adds no resume observer.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * The object passed to bind, kept by reference, so syncFromDatabase and updateEntity change
     * the caller's entity too.
     */
    public DownloadEntity entity;

    public int position;

    public Context context;

    /**
     * Statuses that syncFromDatabase resets to 0 when the game has no record and its package is
     * not installed; filled in init.
     */
    public List<Integer> statusesToReset = new ArrayList<>();

    /**
     * True while observer is registered on the current game's LiveData.
     */
    public boolean observing = false;

    /**
     * Created once so removeObserver gets the same instance observeForever was given; a fresh
     * method reference would not be removed.
     */
    public Observer<DownloadBean> observer = this::onDownloadUpdate;

    /**
     * No-op until bind sets the caller's listener, which is handed to DownloadClickListener.
     */
    public DownloadTaskListener listener = (entity, position, tag) -> {
    };

    /**
     * Runs refreshStatus each time the owner resumes while the button is attached.
     */
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            refreshStatus();
        }
    };

    public interface EntityListener {
        void onEntityUpdated(DownloadEntity entity);
    }

    /**
     * Cleared on detach, so listeners must be added again after the view is reattached.
     */
    public List<EntityListener> listeners = new ArrayList<>();

    /**
     * Beans with a URL are matched by URL, others by getPfgameid, as with the type-4 beans built
     * here and in DownloadActivity; the result is used only when it is the bound game.
     */
    private void onDownloadUpdate(DownloadBean downloadBean){
        DownloadEntity downloadEntity = null;
        if (StringUtils.isNotEmpty(downloadBean.getUrl())) {
            downloadEntity = DownloadCenter.getInstance(getContext()).findByUrl(downloadBean.getUrl());
        } else {
            downloadEntity = DownloadCenter.getInstance(getContext()).findByGameId(downloadBean.getPfgameid());
        }
        if (downloadEntity != null && entity != null && entity.getGameId() == downloadEntity.getGameId()) {
            updateEntity(downloadEntity);
        }
    }

    /**
     * 设置实体更新监听器
     */
    public void addListener(EntityListener listener) {
        listeners.add(listener);
    }

    /**
     * 通知所有监听器实体已更新
     */
    public final void notifyListeners(DownloadEntity entity) {
        // Null entries are skipped.
        if (null != listeners && listeners.size() > 0) {
            for (EntityListener listener : listeners) {
                if (null != listener) {
                    listener.onEntityUpdated(entity);
                }
            }
        }
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Same shape as DownloadActivity.createUninstallBean, so that screen reloads on it; requires a
     * bound entity.
     */
    public final DownloadBean createDownloadBean() {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setType(4);
        downloadBean.setPlatformid(entity.getPlatformId());
        downloadBean.setPfgameid(entity.getGameId());
        downloadBean.setActionType(1);
        return downloadBean;
    }

    public final void init(Context context) {
        if (context instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) context;
        }
        this.context = context;
        statusHelper = new DownloadStatusHelper(context);
        statusesToReset.add(7);
        statusesToReset.add(2);
        statusesToReset.add(1);
        statusesToReset.add(11);
        statusesToReset.add(2);
    }

    /**
     * A stored record overwrites the given entity's fields, keeping its key unless that is empty.
     * With no record, total and offset become 0, an installed package gets status 3, and otherwise
     * a status in statusesToReset becomes 0: e.g. status 7 with no record and no installed app
     * becomes 0, while status 5 stays 5.
     */
    public void syncFromDatabase(DownloadEntity histEntity){
        DownloadEntity entity = DownloadCenter.getInstance(context).findByGameId(histEntity.getGameId());
        if (entity != null) {
            histEntity.setUrl(entity.getUrl());
            histEntity.setTotal(entity.getTotal());
            histEntity.setStatus(entity.getStatus());
            if (StringUtils.isEmpty(histEntity.getKey())) {
                histEntity.setKey(entity.getKey());
            }
            histEntity.setPath(entity.getPath());
            histEntity.setOffset(entity.getOffset());
            histEntity.setGameId(entity.getGameId());
            histEntity.setPlatformId(entity.getPlatformId());
            histEntity.setPackageName(entity.getPackageName());
            histEntity.setProgress(entity.getProgress());
            histEntity.setMd5(entity.getMd5());
        } else {
            if (StringUtils.isNotEmpty(histEntity.getPackageName()) && DownloadCenter.isAppInstalled(context, histEntity.getPackageName())) {
                histEntity.setTotal(0L);
                histEntity.setOffset(0L);
                histEntity.setStatus(3);
            } else {
                histEntity.setTotal(0L);
                histEntity.setOffset(0L);
                if (statusesToReset.contains(histEntity.getStatus())){
                    histEntity.setStatus(0);
                }
            }
        }
    }

    /**
     * Only offset, total and status are copied, and only for the same game; updateView then
     * re-syncs the rest from the database.
     */
    public void updateEntity(DownloadEntity downloadEntity) {
        if (entity != null && downloadEntity.getGameId() == entity.getGameId()) {
            entity.setOffset(downloadEntity.getOffset());
            entity.setTotal(downloadEntity.getTotal());
            entity.setStatus(downloadEntity.getStatus());
            updateView();
        }
    }

    /**
     * observeForever ignores lifecycles, so onDetachedFromWindow must remove it. The flag blocks
     * double registration; bind removes it from the earlier game's data before a rebind.
     */
    public final void observeDownload(){
        if (entity != null && !observing){
            observing = true;
            DownloadManager.getInstance().getGameData(entity.getGameId()).observeForever(observer);
        }
    }

    /**
     * Mirrors DownloadActivity.deleteDownload for the bound entity without a toast; the dispatched
     * bean also reaches this button's own observer.
     */
    public final void cancelDownload() {
        String localPath;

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

            // 通知数据更新
            DownloadManager.getInstance().dispatchDownload(createDownloadBean());
        } else {
            localPath = "";
        }

        FileUtils.deleteFile(localPath);
    }

    /**
     * 新的内容已绑定了，刷新按钮
     * @param position 位置
     * @param listener 事件监听
     */
    public void bind(DownloadEntity entity, int position, DownloadTaskListener listener) {
        this.listener = listener;
        this.position = position;
        // The old game id is needed to find its LiveData, so this runs before entity is replaced;
        // clearing the flag lets observeDownload register for the new game.
        if (observing && this.entity != null) {
            DownloadManager.getInstance().getGameData(this.entity.getGameId()).removeObserver(observer);
            observing = false;
        }
        this.entity = entity;
        // The new entity must be non-null, since its game id is read here.
        DownloadEntity downloadEntity = DownloadCenter.getInstance(context).findByGameId(this.entity.getGameId());
        if (downloadEntity != null) {
            this.entity.setOffset(downloadEntity.getOffset());
            this.entity.setTotal(downloadEntity.getTotal());
            this.entity.setStatus(downloadEntity.getStatus());
        }
        updateView();
        observeDownload();
    }

    public void updateView() {
        if (entity == null) return;
        // 同步最新的状态
        syncFromDatabase(entity);

        // 通知所有监听器实体更新
        notifyListeners(entity);

        // Syncing first means the listeners and the status helper see database values; the click
        // listener is rebuilt each time to hold the current entity and position.
        statusHelper.updateStatus(DownloadButton.this, entity, ADownloadAdapter.Position.DEFAULT, "");
        setOnClickListener(new DownloadClickListener(context, entity, listener, position, null, ADownloadAdapter.Position.DEFAULT));
    }

    public void refreshStatus() {
        if (entity == null) return;
        // Only status 3 is rechecked: an installed package keeps it, a package no longer installed
        // cancels the download and deletes its file, and an entity with no package name falls back
        // to 0 and redraws.
        if (entity.getStatus() == 3) {
            if (!StringUtils.isEmpty(entity.getPackageName())) {
                if (DownloadCenter.isInstalled(context, entity.getPackageName())) {
                    entity.setStatus(3);
                } else {
                    cancelDownload();
                }
            } else {
                entity.setStatus(0);
                updateView();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observing flag stops this from registering twice when bind has already observed.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            observeDownload();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        // Clearing the flag lets the next attach or bind register again.
        if (entity != null) {
            observing = false;
            DownloadManager.getInstance().getGameData(entity.getGameId()).removeObserver(observer);
        }
        if (listeners != null){
            listeners.clear();
        }
    }

    public void setLaunchGameType(boolean isLaunchGame) {
        if (statusHelper != null) {
            statusHelper.setLaunchGame(isLaunchGame);
        }
    }

    /**
     * Must be called before the view is attached for onAttachedToWindow to use it; it replaces an
     * owner taken from the context.
     */
    public void setmLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

}
