// Stand-in for the video compressor (com.vincent.videocompressor, JitPack only, not served). There is no
// codec off-device, so "compressing" copies the source to the destination on a background thread; the
// listener hears onStart, onProgress as bytes are copied, then onSuccess, or onFail when the copy fails.
// Callbacks run on the main looper, as the compressor's task delivers them.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompress {
    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static VideoCompressTask compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    /**
     * Makes the same byte copy as compressVideoHigh; the library transcodes at a lower quality for
     * medium and low.
     */
    public static VideoCompressTask compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    public static VideoCompressTask compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        return start(srcPath, destPath, listener);
    }

    private static VideoCompressTask start(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(srcPath, destPath, listener);
        task.execute();
        return task;
    }

    public static class VideoCompressTask {
        private final String srcPath;
        private final String destPath;
        private final CompressListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean cancelled;

        VideoCompressTask(String srcPath, String destPath, CompressListener listener) {
            this.srcPath = srcPath;
            this.destPath = destPath;
            this.listener = listener;
        }

        void execute() {
            main.post(() -> {
                if (listener != null) listener.onStart();
            });
            Thread t = new Thread(this::run, "VideoCompress");
            t.setDaemon(true);
            t.start();
        }

        /**
         * Only sets the flag and always returns true, ignoring mayInterruptIfRunning; the
         * library's task is an AsyncTask, whose cancel returns false once the task has finished.
         */
        public boolean cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
            return true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        private void run() {
            boolean ok = false;
            File src = new File(srcPath);
            long total = src.length();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buf = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) break;
                    out.write(buf, 0, n);
                    done += n;
                    final float percent = total > 0 ? done * 100f / total : 100f;
                    main.post(() -> {
                        if (listener != null) listener.onProgress(percent);
                    });
                }
                ok = !cancelled;
            } catch (IOException e) {
                ok = false;
            }
            if (!ok) new File(destPath).delete();
            final boolean success = ok;
            main.post(() -> {
                if (listener == null || cancelled) return;
                if (success) listener.onSuccess();
                else listener.onFail();
            });
        }
    }
}
