/*
 * Shows a title and a text listing games where the current coin or coupon cannot be used, with a
 * confirm button that closes it. The binding is inflated when the dialog is constructed. onCreate
 * sets it as the content view, widens the window, then wires the listener and fills the texts.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.client.core.databinding.DialogForbidGameBinding
import app.im.util.getStringRes
import app.im.util.setOnClick as onClick
import com.dalsalor.huli.R
import com.dalsalor.zero.enums.InvestCardType

/**
 * 当前礼包/券不能使用
 */
class ForbidGameDialog(
    context: Context,
    private var content: String,
    var cardType: Int,
    var amount: Int,
) :
    Dialog(context, R.style.customDialog_1) {
    /**
     * Inflated eagerly, so the views exist before onCreate attaches them.
     */
    var binding = DialogForbidGameBinding.inflate(LayoutInflater.from(context))

    private fun bindContent() {
        binding.tvContent.text = content

        // Only InvestCardType.ZERO's type selects the coin title. Every other cardType value,
        // including unknown ones, gets the coupon title.
        binding.tvTitle.text = if(cardType == InvestCardType.ZERO.type) getStringRes(R.string.coin_unavailable_games_list)
        else getStringRes(R.string.coupon_unavailable_games_list)
    }

    private fun initListener() {
        binding.tvConfirm.onClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The attributes are read, edited and assigned back. MATCH_PARENT width with WRAP_CONTENT
        // height makes the dialog span the screen width and fit its content.
        val wl = window?.attributes
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wl
        initListener()
        bindContent()
    }
}
