// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves: a notification
// the client showed; notificationExtras is the JSON extras sent with it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
