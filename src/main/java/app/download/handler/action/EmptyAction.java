/*
 * Observer with an empty callback; DirectDownloadHandler registers it, so notifications there have
 * no effect.
 */
package app.download.handler.action;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * Empty Action , do nothing
 *
 */
public class EmptyAction extends BaseAction {
    public EmptyAction(Context context) {
        super(context);
    }

    @Override
    public void onDownload(DownloadEntity downloadEntity) {

    }
}
