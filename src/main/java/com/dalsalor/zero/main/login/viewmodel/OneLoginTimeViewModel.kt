package com.dalsalor.zero.main.login.viewmodel

import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.utils.TaskUtils

class OneLoginTimeViewModel : BaseVM<Boolean>() {

    private val delayCheckRunnable by lazy {
        Runnable {
            setData(true)
        }
    }

    public fun startDelayCheck() {
        // Calls setData(true) after 8,000 ms unless onCleared first removes this same lazy
        // runnable.
        TaskUtils.postDelayed(delayCheckRunnable,8_000)
    }

    override fun onCleared() {
        TaskUtils.removeCallbacks(delayCheckRunnable)
        super.onCleared()
    }
}
