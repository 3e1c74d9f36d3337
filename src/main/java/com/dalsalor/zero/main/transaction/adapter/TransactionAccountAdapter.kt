/*
 * Shows GameUserBean accounts for selection on the consignment screen and returns the chosen bean
 * through callback. No position is passed out, so callers never need to map an index back to the
 * list.
 */
package com.dalsalor.zero.main.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionAccountBinding
import app.im.util.setOnClick
import app.transaction.adapter.holder.TransactionAccountViewHolder
import com.dalsalor.zero.bean.transaction.GameUserBean

/**
 *寄售界面选择账号
 */
class TransactionAccountAdapter(
    private val accountList: List<GameUserBean>,
    private val callback: (bean: GameUserBean) -> Unit
) : RecyclerView.Adapter<TransactionAccountViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionAccountViewHolder {
        return TransactionAccountViewHolder(
            ItemTransactionAccountBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The bean is read once per bind and the same bean is captured in the click handler, so the
     * bound view and the callback argument always refer to the same account.
     */
    override fun onBindViewHolder(holder: TransactionAccountViewHolder, position: Int) {
        val bean = accountList[position]
        holder.bind(bean)
        holder.itemView.setOnClick {
            callback(bean)
        }
    }

    override fun getItemCount(): Int { return accountList.size }
}
