/*
 * Shows a red packet popup dialog and then a floating ball, using data that MainViewModel
 * publishes. Observation starts in the constructor. Each successful non-null result sets hasData
 * and goes to loadPopupIcon, which opens the dialog once Glide has loaded its image. When there is
 * no popup image or floating is off, it shows the ball directly. Closing the dialog shows the
 * ball, and dismiss clears the dialog, binding and hasData together.
 */
package com.dalsalor.zero.main.home.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.databinding.FloatContainerBinding
import app.util.FloatingView
import app.util.StringUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.main.RedPacketPopupBean
import com.dalsalor.zero.dialog.RedPacketDialog
import com.dalsalor.zero.main.home.viewmodel.MainViewModel
import com.dalsalor.zero.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.simple.eventbus.EventBus

class RedPacketManager(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mainViewModel: MainViewModel,
    private val mFloatHelper: FloatingView,
    private val loadedCallback: (has: Boolean) -> Unit,
) {

    private var dialog: RedPacketDialog? = null
    private var redPacketFloatBinding: FloatContainerBinding? = null
    private var hasData: Boolean = false
    private var floatEnabled = true

    init {
        observeData()
    }

    /**
     * Tears down the current dialog and float view, then requests fresh data, which comes back
     * through the observer set up in init.
     */
    fun reset() {
        dismiss()
        mainViewModel.loadRedPacketPopup()
    }

    private fun observeData() {
        mainViewModel.redPacketLiveData.observe(viewLifecycleOwner) {
            if (!it.isFail && it.data != null) {
                hasData = true
                loadPopupIcon(it.data)
            }
        }
    }

    private fun dismiss() {
        // Cleared first so that any showFloatBall started by this teardown, such as from the
        // dialog's dismiss listener, returns early.
        hasData = false
        dialog?.dismiss()
        mFloatHelper.remove()
        dialog = null
        redPacketFloatBinding = null
    }

    private fun loadPopupIcon(bean: RedPacketPopupBean) {
        // If there is a popup image but floating is disabled, the else branch runs, and the ball
        // it shows is hidden at once.
        if (StringUtils.isNotEmpty(bean.popupIcon) && floatEnabled) {
            Glide.with(BTApp.getContext()).load(bean.popupIcon).addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Runs only after the image has loaded through submit, so the dialog never
                    // opens without it. A failed load shows neither the dialog nor the ball.
                    TaskUtils.post2 {
                        showDialog(bean)
                    }
                    return false
                }
            }).submit()
        } else {
            showFloatBall(bean)
        }
    }

    private fun showDialog(bean: RedPacketPopupBean) {
        val dialog = RedPacketDialog(context, bean.popupIcon)
        this.dialog = dialog
        dialog.setOnDismissListener {
            // Clearing popupIcon makes a later loadPopupIcon for this same bean go to the float
            // ball instead of reopening the dialog.
            showFloatBall(bean)
            // 置空防止再次弹出
            bean.popupIcon = ""
        }
        dialog.show()
        GGSMD.showRedPacketPopTrack()
    }

    /**
     * 点击 红包弹窗 关闭后会走 float ball 显示
     */
    private fun showFloatBall(bean: RedPacketPopupBean) {
        if (!hasData) return
        loadedCallback.invoke(true)
        val binding = FloatContainerBinding.inflate(LayoutInflater.from(context)).apply {
            Glide.with(BTApp.getContext()).load(bean.floatBallIcon).into(ivFloat)
        }.also { redPacketFloatBinding = it }
        mFloatHelper.show(binding.root, context)
        // The helper's dismiss callback records a click track and posts an empty event tagged
        // home_welfare.
        mFloatHelper.setDismissCallback {
            GGSMD.clickRedPacketFloatTrack(1)
            EventBus.getDefault().post("", "home_welfare")
        }
        // When floating is off, the ball is still created and handed to the float helper, but only
        // hidden.
        if (!floatEnabled) {
            mFloatHelper.hide()
        }
    }

    /**
     * Only later loadPopupIcon and showFloatBall calls read this, so a ball already on screen
     * stays visible.
     */
    fun setFloatEnabled(enabled: Boolean) {
        this.floatEnabled = enabled
    }

}
