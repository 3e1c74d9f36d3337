package app.download.callback;

import java.io.File;

/**
 * @description: 下载监听
 */
public interface DownloadListener {

    /**
     * 下载进度回调
     *
     * @param url   下载链接
     * @param state 下载状态
     * @param progress  下载进度
     * @param totalSize 下载总大小
     */
    void onDownloadProgress(String url, int state, long progress, long totalSize);


    /**
     * 下载完成回调
     *
     * @param url   下载链接
     * @param file  下载的文件
     */
    void onDownloadComplete(String url, File file);

}
