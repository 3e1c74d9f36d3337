/*
 * Keeps download records in a LinkedHashMap keyed by game id, filled from the database on the
 * first look-up or change and then used as the source of truth, while each change is queued for
 * writing on the single database thread. Look-ups, status setters and the engine callbacks lock
 * the instance; refreshGame and onDownloadComplete notify others only after leaving the lock.
 * Status changes go out as DownloadBean events through DownloadManager, and startAll and stopAll
 * drive AppDownloadManager from the stored statuses.
 */
package app.download.manager;

import android.content.Context;

import com.dalsalor.common.db.DatabaseManager;
import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.zero.bean.download.DownloadBean;
import com.dalsalor.zero.main.download.DownloadManager;

import app.download.callback.DownloadListener;
import app.download.manager.notify.DownloadCompletionNotifier;
import app.util.AppContextHolder;
import app.util.LogUtils;
import app.util.PackageUtils;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download records (one DownloadEntity per game id): kept in memory, stored in the Room table
 * through a single background thread, looked up by game id, url, path, key or package name. It
 * also hears the engine's progress and completion (as the AppDownloadManager listener) and
 * pauses or resumes every download when the network goes or comes back.
 */
public class DownloadCenter implements DownloadListener {

    public static final String TAG = "DownloadCenter";

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    public static volatile DownloadCenter instance;

    /**
     * getInstance passes the application context here, so the singleton holds no activity.
     */
    public Context context;

    /**
     * Records by game id.
     */
    public final Map<Integer, DownloadEntity> entities = new LinkedHashMap<>();

    /**
     * Set before the read starts, so the table is read at most once per instance, even when that
     * read fails.
     */
    public boolean loaded = false;

    /**
     * Room refuses the main thread, so every read and write of the table runs here, in order.
     */
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Only the context of the call that creates the instance is used, turned into its application
     * context; later calls ignore theirs.
     */
    public static DownloadCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadCenter.class) {
                if (instance == null) {
                    instance = new DownloadCenter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static DownloadCenter getInstance() {
        return getInstance(AppContextHolder.getAppContext());
    }

    public static DownloadCenter getDefault() {
        return getInstance();
    }

    public static DownloadCenter with(Context context) {
        return getInstance(context);
    }

    public DownloadCenter(Context context) {
        this.context = context;
    }

    public static boolean isInstalled(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }

    /**
     * Looked up on each use, so every queued task asks DatabaseManager for the DAO when the
     * database thread runs it.
     */
    private DownloadTaskDao dao() {
        return DatabaseManager.getInstance().getDownloadTaskDao();
    }

    /**
     * Reads the stored records once. No download runs in a new process, so records left running
     * or waiting are shown as paused.
     */
    private void ensureLoaded() {
        // Every caller holds this instance's lock, so the check and the load cannot run twice at
        // once.
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            // Waits on the future, so the calling thread blocks until the database thread has read
            // the table; writes queued earlier run first because the executor has one thread.
            List<DownloadEntity> stored = dbExecutor.submit(() -> dao().getAll()).get();
            for (DownloadEntity entity : stored) {
                // Statuses 1, 6 and 13 become 7 in memory only; the stored row keeps the old value
                // until the record is persisted again.
                if (entity.getStatus() == 1 || entity.getStatus() == 6 || entity.getStatus() == 13) {
                    entity.setStatus(7);
                }
                // A later row with the same game id replaces an earlier one in the map.
                entities.put(entity.getGameId(), entity);
            }
        } catch (Exception e) {
            // Records put before the error stay in the map, and loaded stays true.
            LogUtils.e(TAG, "load", e);
        }
    }

    private void persist(DownloadEntity entity) {
        // Queued, not awaited: the map already holds the change. The record object itself is
        // captured, so a change made to it before the task runs is what gets written.
        dbExecutor.execute(() -> {
            try {
                dao().insert(entity);
            } catch (Exception e) {
                LogUtils.e(TAG, "save", e);
            }
        });
    }

    /**
     * Uses the same queue as persist, so a delete queued after an insert of the same record runs
     * after it.
     */
    private void erase(DownloadEntity entity) {
        dbExecutor.execute(() -> {
            try {
                dao().delete(entity);
            } catch (Exception e) {
                LogUtils.e(TAG, "delete", e);
            }
        });
    }

    /**
     * Compares absolute forms, so a relative path matches the same absolute one; an empty or null
     * path on either side never matches.
     */
    private static boolean samePath(String a, String b) {
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return false;
        }
        return new File(a).getAbsolutePath().equals(new File(b).getAbsolutePath());
    }

    // ---------------- look-ups ----------------

    public synchronized DownloadEntity findByGameId(int gameId) {
        ensureLoaded();
        return entities.get(gameId);
    }

    public DownloadEntity getEntity(int gameId) {
        return findByGameId(gameId);
    }

    public DownloadEntity getByPfgameid(int gameId) {
        return findByGameId(gameId);
    }

    public synchronized DownloadEntity findByUrl(String url) {
        ensureLoaded();
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        // Linear scan in map order; when two records share a url the one earlier in the map is
        // returned.
        for (DownloadEntity entity : entities.values()) {
            if (url.equals(entity.getUrl())) {
                return entity;
            }
        }
        return null;
    }

    public DownloadEntity queryByUrl(String url) {
        return findByUrl(url);
    }

    public DownloadEntity getByUrl(String url) {
        return findByUrl(url);
    }

    /**
     * A null or empty path returns null through samePath after scanning, without the early check
     * the other look-ups make.
     */
    public synchronized DownloadEntity queryByPath(String path) {
        ensureLoaded();
        for (DownloadEntity entity : entities.values()) {
            if (samePath(path, entity.getPath())) {
                return entity;
            }
        }
        return null;
    }

    public synchronized DownloadEntity findEntity(String key) {
        ensureLoaded();
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        for (DownloadEntity entity : entities.values()) {
            if (key.equals(entity.getKey())) {
                return entity;
            }
        }
        return null;
    }

    public synchronized DownloadEntity findByPackageName(String packageName) {
        ensureLoaded();
        if (StringUtils.isEmpty(packageName)) {
            return null;
        }
        for (DownloadEntity entity : entities.values()) {
            if (packageName.equals(entity.getPackageName())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Every record, newest first.
     */
    public synchronized List<DownloadEntity> getAllEntities() {
        ensureLoaded();
        List<DownloadEntity> list = new ArrayList<>(entities.values());
        // Sorts a copy, so callers can iterate or change the list without the lock; the sort is
        // stable, so equal createTime values keep map order.
        Collections.sort(list, (a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return list;
    }

    public List<DownloadEntity> getDownloadTasks() {
        return getAllEntities();
    }

    /**
     * Records the download screen lists: every status but not downloaded (0), installed (3),
     * booking (9, 10) and closed test (101).
     */
    public List<DownloadEntity> getEntityList() {
        // Example: records at 1, 7, 3 and 101 give a list holding only the 1 and 7 records.
        List<DownloadEntity> list = new ArrayList<>();
        for (DownloadEntity entity : getAllEntities()) {
            int status = entity.getStatus();
            if (status != 0 && status != 3 && status != 9 && status != 10 && status != 101) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Records that are downloading, waiting (6, 13) or stopped by a lost network (14).
     */
    public List<DownloadEntity> getDownloadList() {
        List<DownloadEntity> list = new ArrayList<>();
        for (DownloadEntity entity : getAllEntities()) {
            int status = entity.getStatus();
            if (status == 1 || status == 6 || status == 13 || status == 14) {
                list.add(entity);
            }
        }
        return list;
    }

    // ---------------- changes ----------------

    /**
     * Stores the record (replacing the one for its game id).
     */
    public synchronized void update(DownloadEntity entity) {
        // A null record is ignored before the load is triggered.
        if (entity == null) {
            return;
        }
        ensureLoaded();
        // A record for a game already in the map takes the old one's place, and later url, key or
        // path look-ups see the new one.
        entities.put(entity.getGameId(), entity);
        persist(entity);
    }

    public void saveDownload(DownloadEntity entity) {
        update(entity);
    }

    /**
     * Changes the map's own object in place; a game id with no record is ignored and nothing is
     * written.
     */
    private synchronized void setStatus(int gameId, int status) {
        DownloadEntity entity = findByGameId(gameId);
        if (entity != null) {
            entity.setStatus(status);
            persist(entity);
        }
    }

    /**
     * platformId is not used here or in the two setters below; the record is found by game id
     * alone.
     */
    public void pauseDownload(int platformId, int gameId) {
        setStatus(gameId, 7);
    }

    public void reserveDownload(int platformId, int gameId) {
        setStatus(gameId, 1);
    }

    public void markInstalled(int platformId, int gameId) {
        setStatus(gameId, 3);
    }

    /**
     * Only the first record with that package name, in map order, is marked installed.
     */
    public synchronized void onPackageInstalled(String packageName) {
        DownloadEntity entity = findByPackageName(packageName);
        if (entity != null) {
            entity.setStatus(3);
            persist(entity);
        }
    }

    /**
     * Removed from the map at once; the row's deletion is queued.
     */
    public synchronized void deleteByKey(String key) {
        DownloadEntity entity = findEntity(key);
        if (entity != null) {
            entities.remove(entity.getGameId());
            erase(entity);
        }
    }

    public void clearByKey(String key) {
        deleteByKey(key);
    }

    public synchronized void removeByPackageName(String packageName) {
        ensureLoaded();
        if (StringUtils.isEmpty(packageName)) {
            return;
        }
        // Unlike onPackageInstalled, every record with the package name goes; the iterator's
        // remove keeps the loop valid while the map shrinks.
        Iterator<DownloadEntity> iterator = entities.values().iterator();
        while (iterator.hasNext()) {
            DownloadEntity entity = iterator.next();
            if (packageName.equals(entity.getPackageName())) {
                iterator.remove();
                erase(entity);
            }
        }
    }

    /**
     * Brings one game's record in line with the device: a finished or installing package that is
     * now installed becomes installed (3), an installed one that is gone goes back to 0, and a
     * finished one whose file is gone goes back to 0. A change reaches the game's buttons.
     */
    public void refreshGame(int gameId) {
        DownloadEntity entity;
        boolean changed = false;
        // Checks and the write happen under the lock; the event is dispatched after it, using the
        // entity captured inside. Example: status 2 with the package installed becomes 3; status 2
        // not installed and with its file deleted becomes 0.
        synchronized (this) {
            entity = findByGameId(gameId);
            if (entity == null) {
                return;
            }
            boolean installed = isInstalled(context, entity.getPackageName());
            int status = entity.getStatus();
            if ((status == 2 || status == 15) && installed) {
                entity.setStatus(3);
                changed = true;
            } else if (status == 3 && StringUtils.isNotEmpty(entity.getPackageName()) && !installed) {
                entity.setStatus(0);
                changed = true;
            } else if (status == 2 && !new File(String.valueOf(entity.getPath())).exists()) {
                entity.setStatus(0);
                changed = true;
            }
            if (changed) {
                persist(entity);
            }
        }
        if (changed) {
            DownloadManager.getInstance().dispatchDownload(buildStatusBean(entity));
        }
    }

    /**
     * Null url and key become empty strings, the game id fills both gameId and pfgameid, and
     * actionType is 3 in every bean built here.
     */
    public static DownloadBean buildStatusBean(DownloadEntity entity) {
        DownloadBean bean = new DownloadBean();
        bean.setType(entity.getStatus());
        bean.setUrl(entity.getUrl() == null ? "" : entity.getUrl());
        bean.setGameId(entity.getGameId());
        bean.setPfgameid(entity.getGameId());
        bean.setPlatformid(entity.getPlatformId());
        bean.setKey(entity.getKey() == null ? "" : entity.getKey());
        bean.setOffset(entity.getOffset());
        bean.setTotal(entity.getTotal());
        bean.setActionType(3);
        return bean;
    }

    /**
     * Network back: downloads stopped by the lost network (14) are queued again.
     */
    public void startAll() {
        AppDownloadManager manager = AppDownloadManager.getInstance(context);
        // getAllEntities returns a copy, so changing statuses inside the loop does not disturb the
        // iteration.
        for (DownloadEntity entity : getAllEntities()) {
            if (entity.getStatus() != 14) {
                continue;
            }
            DownloadTask task = new DownloadTask(entity.getUrl(), entity.getKey(), entity.getPlatformId(), entity.getGameId(), entity.getMd5());
            task.setGameName(entity.getGameName());
            // The new status is set before enqueueTask: 6 when isConcurrencyFull reports true,
            // otherwise 1.
            entity.setStatus(manager.isConcurrencyFull() ? 6 : 1);
            persist(entity);
            manager.enqueueTask(task);
            DownloadManager.getInstance().dispatchDownload(buildStatusBean(entity));
        }
    }

    /**
     * Network lost: running and waiting downloads are cancelled and marked 14.
     */
    public void stopAll() {
        AppDownloadManager manager = AppDownloadManager.getInstance(context);
        for (DownloadEntity entity : getAllEntities()) {
            int status = entity.getStatus();
            if (status != 1 && status != 6 && status != 13) {
                continue;
            }
            // Only tasks the manager still has are cancelled, but every record at 1, 6 or 13
            // becomes 14 so startAll picks it up later; no event is dispatched here.
            if (manager.isEnqueued(entity.getUrl())) {
                manager.cancelTask(entity.getUrl());
            }
            entity.setStatus(14);
            persist(entity);
        }
    }

    // ---------------- engine callbacks ----------------

    /**
     * Progress of the download of url: offset and total bytes. A waiting record that starts
     * receiving data is running again.
     */
    @Override
    public void onDownloadProgress(String url, int state, long progress, long totalSize) {
        DownloadEntity entity;
        synchronized (this) {
            entity = findByUrl(url);
            if (entity == null) {
                return;
            }
            entity.setOffset(progress);
            entity.setTotal(totalSize);
            // Example: progress 512 of total 2048 stores 25 percent; a total of 0 or less stores
            // 0.
            entity.setProgress(DownloadStatusHelper.getPercent(entity));
            // Only a waiting record takes the state passed in; any other status is kept, so
            // progress alone cannot undo a pause.
            if (entity.getStatus() == 6 || entity.getStatus() == 13) {
                entity.setStatus(state);
            }
            // Each progress call queues one database write.
            persist(entity);
        }
    }

    /**
     * The file of url is complete and handed to the installer: the record becomes finished (2).
     */
    @Override
    public void onDownloadComplete(String url, File file) {
        DownloadEntity entity;
        synchronized (this) {
            entity = findByUrl(url);
            if (entity == null) {
                return;
            }
            entity.setStatus(2);
            entity.setPath(file.getAbsolutePath());
            entity.setOffset(file.length());
            // The file's length becomes both offset and total, so the record reads fully
            // downloaded whatever total the server reported.
            entity.setTotal(file.length());
            entity.setProgress(100);
            persist(entity);
        }
        // Runs after the lock is released; by then the record is updated and its write is queued.
        DownloadCompletionNotifier.getInstance(context).notifyCompleted(entity);
    }
}
