/*
 * Base for interceptors. It keeps the Context and a tag set to the runtime subclass's simple name,
 * which is used in log lines.
 */
package app.download.handler.check;

import android.content.Context;

import app.download.handler.DownloadInterceptor;

/**
 * some check in here
 *
 */
public abstract class BaseCheck implements DownloadInterceptor {

    public String tag = getClass().getSimpleName();
    public Context context;

    public BaseCheck(Context context) {
        this.context = context;
    }
}
