/*
 * Shows one game role's name and its server line, and on tap opens that role's game page and
 * records a click event.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGameUserBinding
import app.im.util.setOnClick
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.bean.game.MyGameRoleResult
import com.dalsalor.zero.main.game.activity.GameInfoActivity

/**
 * 角色列表相关viewholder
 */
class RoleViewHolder(var binding: ItemGameUserBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * Set by bind; the listener attached once in init reads it when clicked.
     */
    private lateinit var model : MyGameRoleResult

    init {
        initView()
    }

    private fun initView() {
        binding.root.setOnClick {
            GameInfoActivity.jump(itemView.context, model.gameId)
            GGSMD.trackMyGameClickEvent(model.gameName, model.gameId)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(model:MyGameRoleResult){
        this.model = model
        binding.tvRoleName.text = model.roleName
        // Joins the server name and level into one line: server S1 at level 30 shows as "S1 |
        // Lv.30".
        binding.tvServer.text = model.serverName +" | "+"Lv."+model.level
    }
}
