package com.dalsalor.zero.base.down;

/**
 * Where a download is written and who hears about it.
 */
public class DisposeDataHandle {

    public DisposeDownloadListener listener;

    public String source;

    public DisposeDataHandle(DisposeDownloadListener listener, String source) {
        this.listener = listener;
        this.source = source;
    }
}
