// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves. There is no push
// server: alias, tags and opened-notification reports are kept in memory, and each operation's result is
// delivered as the client does, by a broadcast (action ACTION_RECEIVE_MESSAGE, to the app's own package)
// that the app's JPushMessageReceiver subclass turns into its callbacks. init() reports the connection.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<String> openedMessageIds = new ArrayList<>();

    /** Starts the client: the receiver hears onConnected(true). */
    public static void init(Context context) {
        Intent intent = event(context, JPushOps.CONNECTED);
        intent.putExtra(JPushOps.EXTRA_CONNECTED, true);
        context.sendBroadcast(intent);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        synchronized (JPushInterface.class) {
            JPushInterface.alias = alias;
        }
        // Every alias and tag result is sent with error code 0. The real client asks the push
        // server and can report a nonzero code, for example when the request times out.
        sendOperationResult(context, JPushOps.ALIAS, sequence, 0, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            alias = null;
        }
        sendOperationResult(context, JPushOps.ALIAS, sequence, 0, null, null);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        Set<String> copy;
        synchronized (JPushInterface.class) {
            tags.clear();
            if (newTags != null) tags.addAll(newTags);
            copy = new LinkedHashSet<>(tags);
        }
        sendOperationResult(context, JPushOps.TAG, sequence, 0, null, copy);
    }

    public static void cleanTags(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            tags.clear();
        }
        sendOperationResult(context, JPushOps.TAG, sequence, 0, null, new LinkedHashSet<>());
    }

    /**
     * Only adds the id to an in-memory list that nothing here sends anywhere. The real client
     * reports the opened notification to the push server.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        synchronized (JPushInterface.class) {
            openedMessageIds.add(msgId);
        }
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public static synchronized List<String> getOpenedMessageIds() {
        return new ArrayList<>(openedMessageIds);
    }

    private static void sendOperationResult(Context context, String op, int sequence, int errorCode,
                                            String alias, Set<String> tags) {
        if (context == null) return;
        Intent intent = event(context, op);
        intent.putExtra(JPushOps.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushOps.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(JPushOps.EXTRA_ALIAS, alias);
        if (tags != null) intent.putExtra(JPushOps.EXTRA_TAGS, new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }

    static Intent event(Context context, String op) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushOps.EXTRA_OP, op);
        return intent;
    }
}
