/*
 * Holds one process-wide LiveData through which a message detail result, wrapped in BaseDataModel,
 * is posted once and read by any observer.
 */
package ui.message.detail

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.message.MessageDetailBean

object MessageDetailStore {

    val detailLiveData = MutableLiveData<BaseDataModel<MessageDetailBean?>>()
}
