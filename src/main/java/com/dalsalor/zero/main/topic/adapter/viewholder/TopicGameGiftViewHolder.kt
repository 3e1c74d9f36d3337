/*
 * Holds one gift row in a topic list. The binding's GiftItemViewModel is created and attached
 * once, and bind() stores the current gift and refreshes that same binder, so a recycled holder
 * shows new data without rebinding the layout. The claim button hands the current gift to
 * callback, and a tap on the row opens the gift detail page by id; both do nothing before the
 * first bind() because gift is still null.
 */
package com.dalsalor.zero.main.topic.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftItemBinding2
import app.gift.viewmodel2.GiftItemViewModel
import app.im.util.setOnClick
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.main.gift.activity.GiftDetailActivity

class TopicGameGiftViewHolder(
    private val mBinding: GiftItemBinding2,
    val callback: (GiftBean) -> Unit
) : RecyclerView.ViewHolder(mBinding.root) {

    private var gift: GiftBean? = null

    //初始化礼包绑定
    private val giftBinder = GiftItemViewModel()

    init {
        mBinding.giftItem = giftBinder
        //点领取按钮
        mBinding.tvGet.setOnClick {
            gift?.let(callback)
        }
        //点礼包Item
        itemView.setOnClick {
            gift?.let { gift ->
                GiftDetailActivity.jumpFromList(it!!.context, gift.id)
            }
        }
    }

    //绑定数据
    fun bind(data: GiftBean) {
        this.gift = data
        giftBinder.bind(data)
    }
}
