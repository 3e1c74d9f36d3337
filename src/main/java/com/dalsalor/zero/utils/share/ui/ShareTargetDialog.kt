/*
 * Shows the given share targets in a five-column grid and hands the tapped target to callback. A
 * tap runs the callback and then dismisses the dialog. The cancel button only dismisses it. The
 * dialog builds its own view binding, and the base class positions it using the gravity returned
 * here.
 */
package com.dalsalor.zero.utils.share.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import app.databinding.DialogThirdShareBinding
import app.im.util.gridLayoutManager
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.utils.share.ShareTarget
import e.b.e.k.share.target.ShareTargetAdapter

class ShareTargetDialog(
    context: Context,
    private val shareTarget: List<ShareTarget>,
    val callback: (ShareTarget) -> Unit,
): BaseFullScreenDialog<DialogThirdShareBinding>(context){
    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun createBinding(): DialogThirdShareBinding {
        return DialogThirdShareBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvCancel.setOnClick {
            dismiss()
        }

        // The callback runs before dismiss, so the chosen target is delivered even though the
        // dialog closes right after.
        val adapter = ShareTargetAdapter(shareTarget) {
            callback.invoke(it)
            dismiss()
        }

        binding.recyclerView.apply {
            // With five spans, twelve targets lay out as rows of 5, 5 and 2.
            layoutManager =
                gridLayoutManager(spanCount = 5)
            setAdapter(adapter)
        }
    }
}
