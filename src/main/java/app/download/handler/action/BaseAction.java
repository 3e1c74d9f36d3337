/*
 * Base for observers; it keeps the Context handed in by the owning handler.
 */
package app.download.handler.action;

import android.content.Context;

import app.download.handler.DownloadObserver;

public abstract class BaseAction implements DownloadObserver {

    public Context context;

    public BaseAction(Context context) {
        this.context = context;
    }
}
