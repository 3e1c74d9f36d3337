/*
 * Downloads a file over HTTP and reports back on the main thread. downloadFile queues the request
 * on the shared client and returns the Call, which can be cancelled. When a response arrives,
 * writeFile streams its body to the path in the handle and posts percent progress as it goes.
 * Success with the File, or failure with the exception, is then posted through the same
 * main-looper handler, and transport errors go straight to onFailure.
 */
package com.dalsalor.zero.base.down;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain OkHttp file download: the response body is written to the handle's path, with percent
 * progress and the result handed to the listener on the main thread.
 */
public class CommonOkHttpClient {

    public static final int TIME_OUT = 30;

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .followRedirects(true)
            .build();

    /**
     * Every listener callback goes through this handler, so listeners run on the main thread
     * instead of OkHttp's callback thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Call downloadFile(Request request, DisposeDataHandle handle) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> handle.listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    File file = writeFile(response, handle);
                    handler.post(() -> handle.listener.onSuccess(file));
                } catch (Exception e) {
                    handler.post(() -> handle.listener.onFailure(e));
                } finally {
                    // Runs after both success and failure, so the response is closed either way.
                    response.close();
                }
            }
        });
        return call;
    }

    private static File writeFile(Response response, DisposeDataHandle handle) throws IOException {
        // A non-2xx status becomes an IOException, so onFailure receives it and no file or folder
        // is created.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File file = new File(handle.source);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // contentLength is -1 when the server sends no length; total > 0 then fails and no
        // progress is posted.
        long total = body.contentLength();
        long written = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // The math is done in long, so written * 100 cannot overflow; for example,
                    // 2500 written of 10000 gives 25.
                    int progress = (int) (written * 100 / total);
                    // Posts only when the whole percent changes, so reads that leave it at 25 post
                    // nothing more.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        handler.post(() -> handle.listener.onProgress(progress));
                    }
                }
            }
            out.flush();
        }
        return file;
    }
}
