// Stand-in for the project's vendored ffmpeg wrapper (native libffmpeg, not in the source and not served):
// the callback of FFmpegCmd.exec. onEnd gets 0 on success, another value on failure.
package com.dalsalor.ffmpeg.listener;

public interface FFmpegListener {
    void onBegin();

    void onEnd(int result);
}
