package app.core.common.databinding

import com.dalsalor.zero.custom.TagFlowLayout

/**
 * Binding helpers of the search screens.
 */
object SearchBindingAdapter {

    /**
     * Shows the words as tags, in list order, so a tapped tag's position indexes the same list.
     */
    @JvmStatic
    fun setTags(layout: TagFlowLayout, tags: List<String>) {
        layout.setTags(tags)
    }
}
