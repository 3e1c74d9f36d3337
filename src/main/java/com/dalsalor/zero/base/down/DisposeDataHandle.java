package com.dalsalor.zero.base.down;

/**
 * 下载回调与保存路径。
 */
public class DisposeDataHandle {
    public DisposeDownloadListener mListener;
    public String mSource;

    public DisposeDataHandle(DisposeDownloadListener listener, String source) {
        this.mListener = listener;
        this.mSource = source;
    }
}
