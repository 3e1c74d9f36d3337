// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves: a custom
// (pass-through) message, which the client does not show by itself.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
