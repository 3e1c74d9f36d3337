/*
 * Uploads images through the HTTP server and joins image URLs into one comma-separated string.
 * Each uploadImages call returns its own LiveData, which is filled with the server result or, on
 * error, with a model whose code is -1.
 */
package app.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataListModel
import io.reactivex.android.schedulers.AndroidSchedulers

class UploadViewModel2 : BaseViewModel() {

    fun uploadImages(urls: List<String>): LiveData<BaseDataListModel<String>> {
        // Each call gets a fresh LiveData, so a caller still observing an earlier upload's
        // LiveData receives nothing from this one.
        val mediatorLiveData: MutableLiveData<BaseDataListModel<String>> = MutableLiveData()
        val subscriptionName = "upload/images"
        disposeWithMap(subscriptionName)
        val disposable = BTApp.getInstances().httpServer
            .uploadImagesV2(BasePresenter.uploadImageBody(urls, 2))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mediatorLiveData.postValue(result)
            }, { e ->
                val result: BaseDataListModel<String> = BaseDataListModel()
                // -1 marks the failure, and no message is set.
                result.code = -1
                mediatorLiveData.postValue(result)
            })
        subscriptionMap[subscriptionName] = disposable
        return mediatorLiveData
    }

    /**
     * 将图片转换成,连接的字符串
     */
    fun joinUrls(urls: List<String>): String {
        val sb = StringBuilder()
        for (index in urls.indices) {
            if (urls[index] != "") {
                if (index < urls.size - 1) {
                    sb.append(urls[index] + ",")
                } else {
                    sb.append(urls[index])
                }
            }
        }
        // Empty entries are skipped, so a trailing comma is left only when the last entries are
        // empty, and it is cut here. Example: ["a","b",""] builds "a,b," and returns "a,b";
        // ["a","","b"] returns "a,b".
        return if (sb.toString().endsWith(",")) {
            sb.toString().substring(0, sb.toString().length - 1)
        } else {
            sb.toString()
        }
    }
}
