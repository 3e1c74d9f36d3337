/*
 * Shows a centered home-screen promotion popup filled from a PopupAppBean, and dims the host
 * activity to half alpha while it is up. Tapping the image records a tracking event with the
 * bean's fields, follows its link through JumpKit, restores full alpha and dismisses. The close
 * and skip buttons only restore alpha and dismiss.
 */
package com.dalsalor.zero.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.JumpKit
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.main.PopupAppBean
import app.databinding.DialogHomePopupAppBinding
import app.im.util.setOnClick
import app.util.PackageUtils

class HomePopupDialog(activity: Activity, popBean: PopupAppBean): BTDialog(activity) {
    var activity: Activity = activity
    private var popBean: PopupAppBean? = popBean
    var binding: DialogHomePopupAppBinding? =null

    init {
        binding = DialogHomePopupAppBinding.inflate(layoutInflater)
    }
    companion object{
        /**
         * Builds and shows the dialog in one call, then returns it so the caller can keep a
         * reference.
         */
        fun show(activity:Activity, popBean: PopupAppBean)= HomePopupDialog(activity, popBean)
            .apply {
                show()
            }
    }

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        // Wrap-content in both directions, together with zero decor padding, lets the window take
        // the size of the popup content instead of the default dialog width.
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        //设置弹窗进入退出动画
        window?.setWindowAnimations(R.style.mypopwindow_anim_style)
        // With back-key and outside-touch cancelling turned off, the three click handlers below
        // are the only paths in this class that reset the activity alpha to 1.0.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = DialogHomePopupAppBinding.inflate(LayoutInflater.from(context))
        window?.setGravity(Gravity.CENTER)
        setContentView(binding!!.root)
        PackageUtils.setWindowAlpha(activity, 0.5f)
        // Handing the bean to the binding lets the layout fill its own views from it.
        binding?.popBean = popBean
        binding?.ivPopup?.setOnClick {
             // 埋点
           popBean?.run {
               GGSMD.popupPageViewCount(
                   this.title,
                   this.id,
                   this.linkType,
                   this.jumpurl,
                   this.jumpurl,
                   this.gameId,
                   this.gameName
               )
           }
            // 链接跳转
            JumpKit.jump(activity, popBean!!.linkType, popBean!!.jumpurl, popBean!!.subjectType)
            PackageUtils.setWindowAlpha(activity, 1.0f)
            dismiss()
        }
        binding?.ivClose?.setOnClick {
            //关闭弹窗
            PackageUtils.setWindowAlpha(activity, 1.0f)
            dismiss()
        }
        binding?.tvSkip?.setOnClick {
            //关闭弹窗
            PackageUtils.setWindowAlpha(activity, 1.0f)
            dismiss()
        }
    }
}
