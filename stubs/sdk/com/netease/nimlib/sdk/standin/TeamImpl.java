// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement, see NimStore.java.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.LinkedHashMap;
import java.util.Map;

/** A team, its members, and each member's notify setting. Seen from the account logged in now. */
public class TeamImpl implements Team {
    private final String id;
    private String name;
    private String icon;
    private String creator;
    private String extServer;
    private boolean allMute;
    final Map<String, TeamMemberImpl> members = new LinkedHashMap<>();
    final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new LinkedHashMap<>();

    TeamImpl(String id) {
        this.id = id;
        this.name = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    @Override
    public int getMemberCount() {
        synchronized (NimStore.get()) {
            int n = 0;
            for (TeamMember m : members.values()) {
                if (m.isInTeam()) n++;
            }
            return n;
        }
    }

    @Override
    public boolean isMyTeam() {
        synchronized (NimStore.get()) {
            TeamMemberImpl m = members.get(NimStore.get().getAccount());
            return m != null && m.isInTeam();
        }
    }

    @Override
    public boolean isAllMute() {
        return allMute;
    }

    public void setAllMute(boolean allMute) {
        this.allMute = allMute;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        synchronized (NimStore.get()) {
            TeamMessageNotifyTypeEnum t = notifyTypes.get(NimStore.get().getAccount());
            return t == null ? TeamMessageNotifyTypeEnum.All : t;
        }
    }

    @Override
    public String getExtServer() {
        return extServer;
    }

    public void setExtServer(String extServer) {
        this.extServer = extServer;
    }
}
