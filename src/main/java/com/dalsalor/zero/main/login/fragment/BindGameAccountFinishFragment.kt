/*
 * This is the last screen of the account binding flow. It inflates its layout, and its finish
 * button closes the whole hosting activity, not just this fragment. SelectGameAccountFragment
 * shows it in place of itself after a type 1 login succeeds.
 */
package com.dalsalor.zero.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.core.databinding.BindGameAccountFinishBinding
import app.im.util.setOnClick
import com.dalsalor.zero.base.BTBaseFragment

class BindGameAccountFinishFragment : BTBaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: BindGameAccountFinishBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindGameAccountFinishBinding.inflate(inflater, container, false)

        binding.btnFinish.setOnClick {
            requireActivity().finish()
        }

        return binding.root
    }

    companion object {
        /**
         * Needs no arguments, unlike SelectGameAccountFragment, which needs LoginData.
         */
        fun createFragment(): Fragment {
            return BindGameAccountFinishFragment()
        }
    }
}
