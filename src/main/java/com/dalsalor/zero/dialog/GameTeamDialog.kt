/*
 * Lists groups in a vertical RecyclerView under a title and reports the tapped position back to
 * the caller. GameTeamAdapter receives lambdas instead of the list: one for the item count and one
 * for the name at a position, plus onItemClick unchanged.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogGameTeamBinding
import app.comment.adapter.GameTeamAdapter
import chat.decoration.ListSpacingDecoration
import app.im.util.verticalLayoutManager
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.GameTeamBean

/**
 * 选择游戏专属群的弹窗
 */
class GameTeamDialog<T>(
    context: Context,
    private val title: String,
    private val items: List<T>,
    private val onItemClick: (Int) -> Unit
) : BaseFullScreenDialog<DialogGameTeamBinding>(context, 0) {
    override fun createBinding(): DialogGameTeamBinding = DialogGameTeamBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvTitle.text = title

        // The adapter never sees T. Names are resolved here through getRoomName, so the list can
        // hold either bean type.
        val gameTeamAdapter = GameTeamAdapter(
            {
                items.size
            }, {
                getRoomName(it)
            }, onItemClick
        )
        binding.rvTeam.run {
            layoutManager = verticalLayoutManager()
            adapter = gameTeamAdapter
            addItemDecoration(ListSpacingDecoration())
        }
    }

    /**
     * GameTeamBean and EnterTeamBean both supply roomName. Any other element type shows an empty
     * name instead of failing. position must lie within items, because items[position] throws
     * otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getRoomName(position: Int) = when (val item = items[position]) {
        is GameTeamBean -> item.roomName
        is EnterTeamBean -> item.roomName
        else -> ""
    }
}
