/*
 * Launches gift requests for a game on the view model's scope and posts each result, tagged with
 * the caller's gift info, to LiveData for observers. Each request kind keeps its own job and
 * cancels the previous one, so only its latest call posts; different kinds may run at once.
 */
package com.dalsalor.zero.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftInfoBean
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.bean.gift.ReceiveGiftResultBean
import com.dalsalor.zero.http.repository.GiftRepository
import com.dalsalor.zero.main.gift.helper.GamePackageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReceiveGiftViewModel : BaseViewModel() {
    
    /**
     * The first element is null when sub-accounts are fetched without passing a gift.
     */
    val subAccounts = MutableLiveData<Pair<GiftInfoBean?, BaseDataModel<List<ReceivableSubAccountBean>>>>()
    /**
     * Carries the user id sent with the update so observers know which account the reply concerns.
     */
    val defaultAccountResult = MutableLiveData<Triple<BaseDataModel<Any>, String, GiftInfoBean?>>()
    val receiveResult = MutableLiveData<Pair<GiftInfoBean, BaseDataModel<ReceiveGiftResultBean>>>()
    
    private var subAccountsJob: Job? = null
    private var updateAccountJob: Job? = null
    private var receiveGiftJob: Job? = null
    
    /**
     * Set asynchronously by checkGameStatus; reads made before its coroutine finishes still see
     * false and null.
     */
    var gameInstalled = false
    var gameAccountName: String? = null
    
    fun checkGameStatus(gameId: Int) {
        viewModelScope.launch {
            val helper = GamePackageHelper.getInstance()
            gameInstalled = helper.isGameInstall(gameId)
            gameAccountName = helper.getGamePackageName(gameId)
        }
    }
    
    fun getSubAccounts(gameId: Int, giftInfo: GiftInfoBean? = null) {
        // Cancelling the previous job keeps a superseded request from posting its result, as long
        // as the repository call honours cancellation.
        subAccountsJob?.cancel()
        subAccountsJob = viewModelScope.launch {
            val result = GiftRepository.getReceivableSubAccounts(gameId)
            subAccounts.postValue(Pair(giftInfo, result))
        }
    }
    
    fun receiveGift(giftInfo: GiftInfoBean, gameId: Int, gameUserId: String?) {
        receiveGiftJob?.cancel()
        receiveGiftJob = viewModelScope.launch {
            val result = GiftRepository.receiveGift(giftInfo.giftId, gameId, gameUserId)
            receiveResult.postValue(Pair(giftInfo, result))
        }
    }
    
    fun updateDefaultAccount(gameId: Int, gameUserId: String, giftInfo: GiftInfoBean?) {
        updateAccountJob?.cancel()
        updateAccountJob = viewModelScope.launch {
            val result = GiftRepository.updateDefaultSubAccount(gameId, gameUserId)
            defaultAccountResult.postValue(Triple(result, gameUserId, giftInfo))
        }
    }
}
