package com.dalsalor.zero.base.vm

import androidx.lifecycle.MutableLiveData

/**
 * A view model with one result, published through data.
 */
open class BaseVM<T> : BaseViewModel() {

    val data: MutableLiveData<T> = MutableLiveData()

    /**
     * Publishes the result; callable from any thread.
     */
    fun setData(value: T) {
        data.postValue(value)
    }
}
