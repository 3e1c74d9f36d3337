/*
 * Backs a team chat's image gallery: it pages image messages from the NIM message service and
 * saves one image to shared storage. Results come back only through the two LiveData fields, which
 * are set with postValue because the NIM callback and the IO coroutine may not run on the main
 * thread.
 */
package com.dalsalor.zero.main.im.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.helper.ChatHelper
import app.util.FileUtils
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class GroupChatImageViewModel : BaseViewModel() {

    /**
     * True once an image is copied and sent to the media scanner; false if any step fails.
     */
    val saveResult = MutableLiveData<Boolean>()

    val imageMessages = MutableLiveData<BaseDataModel<List<IMMessage>>>()

    /**
     * Queries up to 50 image messages older than beginTime, anchored by an empty message that
     * carries that time. The default starts from the team's newest message, and passing an older
     * time asks for an earlier page.
     */
    fun loadImageMessages(teamId: String, beginTime: Long = getLastMessageTime(teamId)) {
        val sessionTypeEnum = SessionTypeEnum.Team
        val anchor = MessageBuilder.createEmptyMessage(teamId, sessionTypeEnum, beginTime)
        val observable = NIMClient.getService(MsgService::class.java)
                .queryMessageListByTypes(listOf(MsgTypeEnum.image), anchor, 0,QueryDirectionEnum.QUERY_OLD,50,false)
        observable.setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(results: List<IMMessage>?) {
                // A null result is posted as an empty list, so observers always get a list.
                if (results == null) {
                    imageMessages.postValue(BaseDataModel.onSuccess(emptyList()))
                } else {
                    imageMessages.postValue(BaseDataModel.onSuccess(results))
                }
            }
            override fun onFailed(code: Int) {
                imageMessages.postValue(BaseDataModel.onFail())
            }
            override fun onException(exception: Throwable?) {
                // An exception posts its message with code -1, while onFailed drops the numeric
                // code.
                imageMessages.postValue(BaseDataModel.onFail(exception?.message, -1))
            }
        })
    }

    /**
     * 获取最新一条消息的时间
     */
    private fun getLastMessageTime(teamId: String): Long {
        val message = ChatHelper.getLastMessage(teamId, SessionTypeEnum.Team)
        // With no stored message, the query starts from the current time.
        return message?.time ?: System.currentTimeMillis()
    }

    fun saveImage(context: Context, imageUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val futureTarget = Glide.with(context)
                    .downloadOnly()
                    .load(imageUrl)
                    .submit()
                // get() blocks this IO thread until Glide has the file in its disk cache; a failed
                // download throws and ends in the catch.
                val sourceFile = futureTarget.get()
                val file = File(Environment.getExternalStorageDirectory(), "/zero")
                if (!file.exists()) {
                    file.mkdir()
                }
                // Names are taken from the current milliseconds, so each save gets a distinct file
                // name.
                val name = System.currentTimeMillis().toString() + ".jpg"
                val result = FileUtils.copyFile(sourceFile, File(file, name))
                if (!result) {
                    saveResult.postValue(false)
                    return@launch
                }
                // The scan broadcast makes the new file visible to gallery apps.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + File(file, name).absoluteFile)
                    )
                )
                saveResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.postValue(false)
            }
        }
    }


}
