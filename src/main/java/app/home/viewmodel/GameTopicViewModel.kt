/*
 * Loads one game topic by subject id and publishes the result, or a failure model, to the topic
 * LiveData.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.GameTopicBean

class GameTopicViewModel : BaseViewModel() {

    val topic = MutableLiveData<BaseDataModel<GameTopicBean>>()

    fun loadTopic(subjectId: String) {
        val params: HashMap<String, Any> = hashMapOf()
        params["subjectid"] = subjectId
        // Keyed by request path; the earlier subscription under this key goes to disposeQuietly
        // before the new one replaces it.
        val disposable = subscriptionMap["subjectfront/newgetappsubjectrelbyid"]
        RxTransformers.disposeQuietly(disposable)
        val newDisposable = BTApp.getInstances()
                .httpServer
                .getSubjectById(setGetParams(params))
                .subscribe(
                        { baseModel ->
                            topic.postValue(baseModel as BaseDataModel<GameTopicBean>)
                        },
                        {
                            // Errors become BaseDataModel.onFail so observers still get a value;
                            // postValue is used because no observeOn moves this callback to the
                            // main thread.
                            topic.postValue(BaseDataModel.onFail<GameTopicBean>())
                        }
                )
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = newDisposable
    }
}
