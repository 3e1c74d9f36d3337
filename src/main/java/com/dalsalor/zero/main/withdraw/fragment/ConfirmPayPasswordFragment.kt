/*
 * Second step of the pay-password flow: collects the repeated six-digit password and hands it to a
 * view model scoped to the host activity, so it shares state with the fragment that took the first
 * entry. The next button is enabled only at exactly six characters, and each emission of the view
 * model's timestamp clears the field and hides the keyboard.
 */
package com.dalsalor.zero.main.withdraw.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentConfirmPayPasswordBinding
import app.im.util.setOnClick
import app.profit.viewmodel.UpdatePayPasswordViewModel as SetPayPasswordViewModel
import app.util.KeyboardUtils
import com.dalsalor.zero.base.BTBaseFragment

class ConfirmPayPasswordFragment : BTBaseFragment() {
    private lateinit var binding: FragmentConfirmPayPasswordBinding
    /**
     * Activity-scoped, so SetPayPasswordFragment in the same activity gets this same instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[SetPayPasswordViewModel::class.java] }

    private fun initNextButton() {
        binding.tvNextStep.setOnClick {
            viewModel.setConfirmPassword(binding.etInput.text.toString())
        }
    }

    private fun observeResult() {
        // The emitted value is ignored; any emission is treated as a signal to reset the input.
        viewModel.timestamp.observe(viewLifecycleOwner) {
            binding.etInput.setText("")
            KeyboardUtils.hideSoftInput(binding.etInput)
        }
    }

    private fun initInputWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNextStep.isEnabled = binding.etInput.length() == 6
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConfirmPayPasswordBinding.inflate(layoutInflater)

        initInputWatcher()
        initNextButton()
        observeResult()

        return binding.root
    }
}
