/*
 * Loads a game's gift list for a user inside viewModelScope and posts the repository result to
 * gifts. The job field tracks the current request, and each new call replaces it.
 */
package com.dalsalor.zero.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.http.repository.GiftRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftListViewModel : BaseViewModel(){
    var gifts = MutableLiveData<BaseDataModel<List<GiftBean>>>()
    var job: Job? = null

    /**
     * 游戏礼包
     */
    fun loadGifts(gameId :Int,gameUserId :String) {
        // Stops any earlier list request still in flight, so only the most recent gameId and
        // gameUserId pair updates gifts.
        job?.cancel()
        job = viewModelScope.launch {
            val data = GiftRepository.getGameGiftList(gameId, gameUserId)
            gifts.postValue(data)
        }
    }

}
