/*
 * Loads one gift's detail for a given game user inside viewModelScope and posts the repository
 * result to giftDetail. Each new call replaces the previous load job.
 */
package com.dalsalor.zero.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.gift.GiftDetailBean
import com.dalsalor.zero.http.repository.GiftRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftDetailViewModel : BaseViewModel() {

    val giftDetail = MutableLiveData<BaseDataModel<GiftDetailBean>>()
    var job: Job? = null

    fun loadGiftDetail(giftId: Int, gameUserId: String?) {
        // Cancels an earlier load that is still running so that its slower response cannot
        // overwrite giftDetail after a newer request.
        job?.cancel()
        job = viewModelScope.launch {
            val data = GiftRepository.getGiftDetail(giftId, gameUserId)
            giftDetail.postValue(data)
        }
    }

}
