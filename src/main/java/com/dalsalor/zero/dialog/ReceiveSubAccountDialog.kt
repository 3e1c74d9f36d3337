/*
 * Lets the user pick one sub-account from a list and hands it to callback on confirm. onCreate
 * first marks each bean whose isDefaultAccount() is true as selected, then initView builds the
 * adapter, so the first bind shows those defaults. Selection lives in the beans' own isSelected
 * flags, so the caller's objects are changed in place. The adapter's click lambda keeps one
 * selection; the handler on e reads it back.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import app.databinding.DialogSubaccountReceiveBinding
import app.im.adapter.SubAccountAdapter
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.im.util.verticalLayoutManager
import app.util.ToastUtils

/**
 * 选择默认子账号 dialog
 *
 * @property subAccounts 子账号列表
 * @property callback 确认后的回调
 */
class ReceiveSubAccountDialog(
    context: Context,
    private val subAccounts: List<ReceivableSubAccountBean>,
    private val callback: (ReceivableSubAccountBean) -> Unit
) : BaseFullScreenDialog<DialogSubaccountReceiveBinding>(context) {

    /**
     * Assigned in initView; the click lambda reads it only when a row is clicked, which is after
     * assignment.
     */
    private lateinit var subAccountAdapter: SubAccountAdapter

    override fun createBinding() =
        DialogSubaccountReceiveBinding.inflate(LayoutInflater.from(context))

    private fun initView() {
        subAccountAdapter = SubAccountAdapter(subAccounts) {
            // Single-select: with the default at row 1, clicking row 2 sets 2, clears 1 and
            // notifies both, while row 0 is untouched because only rows whose flag changes are
            // notified.
            subAccounts.forEachIndexed { index, receivableSubAccountBean ->
                if (index == it) {
                    receivableSubAccountBean.isSelected = true
                    subAccountAdapter.notifyItemChanged(it)
                } else {
                    if (subAccounts[index].isSelected) {
                        subAccounts[index].isSelected = false
                        subAccountAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        binding.c.apply {
            layoutManager = verticalLayoutManager()
            adapter = subAccountAdapter
        }

        binding.d.setOnClick {
            dismiss()
        }

        binding.e.setOnClick {
            // If several defaults were marked and no row was clicked, the first selected one wins;
            // with none selected a toast is shown and the dialog stays open.
            val selectedItem = subAccounts.firstOrNull { it.isSelected }
            if (selectedItem == null) {
                ToastUtils.show(context, getStringRes(R.string.please_select_default_sub_account))
                return@setOnClick
            }

            callback(selectedItem)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subAccounts.forEachIndexed { _, item ->
            item.isSelected = item.isDefaultAccount()
        }
        initView()
    }
}
