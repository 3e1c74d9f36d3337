/*
 * Binds one row for a game the user has: the game's data-bound fields, a played-time label and a
 * nested list of that game's roles. The nested adapter is built once over a single roles list that
 * bind clears and refills, so recycling the holder never replaces the inner adapter. Click
 * listeners are attached once in init and read the model field when clicked, so they act on
 * whichever game was bound last. The RecycledViewPool passed in lets the inner lists of different
 * rows reuse role item views.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMyGameInfoBinding
import app.im.util.getFormattedString
import app.im.util.setOnClick
import app.common.ViewClickListener
import app.shared.core.ui.user.game.GameRoleAdapter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.game.MyGameResult
import com.dalsalor.zero.bean.game.MyGameRoleResult
import com.dalsalor.zero.main.game.activity.GameCommentActivity
import com.dalsalor.zero.main.game.activity.GameInfoActivity

class GameViewHolder(var binding: ItemMyGameInfoBinding,
                     pool: RecyclerView.RecycledViewPool) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared by reference with the adapter below; bind changes it in place and then notifies the
     * adapter, so the list itself must never be reassigned.
     */
    private var roles = arrayListOf<MyGameRoleResult>()
    private var adapter = GameRoleAdapter(roles)
    /**
     * Set by bind; the click handlers from initView read it, so bind must run before any click can
     * be handled.
     */
    private lateinit var model : MyGameResult

    init {
        initView()
        //设置一级布局属性
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context) //layoutManager
        binding.recyclerView.adapter = adapter //设置adapter
        // Keeps the inner list out of nested scrolling, so scroll gestures stay with the outer
        // list.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setRecycledViewPool(pool)
    }


    /**
     * Splits a count of seconds into hours and minutes, drops leftover seconds and skips any zero
     * part: 3725 gives 1 hour plus 2 minutes, and 59 gives an empty string.
     */
    private fun formatTime(time: Long): String{
        val hours = time / 3600
        val minutes = (time % 3600) / 60
        val stringBuilder = StringBuilder()
        if (hours > 0){
            stringBuilder.append(itemView.context.getString(R.string.hour, hours.toString()))
        }
        if (minutes > 0){
            stringBuilder.append(itemView.context.getString(R.string.min, minutes.toString()))
        }
        return stringBuilder.toString()
    }


    private fun initView() {
        // The !! assumes the click callback always passes the clicked view.
        binding.tvWriteComment.setOnClick {
            GameCommentActivity.start(
                it!!.context,
                getFormattedString(R.string.comment_title, model.gameName),
                model.gameId,
                model.gameName)
        }
        binding.root.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View?) {
                GameInfoActivity.jump(itemView.context, model.gameId)
                GGSMD.trackMyGameClickEvent(model.gameName, model.gameId)
            }
        })
    }


    fun bind(model: MyGameResult) {
        this.model = model
        binding.model = model
        binding.executePendingBindings()
        val timeStr = formatTime(model.gameTimes)
        // Empty text means under one minute in total; the label is cleared so a recycled row does
        // not keep the previous game's time.
        if (timeStr.isNotEmpty()){
            binding.tvTime.text = itemView.context.getString(R.string.game_timed,timeStr)
        }else{
            binding.tvTime.text = ""
        }
        roles.clear()
        roles.addAll(model.gameRoleData)

        // Full refresh, because the whole role list has just been replaced.
        adapter.notifyDataSetChanged()
        if (roles.size == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.line.visibility = View.GONE
        }else{
            // The list is hidden only when an earlier bind on this recycled holder showed a game
            // with no roles, so visibility is restored only in that case.
            if (binding.recyclerView.visibility != View.VISIBLE){
                binding.recyclerView.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
            }
        }
    }
}
