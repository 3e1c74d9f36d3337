/*
 * Re-sends a download report as a WorkManager job: the input's "key" selects a stored
 * DownloadEntity, the other inputs fill a DownloadAction, and DownloadEventBus reports it. The
 * work returns success in every case, including when no entity matches, so WorkManager never
 * retries it.
 */
package com.dalsalor.zero.main.download.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalsalor.common.db.entity.DownloadEntity;

import app.download.manager.event.DownloadEventBus;
import app.download.manager.DownloadCenter;
import app.download.handler.action.DownloadAction;
import app.util.LogUtils;

public class RepeatReportWork extends Worker {
    public String logTag = RepeatReportWork.this.getClass().getSimpleName();
    public Context context;

    public RepeatReportWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String key = data.getString("key");
        LogUtils.log(logTag, "开始上报 " + key);
        DownloadEntity param = DownloadCenter.getInstance(context).findEntity(key);
        if (param != null) {
            // Defaults when an input is absent: status -1, apppackageTime 1, isFirstRequest 0,
            // times 1.
            int status = data.getInt("status", -1);
            long size = data.getLong("apppackageTime", 1);
            int moth = data.getInt("isFirstRequest", 0);
            String filed = data.getString("failReason");
            int times = data.getInt("times", 1);
            DownloadAction event = new DownloadAction();
            event.setFileName(filed);
            event.setType(status);
            event.setMode(moth);
            event.setSize(size);
            // The report gets the attempt count plus one, so input times 2 is reported as 3.
            DownloadEventBus.getInstance(context).report(param, event, times + 1);
        }
        return Result.success();
    }
}
