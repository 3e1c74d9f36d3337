package app.lib.core.main.game.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.im.util.dpToPx
import app.im.util.getColorRes
import app.im.util.getStringRes
import com.dalsalor.huli.R

/**
 * The IM guide on the game detail: a bubble over the group-chat entry that stays while the
 * countdown runs and goes away when it reaches 0, or on a tap.
 */
class ImGuideWindow(private val gameId: Int, private val gameName: String) {

    private var guideView: TextView? = null

    fun show(activity: AppCompatActivity, countdown: LiveData<Long>, container: ViewGroup) {
        val view = TextView(activity).apply {
            text = getStringRes(R.string.im_guide_tip)
            setTextColor(getColorRes(R.color.white))
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(10.dpToPx, 6.dpToPx, 10.dpToPx, 6.dpToPx)
            setBackgroundResource(R.drawable.shape_im_guide)
            setOnClickListener { dismiss() }
        }
        guideView = view
        container.addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        countdown.observe(activity) { left ->
            if (left != null && left <= 0L) {
                dismiss()
            }
        }
    }

    fun dismiss() {
        val view = guideView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        guideView = null
    }
}
