/*
 * A VideoView bound to IjkPlayer that adds one method to set the background drawable of the
 * inherited mPlayerContainer; passing null removes that background.
 */
package com.dalsalor.zero.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import xyz.doikki.videoplayer.ijk.IjkPlayer
import xyz.doikki.videoplayer.player.VideoView

class BannerPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView<IjkPlayer>(context, attrs, defStyleAttr) {

    fun setBackGroundDrawable(drawable: Drawable?){
        mPlayerContainer.background = drawable
    }
}
