// Stand-in for the project's vendored ffmpeg wrapper (native libffmpeg, not in the source and not served).
// Without ffmpeg, exec handles the one command the app runs, a stream copy "ffmpeg -i IN ... OUT": it
// copies IN to OUT on a background thread. onBegin and onEnd run on the main looper; onEnd gets 0 when
// the output was written, 1 when the command names no input/output or the copy fails.
package com.dalsalor.ffmpeg.manager;

import android.os.Handler;
import android.os.Looper;

import com.dalsalor.ffmpeg.listener.FFmpegListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FFmpegCmd {
    private FFmpegCmd() {
    }

    public static void exec(final String[] cmds, final FFmpegListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onBegin();
        });
        Thread t = new Thread(() -> {
            final int result = run(cmds);
            main.post(() -> {
                if (listener != null) listener.onEnd(result);
            });
        }, "FFmpegCmd");
        t.setDaemon(true);
        t.start();
    }

    private static int run(String[] cmds) {
        if (cmds == null || cmds.length < 4) return 1;
        String input = null;
        for (int i = 0; i < cmds.length - 1; i++) {
            if ("-i".equals(cmds[i])) input = cmds[i + 1];
        }
        String output = cmds[cmds.length - 1];
        if (input == null || output.equals(input)) return 1;
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return 0;
        } catch (IOException e) {
            new File(output).delete();
            return 1;
        }
    }
}
