/*
 * Shows a paged list of balance records filtered by one WithdrawDetailType read from the fragment
 * arguments. lazyLoad asks the view model to refresh and the footer callback asks for the next
 * page; both results arrive through recordResult, where appendPage merges each page into the list
 * the adapter was built on. A first page replaces the current rows, later pages are appended.
 */
package com.dalsalor.zero.main.withdraw.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentWithdrawDetailBinding
import app.profit.decor.ListDividerDecoration
import app.profit.viewmodel.ProfitRecordViewModel
import app.ui.callback.ActionCallback
import app.ui.withdraw.adapter.WithdrawDetailAdapter
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean
import com.dalsalor.zero.enums.WithdrawDetailType

class WithdrawDetailFragment : BTBaseFragment() {

    private lateinit var binding: FragmentWithdrawDetailBinding

    /**
     * Passed to the adapter at construction and mutated in place here, each change followed by the
     * matching adapter notification.
     */
    private var records: MutableList<ProfitWithdrawRecordBean> = mutableListOf()
    private var adapter = WithdrawDetailAdapter(records)
    private var type: WithdrawDetailType = WithdrawDetailType.ALL

    private val viewModel: ProfitRecordViewModel by viewModels()

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ListDividerDecoration())
        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModel.loadNextPage(type.type)
            }
        })
    }

    private fun observeData() {
        viewModel.recordResult.observe(viewLifecycleOwner){
            // On failure the error view is shown only when the base class reports loading; the
            // toast appears in every failure case.
            if (!it.isSuccess) {
                if (isLoading()) {
                    showErrorView()
                }
                showToast(it.message)
                return@observe
            }
            appendPage(it.data)
            hideLoadingView()
        }
    }

    private fun appendPage(data: PageData<ProfitWithdrawRecordBean>) {
        // A first page clears old rows; when the list is already empty the clear and full notify
        // are skipped.
        if (data.isFirst && records.isNotEmpty()) {
            records.clear()
            adapter.notifyDataSetChanged()
        }
        // Start index for the insert notification, e.g. 20 existing rows plus a 10-item page
        // notifies positions 20 through 29.
        val size = records.size
        records.addAll(data.result)
        adapter.notifyItemRangeInserted(size, data.result.size)
        adapter.setLoading(data.isLast)
    }

    private fun initData() {
        // newInstance always puts the type in the arguments; with no arguments the type stays ALL.
        if (arguments != null) {
            val value = arguments?.getSerializable("type") as WithdrawDetailType
            type = value
        }
        observeData()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.refresh(type.type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWithdrawDetailBinding.inflate(inflater)
        setupRecycler()
        initData()
        return binding.root
    }

    companion object {
        fun newInstance(type: WithdrawDetailType): WithdrawDetailFragment {
            return WithdrawDetailFragment().also {
                it.arguments = Bundle().also {
                    it.putSerializable("type", type)
                }
            }
        }
    }
}
