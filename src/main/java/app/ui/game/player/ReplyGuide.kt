/*
 * Builds the guide on demand and attaches it straight to the window's decor view, so it covers the
 * whole screen without changing the screen's layout. show() picks the highlighted view, gives the
 * GuideLayout that view's bounds, then places the tip and button column just below those bounds.
 * show() and dismiss() share guideLayout, which tracks whether a guide is attached. A second
 * show() does nothing while one is up, and show() works again after dismiss().
 */
package app.ui.game.player

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ActivityCommitCommentBinding
import app.im.util.dpToPx
import app.im.util.getColorRes
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.custom.guide.GuideLayout

/**
 * First-visit guide of the write-comment screen: a dark mask over the whole window with the
 * comment/strategy switch cut out (the rating bar when the switch is hidden), a tip below it and
 * an "I know" button that removes the mask.
 */
class ReplyGuide(private val activity: Activity, private val binding: ActivityCommitCommentBinding) {

    /**
     * Non-null exactly while a guide is attached to the decor.
     */
    private var guideLayout: GuideLayout? = null

    fun show() {
        if (guideLayout != null) {
            return
        }
        val decor = activity.window.decorView as ViewGroup
        // The target must already be laid out. Before layout its width and height are 0, so the
        // cut-out rect would be empty.
        val target: View = if (binding.commentTypeLayout.visibility == View.VISIBLE) {
            binding.commentTypeLayout
        } else {
            binding.ratingBar
        }
        val guide = GuideLayout(activity)
        guide.rect = targetRect(target, decor)

        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        content.addView(TextView(activity).apply {
            text = getStringRes(R.string.comment_guide_tip)
            setTextColor(getColorRes(R.color.white))
            textSize = 14f
            gravity = Gravity.CENTER
        })
        content.addView(TextView(activity).apply {
            text = getStringRes(R.string.i_know)
            setTextColor(getColorRes(R.color.white))
            textSize = 14f
            setPadding(16.dpToPx, 8.dpToPx, 16.dpToPx, 8.dpToPx)
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = 12.dpToPx })

        // Example: a rect bottom of 420 px at density 3 puts the content's top at 420 + 36 = 456
        // px. The 0 fallback only covers the nullable type, because rect was set just above.
        val top = (guide.rect?.bottom ?: 0) + 12.dpToPx
        guide.addView(content, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = top })
        decor.addView(guide, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        guideLayout = guide
    }

    fun dismiss() {
        // Detaches from whatever parent the guide has, then clears the reference, so repeated taps
        // or calls are harmless.
        val guide = guideLayout ?: return
        (guide.parent as? ViewGroup)?.removeView(guide)
        guideLayout = null
    }

    /**
     * The target's bounds in the decor view's coordinates.
     */
    private fun targetRect(target: View, decor: View): Rect {
        val targetLoc = IntArray(2)
        val decorLoc = IntArray(2)
        target.getLocationInWindow(targetLoc)
        decor.getLocationInWindow(decorLoc)
        // Subtracting the decor's own window offset turns window coordinates into decor
        // coordinates. Example: target at (24, 300), decor at (0, 0) gives the rect (24, 300,
        // 24+w, 300+h).
        val left = targetLoc[0] - decorLoc[0]
        val top = targetLoc[1] - decorLoc[1]
        return Rect(left, top, left + target.width, top + target.height)
    }
}
