/*
 * Lists chat image messages mixed with String header rows, on top of BaseFooterAdapter, which
 * takes item binding, creation and count through onBindItemViewHolder, onCreateItemViewHolder and
 * getSize. getItemViewType maps an IMMessage to 2 and a String to 1, and leaves positions outside
 * imageList to the base class. Taps on images reach the callback set with setPositionCallback,
 * which is handed to each image holder as it is bound.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemGroupChatImageBinding
import app.databinding.ItemGroupChatImageHeaderBinding
import app.im.adapter.viewholder.TimeViewHolder
import app.util.ListUtils
import com.dalsalor.zero.main.im.adapter.viewholder.GroupChatImageViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 类名:ImageListAdapter.kt
 *
 * 描述:聊天中资源列表的适配器
 */
class ImageListAdapter(val imageList: MutableList<Any>) : BaseFooterAdapter<RecyclerView.ViewHolder>() {
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupChatImageViewHolder -> {
                // The callback is read at bind time, so one set after rows are bound reaches only
                // rows bound later; before it is set, null is passed.
                holder.bindData(imageList[position] as IMMessage, positionCallback)
            }
            is TimeViewHolder -> {
                holder.bind(imageList[position] as String)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every type except 2, including 1, gets a header row.
            2 -> {
                val binding = ItemGroupChatImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupChatImageViewHolder(binding)
            }
            else -> {
                val binding = ItemGroupChatImageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TimeViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions that ListUtils reports outside imageList keep the base class type, so only
        // real items are inspected below.
        if (ListUtils.isIndexOutOfRange(imageList, position)) {
            return super.getItemViewType(position)
        }

        return when (imageList[position]) {
            is IMMessage -> {
                2
            }
            is String -> {
                1
            }
            else -> {
                // Any item other than an IMMessage or a String fails here, when its row type is
                // first asked for, rather than at a cast in onBindItemViewHolder.
                throw IllegalArgumentException("unknown item value type")
            }
        }
    }

    override fun getSize(): Int {
        return imageList.size
    }

    companion object

    /**
     * 图片点击回调
     */
    private var positionCallback: ((Int) -> Unit)? = null

    /**
     * 图片点击
     * @param callback (Int) -> Unit
     */
    @JvmName("setOnPositionCallback")
    fun setPositionCallback(callback: (Int) -> Unit) {
        positionCallback = callback
    }
}
