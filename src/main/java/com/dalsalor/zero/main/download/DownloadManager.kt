/*
 * A singleton that routes download events. Each DownloadBean is matched to a stored
 * DownloadEntity, the entity is changed according to actionType, and the bean is posted to that
 * game's LiveData and to the shared downloadData. It also holds a lazily built OkHttpClient.
 */
package com.dalsalor.zero.main.download

import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.download.DownloadBean

import app.download.manager.DownloadCenter
import app.download.manager.notify.DownloadCompletionNotifier
import app.network.timeout.TimeoutInterceptor
import app.util.LogUtils
import app.util.StringUtils

import okhttp3.OkHttpClient

import org.simple.eventbus.EventBus

import java.util.concurrent.TimeUnit

class DownloadManager private constructor() {
    
    companion object {
        private val INSTANCE: DownloadManager by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = INSTANCE
    }
    
    val downloadData = MutableLiveData<DownloadBean>()
    private val gameDataMap = SparseArray<MutableLiveData<DownloadBean>>()

    fun getGameData(gameId: Int): LiveData<DownloadBean> {
        
        // Reuses the stored LiveData for this id or creates and stores a new one, so repeated
        // calls for the same game share one instance.
        val data = gameDataMap[gameId] ?: MutableLiveData<DownloadBean>().also { 
            gameDataMap.put(gameId, it)
        }

        return data
    }
    
    fun dispatchDownload(data: DownloadBean) {
        // The per-game LiveData is posted first and downloadData second. Both use postValue, so
        // observers receive the values later on the main thread.
        processDownload(data)
        downloadData.postValue(data)
    }

    private fun processDownload(bean: DownloadBean) {
        val url = bean.url
        val pfgameid = bean.pfgameid
        val actionType = bean.actionType

        // Looks up by url and falls back to pfgameid when url is empty. If no entity is found,
        // nothing is posted per game, but downloadData is still posted.
        val entity: DownloadEntity? = if (StringUtils.isEmpty(url)) {
            DownloadCenter.getInstance(BTApp.getContext()).getByPfgameid(pfgameid)
        } else {
            DownloadCenter.getInstance(BTApp.getContext()).getByUrl(url)
        }

        if (entity == null) {
            return
        }

        LogUtils.log("DownloadManager", "onReceive============$actionType")
        // Action 1 resets status and offset to 0 and clears the stored record and its
        // notification. Action 4 sets status 15 and marks the game installed.
        if (actionType == 1) {
            entity.status = 0
            entity.offset= 0L
            DownloadCenter.getInstance(BTApp.getContext()).clearByKey(entity.key)
            DownloadCompletionNotifier.getInstance(BTApp.getContext()).clear(entity)
            EventBus.getDefault().post("", "refresh_download")
        } else if (actionType == 4) {
            entity.status = 15
            DownloadCenter.getInstance(BTApp.getContext()).markInstalled(entity.platformId, entity.gameId)
        }
        // This chain is separate from the one above: 2 or 3 refresh the notification, and 5 sets
        // status 5 and saves the entity.
        if (actionType == 2 || actionType == 3) {

            DownloadCompletionNotifier.getInstance(BTApp.getContext()).update(entity)
        } else if (actionType == 5) {
            entity.status = 5
            DownloadCenter.getDefault().update(entity)
        } 

        val data = getGameData(entity.gameId)
        if (data is MutableLiveData) {
            data.postValue(bean)
        }
    }
    
    val okHttpClient : OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(TimeoutInterceptor())
            .build()
    }
}
