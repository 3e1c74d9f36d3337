/*
 * Exposes download tasks as LiveData. loadDownloads reads the current tasks from DownloadCenter
 * and posts them, and observers receive the list on the main thread.
 */
package app.download.viewmodel

import androidx.lifecycle.MutableLiveData
import app.download.manager.DownloadCenter
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.main.download.DownloadActivity

class DownloadViewModel: BaseViewModel() {

    val downloadList = MutableLiveData<List<DownloadEntity>>()

    fun loadDownloads(activity: DownloadActivity) {
        val mgr = DownloadCenter.getInstance(activity)
        downloadList.postValue(mgr.getDownloadTasks())
    }
}
