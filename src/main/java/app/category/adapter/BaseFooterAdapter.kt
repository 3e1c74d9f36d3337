/*
 * Puts subclass items in a RecyclerView and can add one footer row at position getSize() that
 * drives load-more. Subclasses supply the count, holder creation and binding for items, and can
 * override getItemType for more item types. When the footer row is attached while the state is
 * FOOTER_IDLE, the footer callback runs once and the state becomes FOOTER_LOADING. After that, the
 * caller must call setLoading(false) or toggleLoading to return to FOOTER_IDLE before the next
 * load can fire. setEndState stops loading or shows the end of the list.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterBinding
import app.ui.callback.ActionCallback
import app.voucher.adapter.footer.FooterViewHolder

abstract class BaseFooterAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Subclass getItemType values must not equal this, or their items would be created and
         * bound as footers.
         */
        private const val FOOTER_VIEW = 100             //footer的条目类型
        private const val FOOTER_IDLE = 0               //空闲，footer出现时触发加载回调
        private const val FOOTER_LOADING = 1            //正在加载更多
        private const val FOOTER_EMPTY = 2              //显示加载更多
        private const val FOOTER_END = 3                //显示"没有更多"
        private const val FOOTER_NO_MORE = 4            //不显示"没有更多"
    }

    /**
     * Set only by setFooterCallback; without it getItemCount adds no footer row.
     */
    private var hasFooter: Boolean = false              //是否有footer
    private var footerCallback: ActionCallback? = null  //footer出现时触发的加载回调
    /**
     * Read both when binding the footer and when deciding in onViewAttachedToWindow whether to
     * load.
     */
    private var footerState: Int = FOOTER_IDLE          //footer的状态

    /**
     * 设置是否显示"没有更多"的footer
     */
    fun setEndState(isShow: Boolean) {
        // FOOTER_END shows the "no more" text. FOOTER_NO_MORE hides it and also stops
        // onViewAttachedToWindow from running the callback.
        footerState = if (isShow) {
            FOOTER_END
        } else {
            FOOTER_NO_MORE
        }
        // getSize() is the footer's position, one past the last item.
        notifyItemChanged(getSize())
    }

    /**
     * 设置显示footer
     */
    fun setLoading(isShow: Boolean) {
        // FOOTER_EMPTY shows the footer without loading, because only FOOTER_IDLE fires the
        // callback on attach. Passing false returns to FOOTER_IDLE so the next attach loads.
        footerState = if (isShow) {
            FOOTER_EMPTY
        } else {
            FOOTER_IDLE
        }
        notifyItemChanged(getSize())
    }

    fun setFooterCallback(footerCallback: ActionCallback) {
        this.footerCallback = footerCallback
        this.hasFooter = footerCallback != null
    }

    /**
     * Every state except FOOTER_EMPTY becomes FOOTER_IDLE, including LOADING, END and NO_MORE, so
     * the next attach of the footer fires the callback again. FOOTER_EMPTY stays as it is.
     */
    fun toggleLoading() {
        if (footerState != FOOTER_EMPTY) {
            footerState = FOOTER_IDLE
        } else {
            footerState = FOOTER_EMPTY
        }
        notifyItemChanged(getSize())
    }

    /**
     * 是否存在footer
     */
    private fun hasFooter(): Boolean {
        return hasFooter && footerCallback != null
    }

    abstract fun getSize(): Int
    abstract fun onBindItemViewHolder(holder: T, position: Int)
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): T
    open fun getItemType(position: Int): Int = 0

    override fun getItemCount(): Int {
        // The footer is counted only when a callback exists and there is at least one item. So an
        // empty list shows no footer and never starts a load.
        return if (hasFooter() && getSize() != 0) {
            getSize() + 1
        } else {
            getSize()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The only position that reaches this branch is getSize(), the footer row.
        return if (position >= getSize()) {
            FOOTER_VIEW
        } else {
            getItemType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.bindFooter(footerState)
        } else {
            // Holders that are not footers were built by onCreateItemViewHolder, so they are of
            // type T.
            @Suppress("UNCHECKED_CAST")
            onBindItemViewHolder(holder = holder as T, position = position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FOOTER_VIEW) {
            FooterViewHolder(
                FooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            onCreateItemViewHolder(parent = parent, viewType = viewType)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        //只有不隐藏footer的时候，才响应回调
        if (footerState != FOOTER_NO_MORE) {
            if (holder is FooterViewHolder) {
                //仅在空闲状态时触发加载
                if (footerCallback != null && footerState == FOOTER_IDLE) {
                    //执行回调
                    footerCallback?.execute()
                    footerState = FOOTER_LOADING
                    // The footer is rebound at once, so it shows loading without a notify. The
                    // callback runs first, so any state it sets synchronously is replaced by
                    // FOOTER_LOADING.
                    holder.bindFooter(FOOTER_LOADING)
                }
            }
        }
    }
}
