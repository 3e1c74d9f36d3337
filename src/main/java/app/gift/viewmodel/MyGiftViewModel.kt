/*
 * Exposes a paged list of MyGiftBean items from GiftRepository, passing viewModelScope so the
 * paging work is tied to this view model's lifetime.
 */
package app.gift.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.gift.MyGiftBean
import com.dalsalor.zero.http.repository.GiftRepository

/**
 * 我的礼包viewmodel
 */
class MyGiftViewModel : BaseViewModel() {

    fun getMyGiftPages(): LiveData<PagingData<MyGiftBean>> = GiftRepository.getMyGiftList(viewModelScope)
}
