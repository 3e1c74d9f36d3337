package app.download.manager;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.zero.main.download.DownloadManager;

import app.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one package over HTTP into "<download dir>/<fileName>.apk" on the manager's thread
 * pool. A partial file is continued with a Range request (a server that answers with the whole
 * file starts it over). Progress is published a few times a second and at the end; the result
 * goes to the manager's DownloadCallback on the main thread: finished, IO error (to retry), wrong
 * target (the server refused the file) or cancelled.
 */
public class DownloadAsyncTask extends AsyncTask<String, Long, Integer> {

    public static final String TAG = "DownloadAsyncTask";

    public static final int RESULT_FINISHED = 0;
    public static final int RESULT_IO_ERROR = 1;
    public static final int RESULT_TARGET_WRONG = 2;
    public static final int RESULT_CANCELED = 3;

    /**
     * Least time between two progress updates, in milliseconds.
     */
    public static final long PROGRESS_INTERVAL = 300L;

    public String url;

    public AppDownloadManager.DownloadCallback callback;

    public String fileName;

    public File targetFile;

    public DownloadInfo downloadInfo = new DownloadInfo();

    /**
     * Bytes of the file on disk so far.
     */
    public volatile long offset;

    public IOException exception;

    public DownloadAsyncTask(String url, AppDownloadManager.DownloadCallback callback, String fileName) {
        this.url = url;
        this.callback = callback;
        this.fileName = fileName;
        this.targetFile = new File(Constant.DOWNLOAD_PATH + File.separator + fileName + ".apk");
        downloadInfo.setUrl(url);
    }

    @Override
    protected Integer doInBackground(String... params) {
        String downloadUrl = params != null && params.length > 0 ? params[0] : url;
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        offset = targetFile.exists() ? targetFile.length() : 0L;
        downloadInfo.setStartOffset(offset);

        Request.Builder builder = new Request.Builder().url(downloadUrl);
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        Call call = DownloadManager.getInstance().getOkHttpClient().newCall(builder.build());
        try (Response response = call.execute()) {
            downloadInfo.setResponseCode(response.code());
            // The part asked for starts at or past the end: the file on disk is already whole.
            if (response.code() == 416 && offset > 0) {
                publishProgress(offset, offset);
                return RESULT_FINISHED;
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                LogUtils.d(TAG, "http " + response.code() + " " + downloadUrl);
                return RESULT_TARGET_WRONG;
            }
            boolean append = response.code() == 206;
            if (!append) {
                offset = 0L;
            }
            long length = body.contentLength();
            long total = length >= 0 ? offset + length : -1L;

            int inputSize = 0;
            long lastPublish = 0L;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(targetFile, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        call.cancel();
                        return RESULT_CANCELED;
                    }
                    out.write(buffer, 0, read);
                    offset += read;
                    inputSize += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPublish >= PROGRESS_INTERVAL) {
                        lastPublish = now;
                        publishProgress(offset, total);
                    }
                }
                out.flush();
            } finally {
                downloadInfo.setEndInputSize(inputSize);
            }
            publishProgress(offset, total >= 0 ? total : offset);
            return RESULT_FINISHED;
        } catch (IOException e) {
            if (isCancelled()) {
                return RESULT_CANCELED;
            }
            exception = e;
            return RESULT_IO_ERROR;
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (isCancelled()) {
            return;
        }
        callback.onProgress(url, values[0], values[1]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        downloadInfo.setEndLocalFileLength(targetFile.length());
        if (result == RESULT_FINISHED) {
            callback.onFinished(url, targetFile, downloadInfo);
        } else if (result == RESULT_TARGET_WRONG) {
            callback.onTargetWrong(url, offset);
        } else if (result == RESULT_IO_ERROR) {
            callback.onIOException(url, exception, offset);
        } else {
            callback.onCanceled(url);
        }
    }

    @Override
    protected void onCancelled(Integer result) {
        downloadInfo.setCancelDownload(true);
        callback.onCanceled(url);
    }
}
