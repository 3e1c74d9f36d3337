/*
 * Backs voucher claiming for a game: it loads the sub-accounts that can receive a voucher, changes
 * the default sub-account, and claims a voucher either directly or through a chosen sub-account.
 * Each request runs in viewModelScope and posts its repository result to LiveData. Results carry
 * the request's voucher id, and for default updates the game user id, so observers can tell which
 * request a response answers. Sub-account loading, default updating and sub-account receiving each
 * keep their last Job and cancel it before relaunching, so only the newest request of each kind is
 * still running.
 */
package com.dalsalor.zero.main.voucher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.http.repository.GiftRepository
import com.dalsalor.zero.http.repository.VoucherRepository
import com.dalsalor.zero.main.gift.helper.GamePackageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoucherReceiveViewModel : BaseViewModel() {
    private var subAccountsJob: Job? = null
    private var updateAccountJob: Job? = null
    private var receiveJob: Job? = null

    /**
     * The first element is the voucherId given to getSubAccounts and is null when none was passed.
     */
    val subAccountsResult =
        MutableLiveData<Pair<Int?, BaseDataModel<List<ReceivableSubAccountBean>>>>()

    val updateDefaultResult =
        MutableLiveData<Triple<BaseDataModel<Any>, String, Int?>>()

    val receiveResult = MutableLiveData<Pair<Int, BaseDataModel<Any>>>()

    var gameInstalled: Boolean = false
    var statusMessage: String? = null

    /**
     * Results go into plain fields rather than LiveData, so nothing is notified, and the fields
     * keep their old values until the coroutine finishes.
     */
    fun checkGameStatus(gameId: Int) {
        viewModelScope.launch {
            val helper = GamePackageHelper.getInstance()
            gameInstalled = helper.isGameInstall(gameId)
            statusMessage = helper.getGamePackageName(gameId)
        }
    }

    fun getSubAccounts(gameId: Int, voucherId: Int? = null) {
        // Cancelling stops a still-running earlier load from posting after the newer one.
        subAccountsJob?.cancel()
        subAccountsJob = viewModelScope.launch {
            val result = GiftRepository.getReceivableSubAccounts(gameId)
            subAccountsResult.postValue(voucherId to result)
        }
    }

    /**
     * Nothing is cancelled here; each call returns its own LiveData, and overlapping calls all run
     * to completion.
     */
    fun postGetVoucher(voucherId: Int): LiveData<BaseDataModel<Any>> {
        val liveData = MutableLiveData<BaseDataModel<Any>>()
        viewModelScope.launch {
            val result = VoucherRepository.postGetVoucher(voucherId)
            liveData.postValue(result)
        }
        return liveData
    }

    fun receiveVoucherWithSubAccount(voucherId: Int, gameId: Int, gameUserId: String) {
        receiveJob?.cancel()
        receiveJob = viewModelScope.launch {
            val result = VoucherRepository.subAccountReceiveVoucher(voucherId, gameId, gameUserId)
            receiveResult.postValue(voucherId to result)
        }
    }

    fun updateDefaultAccount(gameId: Int, gameUserId: String, voucherId: Int?) {
        updateAccountJob?.cancel()
        updateAccountJob = viewModelScope.launch {
            val result = GiftRepository.updateDefaultSubAccount(gameId, gameUserId)
            // gameUserId and voucherId are passed back unchanged alongside the result.
            updateDefaultResult.postValue(Triple(result, gameUserId, voucherId))
        }
    }
}
