/*
 * Binds one download record to a button click: the listener hears the status that was clicked, a
 * handler chosen by that status acts on the record, and the adapter redraws the row. A new handler
 * is built on every click from the held context. The record is the object passed in at
 * construction, so status changes made to it elsewhere decide which handler the next click gets.
 */
package app.download.manager;

import android.content.Context;
import android.view.View;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.zero.main.download.ADownloadAdapter;

import app.download.callback.DownloadTaskListener;
import app.download.handler.BaseDownloadHandler;
import app.download.handler.DirectDownloadHandler;
import app.download.handler.InstallHandler;
import app.download.handler.LaunchHandler;
import app.download.handler.NoopHandler;
import app.download.handler.PauseHandler;
import app.download.handler.ReserveHandler;
import app.download.handler.SubscribeHandler;

/**
 * Click on a download button: tells the listener which state was clicked, then hands the record
 * to the handler for its status.
 * 0/5/12 download, 1/6/13 pause, 7/14 continue, 2 install, 3 open, 9 book; others do nothing.
 */
public class DownloadClickListener implements View.OnClickListener {

    public Context context;

    public DownloadEntity entity;

    public DownloadTaskListener listener;

    public int position;

    /**
     * When set, its row at position is redrawn after the click.
     */
    public ADownloadAdapter<?, ?> adapter;

    public ADownloadAdapter.Position from;

    public DownloadClickListener(Context context, DownloadEntity entity, DownloadTaskListener listener, int position,
                                 ADownloadAdapter<?, ?> adapter, ADownloadAdapter.Position from) {
        this.context = context;
        this.entity = entity;
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
        this.from = from;
    }

    /**
     * Example: a record at 14 gets ReserveHandler, the same as 7, while 15 or 101 fall to
     * NoopHandler.
     */
    public BaseDownloadHandler getHandler(int status) {
        switch (status) {
            case 0:
            case 5:
            case 12:
                return new DirectDownloadHandler(context);
            case 1:
            case 6:
            case 13:
                return new PauseHandler(context);
            case 7:
            case 14:
                return new ReserveHandler(context);
            case 2:
                return new InstallHandler(context);
            case 3:
                return new LaunchHandler(context);
            case 9:
                return new SubscribeHandler(context);
            default:
                return new NoopHandler(context);
        }
    }

    @Override
    public void onClick(View v) {
        if (entity == null) {
            return;
        }
        if (listener != null) {
            // The listener sees the status from before the handler runs.
            listener.onTaskStateChanged(entity, entity.getStatus(), entity.getUrl());
        }
        getHandler(entity.getStatus()).dispatch(entity);
        if (adapter != null) {
            // The redraw comes after dispatch returns, so the row shows whatever the handler has
            // set on the record by then.
            adapter.notifyItemChanged(position);
        }
    }
}
