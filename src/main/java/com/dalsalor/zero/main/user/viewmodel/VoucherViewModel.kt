/*
 * Fetches the user's vouchers for a given status from VoucherRepository inside viewModelScope. It
 * posts whatever model the repository returns to one LiveData, which the voucher list observes.
 */
package com.dalsalor.zero.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.http.repository.VoucherRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoucherViewModel : BaseViewModel() {

    private val vouchersLiveData: MutableLiveData<BaseDataModel<List<VoucherBase>>> = MutableLiveData()
    private var loadJob: Job? = null

    fun getMyVoucher(status: Int) {
        // The new Job replaces the stored reference without cancelling earlier loads, so the
        // LiveData ends up holding whichever result is posted last.
        loadJob = viewModelScope.launch {
            val myVoucher = VoucherRepository.getMyVoucher(status)
            getVouchersLiveData().postValue(myVoucher)
        }
    }

    fun getVouchersLiveData(): MutableLiveData<BaseDataModel<List<VoucherBase>>> {
        return vouchersLiveData
    }

}
