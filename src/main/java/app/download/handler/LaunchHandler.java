/*
 * Opens the app named by the entity's package name. If that package is not installed, it shows a
 * toast and resets the status to 0.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.huli.R;

import app.util.PackageUtils;
import app.util.LogUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * launch the download
 *
 */
public class LaunchHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public LaunchHandler(Context context) {
        super(context);
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        // An empty package name is the only case that returns false, and dispatch ignores that
        // result.
        if (StringUtils.isEmpty(downloadEntity.getPackageName())) {
            LogUtils.error(tag, "启动异常");
            return false;
        }

        LogUtils.debug(tag, "启动 " + downloadEntity.getPackageName());

        if (PackageUtils.isAppInstalled(context, downloadEntity.getPackageName())) {
            PackageUtils.launchApp(downloadEntity.getPackageName());

        } else {
            Context context = this.context;
            ToastUtils.show(context, context.getString(R.string.game_uninstalled_please_download_again));
            // Status 0 is outside isActive's set, so dispatch sends no completion notice after
            // this branch.
            downloadEntity.setStatus(0);
        }
        return true;
    }
}
