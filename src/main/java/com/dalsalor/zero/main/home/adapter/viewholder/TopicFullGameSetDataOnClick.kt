/*
 * Acts as a (View?) -> Unit click callback: each invocation ignores the view and passes the held
 * placeholder holder and data to PlaceholderViewHolder.bindData.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.zero.bean.details.ContentListDataBean
import app.home.holder.PlaceholderViewHolder

class TopicFullGameSetDataOnClick(
    placeholderViewHolder: PlaceholderViewHolder,
    private val data: ContentListDataBean
) : (View?) -> Unit {

    private var holder: PlaceholderViewHolder? = placeholderViewHolder

    override fun invoke(p1: View?) {
        PlaceholderViewHolder.bindData(holder, data)
    }
}
