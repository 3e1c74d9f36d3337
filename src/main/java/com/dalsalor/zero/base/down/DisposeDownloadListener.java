package com.dalsalor.zero.base.down;

/**
 * Callbacks of a file download started through CommonOkHttpClient, all on the main thread.
 */
public interface DisposeDownloadListener {

    /**
     * @param progress percent written so far, 0 to 100
     */
    void onProgress(int progress);

    /**
     * @param responseObj the written File
     */
    void onSuccess(Object responseObj);

    /**
     * @param failureObj the exception that stopped the download
     */
    void onFailure(Object failureObj);
}
