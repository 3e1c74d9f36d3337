// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement, see NimStore.java.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamMemberImpl implements TeamMember {
    private final String tid;
    private final String account;
    private TeamMemberType type;
    private boolean inTeam = true;
    private boolean mute;
    private final long joinTime;

    TeamMemberImpl(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        // The join time is taken from this device's clock when the object is built, whereas in the
        // NetEase SDK it is the time the team member record carries.
        this.joinTime = System.currentTimeMillis();
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    @Override
    public boolean isInTeam() {
        return inTeam;
    }

    void setInTeam(boolean inTeam) {
        this.inTeam = inTeam;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public long getJoinTime() {
        return joinTime;
    }
}
