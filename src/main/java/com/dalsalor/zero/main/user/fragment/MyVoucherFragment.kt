/*
 * Shows one category of the user's vouchers in a vertical list, chosen by the integer type passed
 * to newInstance. initView builds the adapter over a local list, while lazyLoad and onRetry ask
 * VoucherViewModel for that type. The observer set up in initData then refills the list or shows
 * an empty or error view. The adapter must exist before the first result arrives, because the
 * observer notifies it.
 */
package com.dalsalor.zero.main.user.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.FragmentMyVoucherBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.client.core.ui.voucher.adapter.VoucherAdapter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.user.viewmodel.VoucherViewModel

class MyVoucherFragment : BaseBindingFragment<FragmentMyVoucherBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(type: Int): MyVoucherFragment {
            return MyVoucherFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }

    }

    private val viewModel by viewModels<VoucherViewModel>()
    private val vouchers = mutableListOf<VoucherBase>()

    lateinit var mVoucherAdapter: VoucherAdapter

    private val mType by lazy {
        // Falls back to 0 when no arguments were set, and a type of 0 then shows the expired empty
        // message.
        arguments?.getInt("type") ?: 0
    }

    override fun initView() {

        // The adapter gets the type shifted down by one, so type 1 becomes 0 and type 2 becomes 1.
        mVoucherAdapter = VoucherAdapter(vouchers, mType - 1)

        mBinding.recyclerView.run {
            layoutManager = verticalLayoutManager()
            adapter = mVoucherAdapter
        }

    }

    override fun initData() {
        viewModel.getVouchersLiveData().observe(this) {
            if (it.isSuccess) {
                if (it.data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    hideLoadingView()
                    // The list is refilled in place and the whole adapter is refreshed, so each
                    // result replaces the previous one instead of appending to it.
                    vouchers.clear()
                    vouchers.addAll(it.data)
                    mVoucherAdapter.notifyDataSetChanged()
                }
            } else {
                showErrorView()
                showToast(it.message)
            }
        }
    }

    private fun showEmptyState() {
        when (mType) {
            1 -> {
                showEmptyView(
                    getStringRes(R.string.no_available_voucher),
                    getDrawableRes(R.drawable.bg_empty)
                )
            }
            2 -> {
                showEmptyView(
                    getStringRes(R.string.no_used_voucher),
                    getDrawableRes(R.drawable.bg_empty)
                )
            }
            else -> {
                showEmptyView(
                    getStringRes(R.string.no_expired_voucher),
                    getDrawableRes(R.drawable.bg_empty)
                )
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_voucher
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.getMyVoucher(mType)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The same type is sent to the view model as the voucher status filter.
        viewModel.getMyVoucher(mType)
    }

}
