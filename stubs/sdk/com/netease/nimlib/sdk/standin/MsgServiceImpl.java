// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement; hands each call on to NimStore.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Each call is handed on to NimStore, and query results come back as already finished NimFutures.
 * Unlike the SDK, which acts on them, these arguments are ignored: resend, every revoke option
 * except the message, the persist flags, deleteType and sendAck, and clearChattingHistory's ignore
 * flag. queryMessageListEx passes toTime 0, and pullMessageHistoryExType always passes asc false.
 */
public class MsgServiceImpl implements MsgService {
    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimStore.get().setChatting(account, sessionType);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimStore.get().send(message);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message, String customApnsText, Map<String, Object> pushPayload,
                                                boolean shouldNotifyBeCount, String postscript, String attach) {
        return NimStore.get().revoke(message);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimFuture.success(NimStore.get().query(anchor, 0, direction, limit, asc, null, null));
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction, MsgTypeEnum[] msgTypes,
                                                                      boolean persist, boolean persistClear,
                                                                      IMMessageFilter filter) {
        return NimFuture.success(NimStore.get().query(anchor, toTime, direction, limit, false,
                msgTypes == null ? null : Arrays.asList(msgTypes), filter));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                                     QueryDirectionEnum direction, int limit, boolean asc) {
        return NimFuture.success(NimStore.get().query(anchor, toTime, direction, limit, asc, types, null));
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        return NimStore.get().lastMessage(account, sessionType);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimFuture.success(NimStore.get().recentContacts());
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return NimStore.get().recentContact(contactId, sessionType);
    }

    @Override
    public InvocationFuture<Void> deleteRecentContact(String contactId, SessionTypeEnum sessionType, DeleteTypeEnum deleteType,
                                                      boolean sendAck) {
        return NimStore.get().deleteRecentContact(contactId, sessionType);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        NimStore.get().clearHistory(account, sessionType);
    }

    @Override
    public void registerCustomAttachmentParser(com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser parser) {
        NimStore.get().setParser(parser);
    }
}
