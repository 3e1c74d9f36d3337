/*
 * First step of the pay-password flow: takes a six-digit password and passes it to the
 * activity-scoped view model shared with ConfirmPayPasswordFragment. The next button stays
 * disabled until the field holds exactly six characters, and unlike the confirm step this fragment
 * observes nothing from the view model.
 */
package com.dalsalor.zero.main.withdraw.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentSetPayPasswordBinding
import app.im.util.setOnClick
import app.profit.viewmodel.UpdatePayPasswordViewModel as SetPayPasswordViewModel
import app.util.KeyboardUtils
import com.dalsalor.zero.base.BTBaseFragment

class SetPayPasswordFragment : BTBaseFragment() {
    private lateinit var binding: FragmentSetPayPasswordBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[SetPayPasswordViewModel::class.java] }


    private fun initNextButton() {
        binding.tvNextStep.setOnClick {
            viewModel.setNewPassword(binding.etInput.text.toString())
        }
    }

    private fun initInputWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Checked after every edit, so deleting one digit from six disables the button
                // again; five or seven characters both leave it disabled.
                binding.tvNextStep.isEnabled = binding.etInput.length() == 6
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetPayPasswordBinding.inflate(layoutInflater)

        initInputWatcher()
        initNextButton()

        // Called while the view is still being created, before it is attached to a window.
        KeyboardUtils.hideSoftInput(binding.etInput)
        return binding.root
    }
}
