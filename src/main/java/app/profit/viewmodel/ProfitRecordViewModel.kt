/*
 * Loads profit records page by page, twenty per page, for one profitLossType, and posts each page
 * to recordResult. refresh asks for page 1, and loadNextPage asks for one past the last page that
 * loaded successfully. Each call hands any running request under the same key to disposeQuietly
 * before starting its own.
 */
package app.profit.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean

class ProfitRecordViewModel : BaseViewModel() {

    val recordResult : MutableLiveData<BaseDataModel<PageData<ProfitWithdrawRecordBean>>> = MutableLiveData()

    private fun postSuccess(page : Int, model : BaseDataModel<PageData<ProfitWithdrawRecordBean>>) {
        recordResult.postValue(model)
        // pageNo advances only on a successful model. If page 2 fails, pageNo stays 1 and the next
        // loadNextPage asks for 2 again. The model is posted either way.
        if (model.isSuccess)
            pageNo = page
    }

    private fun postFailure(e : Throwable) {
        recordResult.postValue(BaseDataModel.onFail(e.message))
    }

    private var pageNo = 1

    private var paramMap = HashMap<String, Any>().apply {
        put("pageSize", 20)
    }

    fun refresh(profitLossType : Int) = loadPage(profitLossType, 1)

    fun loadNextPage(profitLossType: Int) = loadPage(profitLossType, pageNo.plus(1))

    fun loadPage(profitLossType: Int, pageNo: Int) {

        paramMap["profitLossType"] = profitLossType
        paramMap["pageNo"] = pageNo

        val disposable = subscriptionMap["hbProfit/profitWaterRecordPage"]
        RxTransformers.disposeQuietly(disposable)

        subscriptionMap["hbProfit/profitWaterRecordPage"] = BTApp.getInstances().httpServer
            .profitWaterRecordPage(setPostParams(paramMap))
            .subscribe({
                           // This is the loadPage parameter, which shadows the field, so it is the
                           // page just requested.
                           postSuccess(pageNo,it)
            },{
                postFailure(it)
            })

    }

}
