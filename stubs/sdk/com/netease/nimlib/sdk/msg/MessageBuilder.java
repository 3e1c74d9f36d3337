// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement, see standin/NimStore.java.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.standin.IMMessageImpl;
import com.netease.nimlib.sdk.standin.NimStore;

import java.io.File;

/**
 * The sender of each message is the account NimStore has logged in. An image's file length and
 * pixel bounds are read from the local file, and the bounds become 0 when the file cannot be
 * decoded.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl m = IMMessageImpl.create(sessionId, sessionType, NimStore.get().getAccount(), MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        IMMessageImpl m = IMMessageImpl.create(sessionId, sessionType, NimStore.get().getAccount(), MsgTypeEnum.custom);
        m.setContent(content);
        m.setAttachment(attachment);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessageImpl m = IMMessageImpl.create(sessionId, sessionType, NimStore.get().getAccount(), MsgTypeEnum.image);
        ImageAttachment a = new ImageAttachment();
        a.setPath(file.getPath());
        a.setDisplayName(displayName);
        a.setSize(file.length());
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getPath(), o);
        a.setWidth(Math.max(o.outWidth, 0));
        a.setHeight(Math.max(o.outHeight, 0));
        m.setAttachment(a);
        return m;
    }

    /** An empty message that only marks a session and a time, as the anchor of a query. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl m = IMMessageImpl.create(sessionId, sessionType, null, MsgTypeEnum.undef);
        m.setTime(time);
        return m;
    }
}
