/*
 * Loads the invest card for one game from investcard/getInvestCardVoucher and posts the answer to
 * investCard, or a failure model carrying the error's message.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.voucher.InvestCard

/**
 * 省钱卡入口（游戏代金券列表顶部）：investcard/getInvestCardVoucher
 */
class InvestCardViewModel : BaseVM<InvestCard>() {

    val investCard = MutableLiveData<BaseDataModel<InvestCard>>()

    fun loadInvestCard(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId

        // A newer load replaces the one still running under the same key.
        disposeWithMap("investcard/getInvestCardVoucher")

        // GET params built from the game id; postValue lets the answer arrive from any thread.
        val subscr = BTApp.getInstances().httpServer.getInvestCardVoucher(setGetParams(params))
                .subscribe({
                    investCard.postValue(it)
                }) {
                    investCard.postValue(BaseDataModel.onFail(it.message))
                }

        // Stored under the key that disposeWithMap clears on the next load.
        subscriptionMap["investcard/getInvestCardVoucher"] = subscr
    }
}
