/*
 * A (View?) -> Unit click callback holding a nullable MarkerInterface and KeyGameVoBean; the
 * holder argument is not kept, and invoking it only tests click for null.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.View
import app.home.adapter.MarkerInterface
import app.home.holder.PlaceholderHolder
import com.dalsalor.zero.main.home.model.KeyGameVoBean

class RecommendFocusViewHolderSetData5(private val click: MarkerInterface?,
    holder: PlaceholderHolder?,
    private val data: KeyGameVoBean?) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (click != null) {
        }
    }
}
