// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement; hands each call on to NimStore.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * This stub offers only team and member queries, quitting, muting and member removal, while the
 * NetEase TeamService also creates teams, adds members and updates team fields.
 */
public class TeamServiceImpl implements TeamService {
    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        return NimFuture.success(NimStore.get().myTeams());
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = NimStore.get().touchTeam(teamId);
        return team == null ? NimFuture.failed(NimStore.CODE_TEAM_NOT_FOUND) : NimFuture.success(team);
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return NimStore.get().touchTeam(teamId);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        if (NimStore.get().touchTeam(teamId) == null) return NimFuture.failed(NimStore.CODE_TEAM_NOT_FOUND);
        return NimFuture.success(NimStore.get().members(teamId));
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return NimStore.get().member(teamId, account);
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        return NimStore.get().quitTeam(teamId);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return NimStore.get().muteTeam(teamId, notifyType);
    }

    @Override
    public InvocationFuture<Void> removeMembers(String teamId, List<String> members) {
        return NimStore.get().removeMembers(teamId, members);
    }

    @Override
    public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        return NimStore.get().muteTeamMember(teamId, account, mute);
    }
}
