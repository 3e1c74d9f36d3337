/*
 * Shows an image loaded from url in a dialog stretched to fill the screen. The binding is inflated
 * at construction and attached in onCreate, where the image is loaded and the click handlers are
 * set. The handler on d records a tracking call, posts an event tagged home_welfare on the default
 * EventBus, then dismisses; the one on b only dismisses.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.bumptech.glide.Glide
import app.core.ui.databinding.PopRedPacketBinding as DialogRedPacketBinding
import app.im.util.setOnClick
import org.simple.eventbus.EventBus

class RedPacketDialog(context: Context, private val url: String) :
    Dialog(context, R.style.customDialog_1) {


    private var binding =
        DialogRedPacketBinding.inflate(LayoutInflater.from(context))

    private fun initListener(){
        binding.b.setOnClick {
            dismiss()
        }

        binding.d.setOnClick {
            // 点击查看红包详情
            GGSMD.clickRedPacketDetailTrack()
            EventBus.getDefault().post("", "home_welfare")
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Writing the attributes back to window makes the MATCH_PARENT size apply; with no window
        // nothing changes.
        with(window?.attributes) {
            this?.width = LinearLayout.LayoutParams.MATCH_PARENT
            this?.height = LinearLayout.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }
        Glide.with(binding.c).load(url).dontAnimate().into(binding.c)
        initListener()
    }




}
