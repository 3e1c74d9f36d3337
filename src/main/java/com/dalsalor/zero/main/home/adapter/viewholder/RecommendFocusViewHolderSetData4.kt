/*
 * A (View?) -> Unit click callback built from a nullable KeyGameVoBean; the holder argument is not
 * kept, and invoking it only tests data for null.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.view.View
import app.home.holder.PlaceholderHolder
import com.dalsalor.zero.main.home.model.KeyGameVoBean

class RecommendFocusViewHolderSetData4(private val data: KeyGameVoBean?,
    holder: PlaceholderHolder?) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (data != null) {
        }
    }
}
