package com.dalsalor.zero.base.down;

/**
 * 文件下载回调（主线程）：进度 0-100，成功时给出保存的文件，失败时给出异常。
 */
public interface DisposeDownloadListener {
    void onProgress(int progress);

    void onSuccess(Object responseObj);

    void onFailure(Object failureObj);
}
