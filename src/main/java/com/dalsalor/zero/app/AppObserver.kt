package com.dalsalor.zero.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 应用前后台监听：posts true when the app process comes to the foreground and false when it goes
 * to the background.
 */
class AppObserver(private val resumeStatus: MutableLiveData<Boolean>) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        resumeStatus.postValue(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        resumeStatus.postValue(false)
    }
}
