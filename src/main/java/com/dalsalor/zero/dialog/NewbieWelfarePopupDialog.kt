/*
 * A centered, non-cancelable popup for new users, built from a PopV3Bean and opened through the
 * companion show. onCreate reports a view count through GGSMD, sizes and animates the window,
 * inflates the layout and dims the host activity to alpha 0.5. Each of the two buttons reports its
 * own click count, may open WebActivity with a fixed page, restores alpha 1.0 and dismisses.
 */
package com.dalsalor.zero.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.lib.databinding.DialogNewbieWelfarePopupBinding
import app.im.util.setOnClick
import app.util.PackageUtils
import app.util.ToastUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.main.PopV3Bean
import com.dalsalor.zero.main.web.WebActivity
import app.im.util.getStringRes

class NewbieWelfarePopupDialog protected constructor(activity: Activity, popBean: PopV3Bean) : BTDialog(activity) {
    private var binding: DialogNewbieWelfarePopupBinding? = null
    var activity: Activity? = activity
    private var popBean: PopV3Bean? = popBean

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GGSMD.homeNewUserVoucherPageViewCount()

        val dialogWindow = window
        if (dialogWindow != null) {
            // Clears the decor view's padding so the wrapped window size follows the content
            // layout.
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style)
        }
        // With back presses and outside touches both disabled, the two button handlers below are
        // the paths here that close it, and each restores the activity alpha before dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = DialogNewbieWelfarePopupBinding.inflate(LayoutInflater.from(activity))
        dialogWindow?.setGravity(Gravity.CENTER)
        setContentView(binding!!.root)
        PackageUtils.setWindowAlpha(activity!!, 0.5f)

        binding?.ivClose?.setOnClick {
            GGSMD.homeNewUserVoucherCloseButtonClickCount()

            // The close button still opens the web page when zeroBorn is true; otherwise it only
            // shows the newcomer tip toast.
            if (popBean?.zeroBorn!!) {
                WebActivity.jump(activity, "https://share.portal.example/activity/648-area")
            } else {
                ToastUtils.show(activity, getStringRes(R.string.newcomer_red_envelope_tips))
            }

            PackageUtils.setWindowAlpha(activity!!, 1.0f)
            dismiss()
        }

        binding?.btnReceive?.setOnClick {
            GGSMD.homeNewUserVoucherReceiveButtonClickCount()

            WebActivity.jump(activity, "https://share.portal.example/activity/648-area")
            PackageUtils.setWindowAlpha(activity!!,  1.0f)
            dismiss()
        }
    }

    companion object {
        /**
         * Builds and shows the popup for the home page's popup V3 result.
         */
        fun show(activity: Activity, popBean: PopV3Bean) = NewbieWelfarePopupDialog(activity, popBean).apply { show() }
    }
}
