/*
 * Callback taking a CommonDialog: it posts the team's game id (null if there is no team extension)
 * under the "exit_group_chat" EventBus tag, notifies the view model, then finishes the chat
 * screen.
 */
package com.dalsalor.zero.main.im.activity

import com.dalsalor.zero.dialog.CommonDialog
import org.simple.eventbus.EventBus

class ExitTeamHandler(private val activity: ChatActivity) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        EventBus.getDefault().post(activity.teamExtension?.gameId, "exit_group_chat")
        activity.viewModel.onExitTeam()
        activity.finish()
    }
}
