package app.client.core.databinding

import android.view.ViewGroup
import com.dalsalor.zero.bean.details.GameTagListBean

/**
 * Fills the tag row of the game detail header: one view per tag, in list order, replacing the
 * views of the previous bind.
 */
object GameTagsHelper {

    @JvmStatic
    fun setGameTags(container: ViewGroup, tags: List<GameTagListBean>?) {
        container.removeAllViews()
        tags?.forEach {
            container.addView(it.getView(container.context))
        }
    }
}
