/*
 * Inflates the layout given by getLayoutRes through DataBinding, then calls initView and initData
 * once the view exists. The binding is cleared in onDestroyView, so reading mBinding before
 * onCreateView or after the view is destroyed throws.
 */
package com.dalsalor.zero.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<B : ViewDataBinding> : BTBaseFragment() {

    private var _binding: B? = null
    val mBinding: B
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToParent false, the fragment manager adds the returned root to the container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()
}
