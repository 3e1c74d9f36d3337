/*
 * Holds observable fields that a data-bound gift row reads. bind copies the name, content,
 * claimability and a status label from one GiftBean, so calling it again with another bean updates
 * the row.
 */
package app.gift.viewmodel2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.main.gift.enums.GiftType

class GiftItemViewModel {

    val giftName = ObservableField<String>()

    val giftContent = ObservableField<String>()

    val giftStatus = ObservableField<String>()

    val canGet = ObservableBoolean()

    fun bind(giftBean: GiftBean) {
        giftName.set(giftBean.name)
        giftContent.set(giftBean.content)
        giftStatus.set(bindGiftStatus(giftBean))
        canGet.set(giftBean.canGet())
    }

    /**
     * Game-transfer gifts always show the exchange label, even when canGet is false. Otherwise a
     * claimable gift shows get and a non-claimable one shows received.
     */
    private fun bindGiftStatus(giftBean: GiftBean): String {
        return if(giftBean.giftType == GiftType.TRANSFORM_GAME.type){
            getStringRes(R.string.exchange)
        }else if(giftBean.canGet()){
            getStringRes(R.string.get)
        }else{
            getStringRes(R.string.received)
        }
    }
}
