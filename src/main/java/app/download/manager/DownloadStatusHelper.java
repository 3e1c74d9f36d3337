package app.download.manager;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.huli.R;
import com.dalsalor.zero.main.download.ADownloadAdapter;

import app.util.StringUtils;

/**
 * Turns a download record's status into what its button shows: state, progress and text.
 * States whose text the page sets itself (12 placeholder, 9/10 booking, 16 not on shelf, 101 test)
 * keep the current text.
 */
public class DownloadStatusHelper {

    public Context context;

    /**
     * When true an installed game shows "open", otherwise "installed".
     */
    public boolean launchGame = true;

    public DownloadStatusHelper(Context context) {
        this.context = context;
    }

    public void setLaunchGame(boolean launchGame) {
        this.launchGame = launchGame;
    }

    /**
     * Percent of the record downloaded, 0 when its total is not known yet.
     */
    public static int getPercent(DownloadEntity entity) {
        if (entity.getTotal() <= 0) {
            return 0;
        }
        return (int) Math.min(100, entity.getOffset() * 100 / entity.getTotal());
    }

    /**
     * @param text text for a record not downloaded yet; empty means the plain "download"
     */
    public void updateStatus(DownloadProgressButton button, DownloadEntity entity, ADownloadAdapter.Position position, String text) {
        int status = entity.getStatus();
        int percent = getPercent(entity);
        button.setState(status);
        button.setProgress(percent);
        switch (status) {
            case 0:
                button.setCurrentText(StringUtils.isNotEmpty(text) ? text : context.getString(R.string.download));
                break;
            case 1:
                button.setCurrentText(context.getString(R.string.download_state_progress, percent));
                break;
            case 2:
                button.setCurrentText(context.getString(R.string.download_state_install));
                break;
            case 3:
                button.setCurrentText(context.getString(launchGame ? R.string.download_state_open : R.string.game_installed));
                break;
            case 5:
                button.setCurrentText(context.getString(R.string.download_state_retry));
                break;
            case 6:
            case 13:
                button.setCurrentText(context.getString(R.string.waiting));
                break;
            case 7:
            case 14:
                button.setCurrentText(context.getString(R.string.download_state_continue));
                break;
            case 15:
                button.setCurrentText(context.getString(R.string.download_state_installing));
                break;
            default:
                break;
        }
    }
}
