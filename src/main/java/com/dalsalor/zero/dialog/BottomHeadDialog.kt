package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogBottomheadBinding
import app.im.util.setOnClick

/**
 * Avatar sheet of the profile screen. The chosen option goes to the listener: 0 view the avatar
 * full size, 1 take a photo, 2 pick from the gallery; the listener closes the sheet.
 */
class BottomHeadDialog(context: Context, private val listener: OnOptionSelectListener) : BTDialog(context) {

    interface OnOptionSelectListener {
        fun onOptionSelect(option: Int)
    }

    private val binding = DialogBottomheadBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvViewBig.setOnClick {
            listener.onOptionSelect(OPTION_VIEW)
        }
        binding.tvCamera.setOnClick {
            listener.onOptionSelect(OPTION_CAMERA)
        }
        binding.tvAlbum.setOnClick {
            listener.onOptionSelect(OPTION_ALBUM)
        }
        binding.tvCancel.setOnClick {
            dismiss()
        }
    }

    companion object {
        const val OPTION_VIEW = 0
        const val OPTION_CAMERA = 1
        const val OPTION_ALBUM = 2
    }
}
