/*
 * A BaseVideoController whose only customization is the layout it inflates; all control behavior
 * comes from the base class.
 */
package com.dalsalor.zero.custom.dkplayer.banner

import android.content.Context
import android.util.AttributeSet

import com.dalsalor.huli.R

import xyz.doikki.videoplayer.controller.BaseVideoController

class BannerVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr) {
    override fun getLayoutId(): Int {
        return R.layout.layout_banner_video_controller
    }

}
