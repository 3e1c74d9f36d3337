/*
 * Fetches member data for the current user. The grade lookup goes through the shared requester's
 * GET path. The member-info post instead turns the two subscribe callbacks of getMemberInfo into a
 * suspend call.
 */
package com.dalsalor.zero.http.repository

import com.dalsalor.huli.R
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.UserData
import app.im.util.getStringRes
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.RequestBody

object UserRepository: BaseRepository() {

    suspend fun getUserExperience() = newRequester().doGet {
        httpServer.getMemberGrade(it.toMutableMap())
    }

    /**
     * Both callbacks resume the continuation, so a failed request returns a failure model built
     * from a string resource rather than throwing.
     */
    suspend fun postUserData(map: Map<String, Any>) : BaseDataModel<UserData> =
        suspendCoroutine {
            val postParams: RequestBody = BasePresenter.setPostParams(map)
            httpServer.getMemberInfo(postParams)
                .subscribe({ data ->
                    it.resume(data as BaseDataModel<UserData>)
                }, { _ ->
                    it.resume(BaseDataModel.onFail(R.string.error_occurred.getStringRes()))
                })
        }

}
