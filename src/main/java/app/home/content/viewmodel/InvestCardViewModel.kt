/*
 * Picks an icon and a description from app resources, depending on whether an invest card exists
 * and is open.
 */
package app.home.content.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.voucher.InvestCard
import app.im.util.drawableRes
import app.im.util.stringRes

class InvestCardViewModel {

    val describe = ObservableField<String>()
    val icon = ObservableField<Drawable>()

    fun bindCard(card: InvestCard?) {
        // A null card is handled like a card that is not open, so both fall to the else branch.
        if (card != null && card.openCard) {
            icon.set(R.drawable.ic_subscribe_opend.drawableRes)
            describe.set(R.string.invest_card_opened_describe.stringRes)
        } else {
            icon.set(R.drawable.ic_subscribe_open.drawableRes)
            describe.set(R.string.invest_card_not_open_describe.stringRes)
        }
    }
}
