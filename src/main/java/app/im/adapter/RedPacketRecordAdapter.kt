/*
 * Renders red-packet records through BaseFooterAdapter's item hooks, with a header row and record
 * rows whose layout depends on isSender. getItemType maps a RedPacketRecordHeaderBean to TYPE_HEAD
 * and a RedPacketRecordBean to TYPE_RECORD_SEND or TYPE_RECORD_RECEIVE. onCreateItemViewHolder
 * inflates the matching binding, and onBindItemViewHolder repeats the same checks on the element
 * to choose its cast. Because isSender is a val read in all three places, the chosen type and the
 * cast always agree for these two bean classes.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemRedPacketRecordHeaderBinding
import app.databinding.ItemRedPacketSendBinding
import app.databinding.ItemRedPacketReceiveBinding
import app.im.adapter.viewholder.RedPacketRecordBindingHolder
import app.im.adapter.viewholder.RedPacketRecordHeaderViewHolder
import app.im.adapter.viewholder.RedPacketRecordViewHolder2
import com.dalsalor.zero.bean.im.RedPacketRecordBean
import com.dalsalor.zero.bean.im.RedPacketRecordHeaderBean

/**
 * isSender is fixed for the adapter's life and is also handed to the header holder, so one
 * instance shows either sent records or received records, never both.
 */
class RedPacketRecordAdapter(private val dataList: List<Any>, val isSender: Boolean)
    : BaseFooterAdapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEAD = 1
        private const val TYPE_RECORD_SEND = 2
        private const val TYPE_RECORD_RECEIVE = 3
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast mirrors getItemType; an element that is neither bean class gets no bind
        // call here.
        dataList[position].let {
            if (it is RedPacketRecordHeaderBean) (holder as RedPacketRecordHeaderViewHolder).bind(
                it
            )
            else if (it is RedPacketRecordBean) {
                if (isSender) {
                    (holder as RedPacketRecordViewHolder2).bind(it)
                } else {
                    (holder as RedPacketRecordBindingHolder).bind(it)
                }

            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEAD -> RedPacketRecordHeaderViewHolder(
                ItemRedPacketRecordHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                ), isSender
            )

            TYPE_RECORD_SEND -> {
                val binding =
                    ItemRedPacketSendBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                RedPacketRecordViewHolder2(binding)
            }

            TYPE_RECORD_RECEIVE -> RedPacketRecordBindingHolder(
                ItemRedPacketReceiveBinding.inflate(
                    inflater, parent, false
                )
            )

            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun getItemType(position: Int): Int {
        return dataList[position].let {
            when (it) {
                is RedPacketRecordHeaderBean -> TYPE_HEAD
                is RedPacketRecordBean -> {
                    // Example: with isSender true, a record element gets type 2 and a send-layout
                    // row; with false, it gets type 3 and a receive-layout row.
                    if (isSender) {
                        TYPE_RECORD_SEND
                    } else {
                        TYPE_RECORD_RECEIVE
                    }
                }

                else -> {
                    // Elements of any other class fall back to the base adapter's item type, which
                    // onCreateItemViewHolder then hands to super.createViewHolder.
                    super.getItemType(position)
                }
            }
        }
    }

    override fun getSize(): Int = dataList.size
}
