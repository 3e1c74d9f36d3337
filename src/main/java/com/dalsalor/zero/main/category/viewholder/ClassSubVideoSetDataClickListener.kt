/*
 * A click handler for a video category game item that sends the type, game name, game id, a fixed
 * 1, and the tag id and name to GGSMD.classifyGameListClickCount; the clicked view is ignored.
 */
package com.dalsalor.zero.main.category.viewholder

import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.app.core.main.category.viewholder.ClassSubVideoViewHolder

class ClassSubVideoSetDataClickListener(
    private val data: CategoryGameBean?,
    private val type: Int,
    private val gameName: String?,
    private val mTagId: String?,
    private val mTagName: String?,
    private val holder: ClassSubVideoViewHolder,
): (View?)->Unit{

    override fun invoke(view: View?) {
        // With a null bean there is no id to report, so nothing is sent.
        if (data != null) {
            GGSMD.classifyGameListClickCount(type,gameName, data.gameId,1,mTagId,mTagName)
        }
    }
}
