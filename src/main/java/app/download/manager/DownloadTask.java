package app.download.manager;

import app.util.Md5Utils;

/**
 * One queued download: the package url, the record it belongs to, where the last attempt stopped
 * and how many times it has been retried.
 */
public class DownloadTask {

    /**
     * Retries after an IO error before the download is given up.
     */
    public static final int MAX_RETRY_TIMES = 3;

    public String url;
    public String key;
    public int platformId;
    public int gameId;
    public String md5;
    public String gameName;
    public long offset;
    public int retryTimes;
    public boolean cancel;

    public DownloadTask(String url, String key, int platformId, int gameId, String md5) {
        this.url = url;
        this.key = key;
        this.platformId = platformId;
        this.gameId = gameId;
        this.md5 = md5;
    }

    /**
     * Local file name (without ".apk") for a package url: the MD5 of the url, so one url always
     * maps to one file.
     */
    public static String getFileNameByUrl(String url) {
        return Md5Utils.md5Hex(url);
    }

    public static String getFileName(String url) {
        return getFileNameByUrl(url);
    }

    public String getFileName() {
        return getFileNameByUrl(url);
    }

    public String getUrl() {
        return url;
    }

    /**
     * The address actually requested.
     */
    public String getDownloadUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Counts one more retry; false once MAX_RETRY_TIMES have been used.
     */
    public boolean canRetry() {
        if (retryTimes < MAX_RETRY_TIMES) {
            retryTimes++;
            return true;
        }
        return false;
    }

    /**
     * Seconds to wait before the next retry: one more second for each retry used.
     */
    public int getRetryDelay() {
        return retryTimes;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public String toString() {
        return "DownloadTask{url='" + url + "', key='" + key + "', gameId=" + gameId
                + ", offset=" + offset + ", retryTimes=" + retryTimes + ", cancel=" + cancel + '}';
    }
}
