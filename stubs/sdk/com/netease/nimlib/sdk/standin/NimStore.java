// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement so chat works end to end on one device. This store plays both the SDK and the IM server:
// accounts, profiles, teams with their members, every session's messages and each account's session list
// (recent contacts) live in memory, and registered observers are told of changes on the main looper.
// - Login succeeds for any non-empty account; the account gets a profile named after it.
// - Teams are made on the server by the app's backend (its enter-room call); here the logged-in account
//   joins a team as a Normal member the first time it touches the team id (query, member list, send), and
//   the team hears an InviteMember notification. An account that left or was removed does not rejoin.
// - A sent message is stored, its status set to success and the session lists updated; Normal members are
//   refused with 13004 while muted or while the team is all-muted, non-members with 804. Removing and
//   muting members take an Owner or Manager (802 otherwise); each member change is told to the team as a
//   notification message, which the receive observers hear.
// Custom messages the server posts (postCustom) are parsed by the parser the app registered.
// Queries answer from the stored messages. Method names of the public API are in the *ServiceImpl classes.
package com.netease.nimlib.sdk.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the whole chat state of one process in maps guarded by the store's own lock, and hands
 * every change to the registered observers outside that lock: notifyAll copies the observer list
 * and posts one task to the main looper, so callbacks run later and never while the store is
 * locked. A session's message list and its entry in each account's session list share one key, the
 * session type and id joined by a colon (a team with id 7 is Team:7). Member changes build a
 * notification message under the lock and then pass it through receive, so it is stored, updates
 * the session lists and reaches the receive observers like any incoming message.
 */
public final class NimStore {
    public static final int CODE_NOT_LOGGED_IN = 1000;
    public static final int CODE_BAD_ACCOUNT = 302;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_NO_PERMISSION = 802;
    public static final int CODE_TEAM_NOT_FOUND = 803;
    public static final int CODE_NOT_IN_TEAM = 804;
    public static final int CODE_MUTED = 13004;

    private static final NimStore INSTANCE = new NimStore();

    public static NimStore get() {
        return INSTANCE;
    }

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingKey;
    private final Map<String, NimUserInfoImpl> users = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private final Map<String, List<IMMessageImpl>> sessions = new HashMap<>();
    private final Map<String, Map<String, RecentContactImpl>> recents = new HashMap<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<List<NimUserInfo>>> userInfoObservers = new ArrayList<>();

    private Handler main;
    private com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser parser;

    private NimStore() {
    }

    // ---- accounts ----

    public synchronized String getAccount() {
        return account;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized NimFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            return NimFuture.failed(CODE_BAD_ACCOUNT);
        }
        // Only the account of info is read, so any token logs in without a check, whereas the real
        // SDK has the server verify the account and token and fails with 302 on a wrong pair.
        account = info.getAccount();
        status = StatusCode.LOGINED;
        chattingKey = null;
        if (!users.containsKey(account)) {
            NimUserInfoImpl u = new NimUserInfoImpl(account);
            u.setName(account);
            users.put(account, u);
        }
        return NimFuture.success(info);
    }

    public synchronized void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
        chattingKey = null;
    }

    // ---- profiles ----

    public synchronized NimUserInfo getUser(String account) {
        return users.get(account);
    }

    public synchronized List<NimUserInfo> getUsers(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        if (accounts == null) return out;
        for (String a : accounts) {
            NimUserInfo u = users.get(a);
            if (u != null) out.add(u);
        }
        return out;
    }

    /** The server knows every account: an account never seen gets an empty profile, told to the observers. */
    public NimFuture<List<NimUserInfo>> fetchUsers(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        List<NimUserInfo> added = new ArrayList<>();
        synchronized (this) {
            if (accounts != null) {
                for (String a : accounts) {
                    if (a == null) continue;
                    NimUserInfoImpl u = users.get(a);
                    if (u == null) {
                        u = new NimUserInfoImpl(a);
                        users.put(a, u);
                        added.add(u);
                    }
                    out.add(u);
                }
            }
        }
        if (!added.isEmpty()) notifyAll(userInfoObservers, added);
        return NimFuture.success(out);
    }

    /** Sets a profile as the server would after the account changed it. */
    public void updateUser(String account, String name, String avatar, com.netease.nimlib.sdk.uinfo.constant.GenderEnum gender,
                           String extension) {
        NimUserInfoImpl u;
        synchronized (this) {
            u = users.get(account);
            if (u == null) {
                u = new NimUserInfoImpl(account);
                users.put(account, u);
            }
            u.setName(name);
            u.setAvatar(avatar);
            if (gender != null) u.setGenderEnum(gender);
            u.setExtension(extension);
        }
        notifyAll(userInfoObservers, Collections.singletonList(u));
    }

    // ---- teams ----

    /** The team as the server has it, joining the logged-in account first if it never was a member. */
    public TeamImpl touchTeam(String teamId) {
        String me = getAccount();
        return me == null ? findTeamImpl(teamId) : join(teamId, me);
    }

    private synchronized TeamImpl findTeamImpl(String teamId) {
        return teams.get(teamId);
    }

    /** The server joins [who] to the team (made if new) unless it ever was a member; the team hears of it. */
    public TeamImpl join(String teamId, String who) {
        if (teamId == null || teamId.isEmpty()) return null;
        IMMessageImpl joined = null;
        TeamImpl team;
        synchronized (this) {
            team = teams.get(teamId);
            if (team == null) {
                team = new TeamImpl(teamId);
                teams.put(teamId, team);
            }
            if (!team.members.containsKey(who)) {
                team.members.put(who, new TeamMemberImpl(teamId, who, TeamMemberType.Normal));
                joined = notification(team, new MemberChangeAttachment(NotificationType.InviteMember, list(who)));
                joined.setFromAccount(who);
            }
        }
        if (joined != null) deliver(joined);
        return team;
    }

    public synchronized Team findTeam(String teamId) {
        return teams.get(teamId);
    }

    public synchronized List<Team> myTeams() {
        List<Team> out = new ArrayList<>();
        for (TeamImpl t : teams.values()) {
            TeamMemberImpl m = account == null ? null : t.members.get(account);
            if (m != null && m.isInTeam()) out.add(t);
        }
        return out;
    }

    public synchronized List<TeamMember> members(String teamId) {
        TeamImpl t = teams.get(teamId);
        List<TeamMember> out = new ArrayList<>();
        if (t == null) return out;
        for (TeamMemberImpl m : t.members.values()) {
            if (m.isInTeam()) out.add(m);
        }
        return out;
    }

    public synchronized TeamMember member(String teamId, String account) {
        TeamImpl t = teams.get(teamId);
        return t == null ? null : t.members.get(account);
    }

    /** Sets a member's role, as the team's owner does on the server. */
    public synchronized void setMemberType(String teamId, String account, TeamMemberType type) {
        TeamImpl t = teams.get(teamId);
        TeamMemberImpl m = t == null ? null : t.members.get(account);
        if (m != null) m.setType(type);
    }

    public NimFuture<Void> quitTeam(String teamId) {
        IMMessageImpl n;
        synchronized (this) {
            if (account == null) return NimFuture.failed(CODE_NOT_LOGGED_IN);
            TeamImpl t = teams.get(teamId);
            if (t == null) return NimFuture.failed(CODE_TEAM_NOT_FOUND);
            TeamMemberImpl me = t.members.get(account);
            if (me == null || !me.isInTeam()) return NimFuture.failed(CODE_NOT_IN_TEAM);
            me.setInTeam(false);
            n = notification(t, new MemberChangeAttachment(NotificationType.LeaveTeam, list(account)));
        }
        deliver(n);
        return NimFuture.success(null);
    }

    public synchronized NimFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        if (account == null) return NimFuture.failed(CODE_NOT_LOGGED_IN);
        TeamImpl t = teams.get(teamId);
        if (t == null) return NimFuture.failed(CODE_TEAM_NOT_FOUND);
        TeamMemberImpl me = t.members.get(account);
        if (me == null || !me.isInTeam()) return NimFuture.failed(CODE_NOT_IN_TEAM);
        t.notifyTypes.put(account, notifyType);
        return NimFuture.success(null);
    }

    public NimFuture<Void> removeMembers(String teamId, List<String> accounts) {
        IMMessageImpl n;
        synchronized (this) {
            TeamImpl t = teams.get(teamId);
            int check = checkManager(t);
            if (check != 0) return NimFuture.failed(check);
            ArrayList<String> removed = new ArrayList<>();
            for (String a : accounts) {
                TeamMemberImpl m = t.members.get(a);
                if (m != null && m.isInTeam()) {
                    m.setInTeam(false);
                    removed.add(a);
                }
            }
            if (removed.isEmpty()) return NimFuture.failed(CODE_NOT_IN_TEAM);
            n = notification(t, new MemberChangeAttachment(NotificationType.KickMember, removed));
        }
        deliver(n);
        return NimFuture.success(null);
    }

    public NimFuture<Void> muteTeamMember(String teamId, String target, boolean mute) {
        IMMessageImpl n;
        synchronized (this) {
            TeamImpl t = teams.get(teamId);
            int check = checkManager(t);
            if (check != 0) return NimFuture.failed(check);
            TeamMemberImpl m = t.members.get(target);
            if (m == null || !m.isInTeam()) return NimFuture.failed(CODE_NOT_IN_TEAM);
            m.setMute(mute);
            n = notification(t, new MuteMemberAttachment(list(target), mute));
        }
        deliver(n);
        return NimFuture.success(null);
    }

    private int checkManager(TeamImpl t) {
        if (account == null) return CODE_NOT_LOGGED_IN;
        if (t == null) return CODE_TEAM_NOT_FOUND;
        TeamMemberImpl me = t.members.get(account);
        if (me == null || !me.isInTeam()) return CODE_NOT_IN_TEAM;
        if (me.getType() != TeamMemberType.Owner && me.getType() != TeamMemberType.Manager) return CODE_NO_PERMISSION;
        return 0;
    }

    // ---- messages ----

    public NimFuture<Void> send(IMMessage message) {
        if (!(message instanceof IMMessageImpl)) return NimFuture.exception(new IllegalArgumentException("not a built message"));
        IMMessageImpl m = (IMMessageImpl) message;
        if (getAccount() == null) {
            m.setStatus(MsgStatusEnum.fail);
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (m.getSessionType() == SessionTypeEnum.Team) {
            touchTeam(m.getSessionId());
        }
        List<RecentContact> changed;
        synchronized (this) {
            if (m.getSessionType() == SessionTypeEnum.Team) {
                TeamImpl t = teams.get(m.getSessionId());
                TeamMemberImpl me = t == null ? null : t.members.get(account);
                if (me == null || !me.isInTeam()) {
                    m.setStatus(MsgStatusEnum.fail);
                    return NimFuture.failed(CODE_NOT_IN_TEAM);
                }
                boolean normal = me.getType() == TeamMemberType.Normal;
                if (me.isMute() || (t.isAllMute() && normal)) {
                    m.setStatus(MsgStatusEnum.fail);
                    return NimFuture.failed(CODE_MUTED);
                }
            }
            m.setFromAccount(account);
            m.setTime(System.currentTimeMillis());
            if (m.getAttachment() instanceof ImageAttachment) {
                ImageAttachment a = (ImageAttachment) m.getAttachment();
                // The image keeps its local path and gets a file URI as its url, whereas the real
                // SDK uploads the file first and sets the url to the copy held by the server.
                if (a.getUrl() == null && a.getPath() != null) a.setUrl(new File(a.getPath()).toURI().toString());
            }
            m.setStatus(MsgStatusEnum.success);
            List<IMMessageImpl> list = session(m.getSessionType(), m.getSessionId());
            list.remove(m);
            list.add(m);
            changed = updateRecents(m);
        }
        if (!changed.isEmpty()) notifyAll(recentObservers, changed);
        return NimFuture.success(null);
    }

    public NimFuture<Void> revoke(IMMessage message) {
        synchronized (this) {
            if (account == null) return NimFuture.failed(CODE_NOT_LOGGED_IN);
            if (message == null) return NimFuture.failed(CODE_NOT_FOUND);
            List<IMMessageImpl> list = sessions.get(key(message.getSessionType(), message.getSessionId()));
            IMMessageImpl stored = null;
            if (list != null) {
                for (IMMessageImpl m : list) {
                    if (m.isTheSame(message)) stored = m;
                }
            }
            if (stored == null) return NimFuture.failed(CODE_NOT_FOUND);
            if (!account.equals(stored.getFromAccount())) {
                TeamImpl t = message.getSessionType() == SessionTypeEnum.Team ? teams.get(message.getSessionId()) : null;
                int check = checkManager(t);
                if (check != 0) return NimFuture.failed(check);
            }
            // No time limit is checked and no revoke notification goes to the other members or to
            // the revoke observers, whereas the real service refuses a revoke once its configured
            // time window has passed.
            list.remove(stored);
            refreshRecents(message.getSessionType(), message.getSessionId());
        }
        return NimFuture.success(null);
    }

    /** Entering a chat clears its unread count, told to the recent-contact observers as the service does. */
    public void setChatting(String account, SessionTypeEnum type) {
        List<RecentContact> cleared = new ArrayList<>();
        synchronized (this) {
            chattingKey = account == null || account.isEmpty() ? null
                    : ("all".equals(account) ? "all" : key(type, account));
            if (chattingKey != null && this.account != null) {
                Map<String, RecentContactImpl> mine = recents.get(this.account);
                if (mine != null) {
                    for (Map.Entry<String, RecentContactImpl> e : mine.entrySet()) {
                        if (("all".equals(chattingKey) || chattingKey.equals(e.getKey())) && e.getValue().getUnreadCount() > 0) {
                            e.getValue().setUnreadCount(0);
                            cleared.add(e.getValue());
                        }
                    }
                }
            }
        }
        if (!cleared.isEmpty()) notifyAll(recentObservers, cleared);
    }

    public synchronized List<IMMessage> query(IMMessage anchor, long toTime, QueryDirectionEnum direction, int limit,
                                              boolean asc, Collection<MsgTypeEnum> types, IMMessageFilter filter) {
        List<IMMessage> out = new ArrayList<>();
        if (anchor == null) return out;
        List<IMMessageImpl> list = sessions.get(key(anchor.getSessionType(), anchor.getSessionId()));
        if (list == null) return out;
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        long at = anchor.getTime();
        List<IMMessageImpl> sorted = new ArrayList<>(list);
        Collections.sort(sorted, Comparator.comparingLong(IMMessageImpl::getTime));
        if (old) Collections.reverse(sorted);
        for (IMMessageImpl m : sorted) {
            if (out.size() >= limit) break;
            if (m.isTheSame(anchor)) continue;
            if (old) {
                if (at > 0 && m.getTime() > at) continue;
                if (toTime > 0 && m.getTime() < toTime) break;
            } else {
                if (m.getTime() < at) continue;
                if (toTime > 0 && m.getTime() > toTime) break;
            }
            if (types != null && !types.contains(m.getMsgType())) continue;
            if (filter != null && filter.shouldIgnore(m)) continue;
            out.add(m);
        }
        Collections.sort(out, Comparator.comparingLong(IMMessage::getTime));
        if (!asc) Collections.reverse(out);
        return out;
    }

    public synchronized IMMessage lastMessage(String sessionId, SessionTypeEnum type) {
        List<IMMessageImpl> list = sessions.get(key(type, sessionId));
        if (list == null || list.isEmpty()) return null;
        IMMessageImpl last = list.get(0);
        for (IMMessageImpl m : list) {
            if (m.getTime() >= last.getTime()) last = m;
        }
        return last;
    }

    public synchronized void clearHistory(String sessionId, SessionTypeEnum type) {
        sessions.remove(key(type, sessionId));
    }

    public synchronized List<RecentContact> recentContacts() {
        List<RecentContact> out = new ArrayList<>();
        Map<String, RecentContactImpl> mine = account == null ? null : recents.get(account);
        if (mine != null) out.addAll(mine.values());
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    public synchronized RecentContact recentContact(String contactId, SessionTypeEnum type) {
        Map<String, RecentContactImpl> mine = account == null ? null : recents.get(account);
        return mine == null ? null : mine.get(key(type, contactId));
    }

    public synchronized NimFuture<Void> deleteRecentContact(String contactId, SessionTypeEnum type) {
        Map<String, RecentContactImpl> mine = account == null ? null : recents.get(account);
        if (mine != null) mine.remove(key(type, contactId));
        return NimFuture.success(null);
    }

    // ---- observers ----

    public void observeReceive(Observer<List<IMMessage>> o, boolean register) {
        register(receiveObservers, o, register);
    }

    public void observeRevoke(Observer<RevokeMsgNotification> o, boolean register) {
        register(revokeObservers, o, register);
    }

    public void observeRecent(Observer<List<RecentContact>> o, boolean register) {
        register(recentObservers, o, register);
    }

    public void observeUserInfo(Observer<List<NimUserInfo>> o, boolean register) {
        register(userInfoObservers, o, register);
    }

    /** A message that reaches this device from the server (another member's, or the team's notification). */
    public void receive(IMMessage message) {
        if (!(message instanceof IMMessageImpl)) return;
        IMMessageImpl m = (IMMessageImpl) message;
        List<RecentContact> changed;
        synchronized (this) {
            if (m.getStatus() == MsgStatusEnum.sending) m.setStatus(MsgStatusEnum.success);
            List<IMMessageImpl> list = session(m.getSessionType(), m.getSessionId());
            list.remove(m);
            list.add(m);
            changed = updateRecents(m);
        }
        notifyAll(receiveObservers, Collections.singletonList((IMMessage) m));
        if (!changed.isEmpty()) notifyAll(recentObservers, changed);
    }

    /** The app's parser of custom attach json (registered through MsgService). */
    public synchronized void setParser(com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** The server posts a custom message as [from] into the team (e.g. the app's backend posting a red packet). */
    public void postCustom(String teamId, String from, String attach) {
        com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser p;
        synchronized (this) {
            p = parser;
        }
        IMMessageImpl m = IMMessageImpl.create(teamId, SessionTypeEnum.Team, from, MsgTypeEnum.custom);
        m.setAttachment(p == null ? null : p.parse(attach));
        receive(m);
    }

    /** Tells this device that a message was revoked by someone else. */
    public void receiveRevoke(IMMessage message, String revokeAccount) {
        synchronized (this) {
            List<IMMessageImpl> list = sessions.get(key(message.getSessionType(), message.getSessionId()));
            if (list != null) list.remove(message);
            refreshRecents(message.getSessionType(), message.getSessionId());
        }
        notifyAll(revokeObservers, new RevokeMsgNotification(message, revokeAccount));
    }

    // ---- internals ----

    private IMMessageImpl notification(TeamImpl team, NotificationAttachment attachment) {
        // sent by the account whose action it tells of (the one joining, leaving, removing or muting)
        IMMessageImpl n = IMMessageImpl.create(team.getId(), SessionTypeEnum.Team, account, MsgTypeEnum.notification);
        n.setAttachment(attachment);
        return n;
    }

    private void deliver(IMMessageImpl notification) {
        receive(notification);
    }

    private List<IMMessageImpl> session(SessionTypeEnum type, String id) {
        String k = key(type, id);
        List<IMMessageImpl> list = sessions.get(k);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(k, list);
        }
        return list;
    }

    /** Puts m as the last message of its session in the list of every account that is in the session. */
    private List<RecentContact> updateRecents(IMMessageImpl m) {
        List<RecentContact> changedForMe = new ArrayList<>();
        String k = key(m.getSessionType(), m.getSessionId());
        for (String a : participants(m)) {
            Map<String, RecentContactImpl> list = recents.get(a);
            if (list == null) {
                list = new LinkedHashMap<>();
                recents.put(a, list);
            }
            RecentContactImpl rc = list.get(k);
            if (rc == null) {
                rc = new RecentContactImpl(m.getSessionId(), m.getSessionType());
                list.put(k, rc);
            }
            rc.setLast(m);
            boolean own = a.equals(m.getFromAccount());
            boolean chatting = a.equals(account) && (k.equals(chattingKey) || "all".equals(chattingKey));
            if (!own && !chatting) rc.setUnreadCount(rc.getUnreadCount() + 1);
            if (a.equals(account)) changedForMe.add(rc);
        }
        return changedForMe;
    }

    private void refreshRecents(SessionTypeEnum type, String id) {
        String k = key(type, id);
        IMMessage last = lastMessage(id, type);
        for (Map<String, RecentContactImpl> list : recents.values()) {
            RecentContactImpl rc = list.get(k);
            if (rc != null) rc.setLast(last);
        }
    }

    private List<String> participants(IMMessageImpl m) {
        List<String> out = new ArrayList<>();
        if (m.getSessionType() == SessionTypeEnum.Team) {
            TeamImpl t = teams.get(m.getSessionId());
            if (t != null) {
                for (TeamMemberImpl member : t.members.values()) {
                    if (member.isInTeam() || isTarget(m, member.getAccount())) out.add(member.getAccount());
                }
            }
        } else {
            if (m.getFromAccount() != null) out.add(m.getFromAccount());
            if (m.getSessionId() != null && !m.getSessionId().equals(m.getFromAccount())) out.add(m.getSessionId());
        }
        return out;
    }

    private static boolean isTarget(IMMessageImpl m, String account) {
        return m.getAttachment() instanceof MemberChangeAttachment
                && ((MemberChangeAttachment) m.getAttachment()).getTargets().contains(account);
    }

    private static String key(SessionTypeEnum type, String id) {
        return type + ":" + id;
    }

    private static ArrayList<String> list(String a) {
        ArrayList<String> l = new ArrayList<>();
        l.add(a);
        return l;
    }

    private <T> void register(List<Observer<T>> observers, Observer<T> o, boolean register) {
        if (o == null) return;
        synchronized (observers) {
            observers.remove(o);
            if (register) observers.add(o);
        }
    }

    private <T> void notifyAll(List<Observer<T>> observers, final T event) {
        final List<Observer<T>> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        if (copy.isEmpty()) return;
        mainHandler().post(() -> {
            for (Observer<T> o : copy) {
                o.onEvent(event);
            }
        });
    }

    private synchronized Handler mainHandler() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }
}
