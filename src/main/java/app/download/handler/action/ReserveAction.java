/*
 * Observer registered by ReserveHandler; each notification builds a DownloadAction of type
 * ACTION_RESERVE for the entity's URL.
 */
package app.download.handler.action;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

public class ReserveAction extends BaseAction {
    public ReserveAction(Context context) {
        super(context);
    }

    @Override
    public void onDownload(DownloadEntity downloadEntity) {
        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_RESERVE);
    }
}
