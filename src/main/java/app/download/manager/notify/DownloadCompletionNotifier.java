/*
 * Keeps one system notification per game in step with its download record. The constructor creates
 * a low-importance channel on Android O and later. notifyCompleted, also reached through update,
 * builds a notification for the record's status and posts it under the game id, so each call
 * replaces that game's earlier notification. Statuses it does not handle cancel that id through
 * clear. Finished and failed notifications close when tapped, and a downloading one cannot be
 * swiped away.
 */
package app.download.manager.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.huli.R;

import app.download.manager.DownloadStatusHelper;
import app.util.StringUtils;

/**
 * One system notification per game download (id = game id), showing the record's status:
 * running with its progress, waiting, paused, finished or failed. Other statuses remove it.
 */
public class DownloadCompletionNotifier {

    public static final String CHANNEL_ID = "game_download";

    public static volatile DownloadCompletionNotifier instance;

    public Context context;

    public NotificationManager manager;

    public static DownloadCompletionNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadCompletionNotifier.class) {
                if (instance == null) {
                    instance = new DownloadCompletionNotifier(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public DownloadCompletionNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and there a notification can only be
        // posted once its channel exists. Creating the channel again on a later start leaves the
        // existing one as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.download_notify_channel), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Shows the record's current status.
     */
    public void notifyCompleted(DownloadEntity entity) {
        // With no notification service, nothing is shown or cleared.
        if (entity == null || manager == null) {
            return;
        }
        String title = StringUtils.isNotEmpty(entity.getGameName()) ? entity.getGameName() : context.getString(R.string.download_game);
        // Alerting only once keeps the frequent progress reposts under the same id from sounding
        // or vibrating again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setOnlyAlertOnce(true);
        int percent = DownloadStatusHelper.getPercent(entity);
        switch (entity.getStatus()) {
            // While downloading, the bar is indeterminate when the total size is unknown (zero or
            // less). Otherwise it shows the percent out of 100; for example, 42 fills 42% of the
            // bar.
            case 1:
                builder.setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentText(context.getString(R.string.download_notify_downloading, percent))
                        .setProgress(100, percent, entity.getTotal() <= 0)
                        .setOngoing(true);
                break;
            case 6:
            case 13:
                builder.setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentText(context.getString(R.string.download_notify_waiting))
                        .setProgress(100, percent, false);
                break;
            // Status 14, which the download list labels as no network, is shown here with the
            // paused text.
            case 7:
            case 14:
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentText(context.getString(R.string.download_notify_paused))
                        .setProgress(100, percent, false);
                break;
            case 2:
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentText(context.getString(R.string.download_notify_finished))
                        .setAutoCancel(true);
                break;
            case 5:
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                        .setContentText(context.getString(R.string.download_notify_failed))
                        .setAutoCancel(true);
                break;
            default:
                // This returns without calling notify, so any status outside the cases above
                // removes the game's notification instead of showing one.
                clear(entity);
                return;
        }
        // The game id is the notification id, so one game's download never overwrites another's,
        // and clear can find it from the record alone.
        manager.notify(entity.getGameId(), builder.build());
    }

    /**
     * Progress or state change of a running download.
     */
    public void update(DownloadEntity entity) {
        notifyCompleted(entity);
    }

    public void clear(DownloadEntity entity) {
        if (entity == null || manager == null) {
            return;
        }
        manager.cancel(entity.getGameId());
    }
}
