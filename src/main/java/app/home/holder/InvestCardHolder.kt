/*
 * Shows a subscription card using the current card data from InvestCardManager, passed through an
 * InvestCardViewModel that is set on the binding once at construction. It is a plain holder, not a
 * RecyclerView.ViewHolder, so callers must call refreshInvestCard to show new data. Tapping the
 * card layout opens the card through PersonalFragment.
 */
package app.home.holder

import android.view.View
import app.common.ViewClickListener
import app.databinding.ItemPersonalSubscribeCardBinding
import app.home.content.viewmodel.InvestCardViewModel
import com.dalsalor.zero.main.home.fragment.PersonalFragment
import com.dalsalor.zero.manager.InvestCardManager

class InvestCardHolder(val binding: ItemPersonalSubscribeCardBinding) {
    private val investCardModel = InvestCardViewModel()

    init {
        binding.cardModel = investCardModel
        binding.layoutCard.setOnClickListener(OpenSmCardListener())
    }

    fun refreshInvestCard(){
        // This reads a single snapshot of the value and does not watch for later changes, so it
        // must be called again after the data updates.
        val data = InvestCardManager.getInstance().getInvestCardData().value
        investCardModel.bindCard(data)
    }

    private class OpenSmCardListener : ViewClickListener() {
        override fun onViewClick(view: View?) {
            // A null view is ignored because its context is needed to open the card.
            view?.let { PersonalFragment.openSmCard(it.context) }
        }
    }
}
