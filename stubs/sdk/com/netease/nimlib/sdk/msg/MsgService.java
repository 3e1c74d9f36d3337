// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement, see standin/NimStore.java.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;
import java.util.Map;

/**
 * The app sends, revokes and queries messages and recent contacts through these calls. In this
 * stub MsgServiceImpl answers all of them from the in-process NimStore instead of a server.
 */
public interface MsgService {
    /** Chatting with nobody: every session counts unread messages. */
    String MSG_CHATTING_ACCOUNT_NONE = "";
    /** Chatting with everybody: no session counts unread messages. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> revokeMessage(IMMessage message, String customApnsText, Map<String, Object> pushPayload,
                                         boolean shouldNotifyBeCount, String postscript, String attach);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                               QueryDirectionEnum direction, MsgTypeEnum[] msgTypes,
                                                               boolean persist, boolean persistClear,
                                                               IMMessageFilter filter);

    InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                              QueryDirectionEnum direction, int limit, boolean asc);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    InvocationFuture<Void> deleteRecentContact(String contactId, SessionTypeEnum sessionType, DeleteTypeEnum deleteType,
                                               boolean sendAck);

    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    void registerCustomAttachmentParser(com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser parser);
}
