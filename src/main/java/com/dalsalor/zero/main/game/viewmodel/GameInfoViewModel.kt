/*
 * Runs the network requests behind a game detail screen: each public method builds a parameter
 * map, calls the app's shared httpServer and turns the reply or the failure into a value posted to
 * a LiveData. Results reach the UI through the long-lived LiveData fields, or through a new
 * LiveData that the load methods and startCountdown return. Each running request is stored in
 * subscriptionMap under a fixed key, and a new call with the same key first disposes, or passes to
 * a dispose helper, the previous entry under that key. So repeated calls replace each other rather
 * than stack. Most failures become model objects (code -1 or onFail) instead of exceptions, while
 * the related-game search reports through the base class's setData or an OnError callback.
 */
package com.dalsalor.zero.main.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import app.util.RxTransformers
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.BasePageModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.details.GameRelateResult
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.GameTeamMessageBean
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.main.gift.helper.GamePackageHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

/**
 * The type argument is what setData receives here, and only searchHotGame supplies it.
 */
class GameInfoViewModel : BaseVM<BasePageModel<GameRelateResult>>() {

    /**
     * 游戏评论
     */
    val commentLiveData: MutableLiveData<BaseDataModel<GameCommentBean>> by lazy { MutableLiveData<BaseDataModel<GameCommentBean>>() }

    /**
     * 上传图片
     */
    val uploadImg: MutableLiveData<BaseDataListModel<String>> by lazy { MutableLiveData<BaseDataListModel<String>>() }

    /**
     * 游戏详情
     */
    val gameInfoLiveData = MutableLiveData<BaseDataModel<GameInfoResult>>()

    /**
     * Pairs the commentId with the reply so observers can tell which comment an outcome belongs
     * to, even on failure, when the model is a new BaseModel with code -1.
     */
    val deleteCommentLiveData = MutableLiveData<Pair<Int, BaseModel>>()

    /**
     * Filled by praiseComment: on success the data id is overwritten with the comment id that was
     * sent, and on failure it holds an empty model with code -1 and no data.
     */
    val agreeComment: MutableLiveData<BaseDataModel<TopicLikeBean>> by lazy { MutableLiveData<BaseDataModel<TopicLikeBean>>() }

    private var pageNo = 1

    /**
     * Fixed page size sent by both loadCommentPage and getGameTransaction; callers choose only the
     * page number.
     */
    private val pageSize = 10

    val enterTeamLiveData = MutableLiveData<BaseDataModel<List<EnterTeamBean>>>()
    /**
     * Filled only by getGameTeamMessage; its failure value is onFail() with no message, unlike
     * enterTeam, which passes the error_occurred text.
     */
    val gameTeamMessageLiveData = MutableLiveData<BaseDataModel<List<GameTeamMessageBean>>>()

    val transactionLiveData = MutableLiveData<BaseDataModel<PageData<TransactionBean>>>()

    var intLiveData = MutableLiveData<BaseDataModel<Int>>()

    /**
     * Only one like request runs at a time: one still running is disposed before the new one is
     * stored, so its result is never posted.
     */
    fun praiseComment(commentId: Int){
        val params = HashMap<String, Any>().also {
            it["commentId"] = commentId
        }
        val lastDisposable = subscriptionMap["comment/addPraise"]
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        // observeOn moves the callbacks to the main thread; postValue would hand values over from
        // any thread anyway.
        subscriptionMap["comment/addPraise"] = BTApp.getInstances().httpServer.addCommentPraise(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPraiseSuccess(commentId, it as BaseDataModel<TopicLikeBean>)
            }, {
                onPraiseError(it)
            })
    }


    /**
     * 加载在线游戏详情
     */
    fun loadOnlineGame(gameId: Int): LiveData<BaseDataModel<Any>> {

        // A new LiveData on every call, so each caller observes only its own request. No observeOn
        // is applied, and postValue moves the value to the main thread from whatever thread the
        // reply arrives on.
        val mutableLiveData = MutableLiveData<BaseDataModel<Any>>()

        val params = HashMap<String, Any>().also {
            it["gameId"] = gameId
        }

        // Uses the same key as the store below, so back-to-back calls act on the previous
        // online-game request before replacing it.
        disposeWithMap("game/onlineGame")

        subscriptionMap["game/onlineGame"] = BTApp.getInstances().httpServer.setOnlineGame(BasePresenter.setPostParams(params))
            .subscribe({
                postOnlineGameResult(mutableLiveData, it)
            }, {
                postOnlineGameError(mutableLiveData, it)
            })

        return mutableLiveData
    }

    fun deleteComment(commentId: Int){
        val params = HashMap<String, Any>().also {
            it["commentId"] = commentId
        }
        // Same replace-the-running-request pattern as praiseComment, with its own key, so a like
        // and a delete can be in flight together.
        val lastDisposable = subscriptionMap["comment/deleteComment"]
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        subscriptionMap["comment/deleteComment"] = BTApp.getInstances().httpServer.deleteComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDeleteCommentSuccess(commentId, it!!)
            }, {
                onDeleteCommentError(commentId, it)
            })
    }

    private fun onPraiseSuccess(commentId: Int, baseModel: BaseDataModel<TopicLikeBean>) {
        // Clearing the key means the next praiseComment finds null and skips the dispose check.
        subscriptionMap["comment/addPraise"] = null
        // Precondition: a successful reply carries data, or the !! throws; only successful replies
        // are stamped with commentId.
        if(baseModel.isSuccess){
            baseModel.data!!.id = commentId
        }
        agreeComment.postValue(baseModel)
    }

    private fun onPraiseError(it: Throwable) {
        subscriptionMap["comment/addPraise"] = null
        val baseDataModel = BaseDataModel<TopicLikeBean>()
        // Code -1 marks a local failure, and the throwable itself is not passed on to observers.
        baseDataModel.code = -1
        agreeComment.postValue(baseDataModel)
    }

    private fun onDeleteCommentSuccess(commentId: Int, baseModel: BaseModel) {
        subscriptionMap["comment/deleteComment"] = null
        deleteCommentLiveData.postValue(Pair(commentId, baseModel))
    }

    private fun onDeleteCommentError(commentId: Int, it: Throwable) {
        subscriptionMap["comment/deleteComment"] = null
        val baseModel = BaseModel()
        baseModel.code = -1
        // commentId still goes out so observers can match the failure to its comment.
        deleteCommentLiveData.postValue(Pair(commentId, baseModel))
    }

    private fun postOnlineGameResult(
        mutableLiveData: MutableLiveData<BaseDataModel<Any>>,
        responseBody: BaseDataModel<Any>
    ) {
        mutableLiveData.postValue(responseBody)
    }

    private fun postOnlineGameError(
        mutableLiveData: MutableLiveData<BaseDataModel<Any>>,
        responseThrowable: Throwable
    ) {
        // The throwable is replaced by the generic error_occurred string from resources.
        mutableLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }

    /**
     * 加载内测游戏详情
     */
    fun loadInternalTestOnlineGame(gameId: Int): LiveData<BaseDataModel<Any>> {

        val mutableLiveData = MutableLiveData<BaseDataModel<Any>>()

        val params = HashMap<String, Any>().also {
            it["gameId"] = gameId
        }

        // Has a key separate from loadOnlineGame, so an online-game and an internal-test request
        // can run at the same time.
        disposeWithMap("game/internalTestOnlineGame")

        subscriptionMap["game/internalTestOnlineGame"] = BTApp.getInstances().httpServer.setInternalTestOnlineGame(BasePresenter.setPostParams(params))
            .subscribe({
                postInternalTestResult(mutableLiveData, it as BaseDataModel<Any>)
            }, {
                postInternalTestError(mutableLiveData, it)
            })

        return mutableLiveData
    }

    private fun postInternalTestResult(
        mutableLiveData: MutableLiveData<BaseDataModel<Any>>,
        responseBody: BaseDataModel<Any>
    ) {
        mutableLiveData.postValue(responseBody)
    }

    private fun postInternalTestError(
        mutableLiveData: MutableLiveData<BaseDataModel<Any>>,
        responseThrowable: Throwable
    ) {
        mutableLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }


    fun uploadImages(urls: MutableList<String>) {
        val lastDisposable = subscriptionMap["upload/images"]
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        // A still-running upload is disposed first, so only the latest batch reports to uploadImg.
        subscriptionMap["upload/images"] = BTApp.getInstances().httpServer.uploadImagesV2(BasePresenter.uploadImageBody(urls, 2))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUploadImagesSuccess(it)
            },{
                onUploadImagesError(it)
            })
    }

    private fun onUploadImagesSuccess(baseDataListModel: BaseDataListModel<String>) {
        subscriptionMap["upload/images"] = null
        uploadImg.postValue(baseDataListModel)
    }

    private fun onUploadImagesError(responseThrowable: Throwable) {
        val baseDataListModel = BaseDataListModel<String>()
        baseDataListModel.code =  -1
        uploadImg.postValue(baseDataListModel)
    }

    /**
     * 加载游戏详情评论数据
     *
     * @param pageNo    页码
     * @param gameId    游戏id
     * @param orderType 排序类型
     * @param type 评论类型
     */
    fun loadCommentPage(pageNo: Int, gameId: Int, orderType: Int, type: Int) {
        // Example: loadCommentPage(2, 15, 1, 0) sends relationId 15, orderType 1, pageNo 2 and
        // pageSize 10, with no type key because type 0 is left out.
        val params = HashMap<String, Any>().also {
            it["relationId"] = gameId
            it["orderType"] = orderType
            // This is the pageNo argument; the class field of the same name is not read or
            // changed.
            it["pageNo"] = pageNo
            if (type != 0) it["type"] = type
            it["pageSize"] = pageSize
        }

        disposeWithMap("comment/getCommentPage")

        subscriptionMap["comment/getCommentPage"] = BTApp.getInstances().httpServer.getCommentPage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onCommentPageSuccess(it as BaseDataModel<GameCommentBean>)
            },{
                onCommentPageError(it)

            })
    }

    private fun onCommentPageError(responseThrowable: Throwable) {
        subscriptionMap["comment/getCommentPage"] = null
        // The throwable's message can be null, so the failure model may carry no text.
        commentLiveData.postValue(BaseDataModel.onFail(responseThrowable.message))
    }

    private fun onCommentPageSuccess(baseDataModel: BaseDataModel<GameCommentBean>) {
        subscriptionMap["comment/getCommentPage"] = null
        commentLiveData.postValue(baseDataModel)
    }

    /**
     * 加载游戏详情简介
     *
     * @param gameId 游戏id
     */
    fun loadGameDetail(gameId: Int): LiveData<BaseDataModel<GameInfoResult>> {

        // Unlike refreshGameDetail, this path neither caches the package name nor updates
        // gameInfoLiveData.
        val mutableLiveData = MutableLiveData<BaseDataModel<GameInfoResult>>()

        val params = HashMap<String, Any>().also {
            it["gameId"] = gameId
        }

        // Shares its key with refreshGameDetail, so the running request from either method goes to
        // disposeQuietly before the new one is stored.
        RxTransformers.disposeQuietly(subscriptionMap["game/getGameDetail"])

        subscriptionMap["game/getGameDetail"] =
            BTApp.getInstances().httpServer.getGameDetail(BasePresenter.setGetParams(params))
                .subscribe({
                    postGameDetailResult(mutableLiveData, it as BaseDataModel<GameInfoResult>)
                },{
                    postGameDetailError(mutableLiveData, it)
                })

        return mutableLiveData
    }

    fun refreshGameDetail(gameId: Int) {
        val params = HashMap<String, Any>().also {
            it["gameId"] = gameId
        }

        RxTransformers.disposeQuietly(subscriptionMap["game/getGameDetail"])
        subscriptionMap["game/getGameDetail"] = BTApp.getInstances().httpServer.getGameDetail(BasePresenter.setGetParams(params))
            .subscribe({
                // gameId is passed along so the package name can be cached for this game before
                // the model is posted.
                onGameDetailLoaded(gameId, it as BaseDataModel<GameInfoResult>)
            }, {
                onGameDetailLoadError(it)
            })
    }

    /**
     * 获取游戏群消息
     * @param teamId 群id
     */
    fun getGameTeamMessage(teamId: String) {
        val params = HashMap<String, Any>()
        params["tid"] = teamId

        (BTApp.getInstances().httpServer.getRoomNewsList(setGetParams(params)) as Observable<BaseDataModel<List<GameTeamMessageBean>>>)
            .subscribe(ResponseObserver<BaseDataModel<List<GameTeamMessageBean>>>().apply {
                doOnSubscribe {
                    // Runs when the observer subscribes: an earlier request under this key is
                    // disposed and the new Disposable replaces it, so only the latest call posts.
                    subscriptionMap["yunXinImApp/getRoomNewsList"]?.dispose()
                    subscriptionMap["yunXinImApp/getRoomNewsList"] = it
                }

                doOnSuccess {
                    gameTeamMessageLiveData.postValue(it)
                }

                doOnError {
                    gameTeamMessageLiveData.postValue(BaseDataModel.onFail())
                }

            })
    }

    /**
     * 进入游戏群，结果发往enterTeamLiveData
     */
    fun enterTeam(gameId: Int, teamId: String) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        // Both the game id and the team id are sent; the result goes to enterTeamLiveData, not to
        // a returned LiveData.
        params["tid"] = teamId
        BTApp.getInstances().httpServer.enterRoom(setPostParams(params))
            .subscribe(ResponseObserver<BaseDataModel<List<EnterTeamBean>>>().apply {
                doOnSubscribe {
                    // Same dispose-then-replace step as getGameTeamMessage, under the enterRoom
                    // key.
                    subscriptionMap["yunXinImApp/enterRoom"]?.dispose()
                    subscriptionMap["yunXinImApp/enterRoom"] = it
                }
                doOnSuccess { enterTeamLiveData.postValue(it) }
                doOnError { enterTeamLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }

    fun getGameTransaction(pageNo: Int, gameId: Int) {
        val params = HashMap<String, Any>().also {
            // The page number comes from the caller, and the page size is fixed at 10 by pageSize.
            it["pageNo"] = pageNo
            it["pageSize"] = pageSize
            it["gameId"] = gameId
        }
        (BTApp.getInstances().httpServer.getGameAccountSalePage(setGetParams(params)) as Observable<BaseDataModel<PageData<TransactionBean>>>)
            .subscribe(ResponseObserver<BaseDataModel<PageData<TransactionBean>>>().apply {

                doOnSubscribe {
                    // A newer transaction page request disposes the older one, so a late reply for
                    // an earlier page is not posted.
                    subscriptionMap["accountSale/gameAccountSalePage"]?.dispose()
                    subscriptionMap["accountSale/gameAccountSalePage"] = it
                }

                doOnSuccess {
                    transactionLiveData.postValue(it)
                }

                doOnError {
                    transactionLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }

            } )

    }

    private fun onGameDetailLoaded(gameId: Int, model: BaseDataModel<GameInfoResult>) {
        // Caching runs before postValue, so anything reacting to the posted model comes after the
        // cache call.
        GamePackageHelper.getInstance().cachePackageNameFromModel(gameId, model)
        gameInfoLiveData.postValue(model)
    }

    /**
     * Any error, whatever its cause, is posted as the same generic error_occurred failure.
     */
    private fun onGameDetailLoadError(throwable: Throwable) {
        gameInfoLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
    }

    private fun postGameDetailError(
        mutableLiveData: MutableLiveData<BaseDataModel<GameInfoResult>>,
        responseThrowable: Throwable
    ) {
        mutableLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))

    }

    private fun postGameDetailResult(
        mutableLiveData: MutableLiveData<BaseDataModel<GameInfoResult>>,
        responseBody: BaseDataModel<GameInfoResult>
    ) {
        mutableLiveData.postValue(responseBody)
    }

    /**
     * 倒计时，每秒发送剩余秒数
     */
    fun startCountdown(doneTime: Int): LiveData<Long> {
        // A new LiveData per call; values are the remaining seconds as Long.
        val liveData = MutableLiveData<Long>()
        disposeWithMap("guide")
        // intervalRange(0, doneTime + 1, 0, 1 s) emits 0..doneTime, starting at once and then once
        // a second; posting doneTime - it gives, for doneTime 3, the values 3, 2, 1, 0 over about
        // three seconds, and doneTime 0 posts a single 0.
        subscriptionMap["guide"] = Observable.intervalRange(
            0,
            doneTime + 1L,
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribe({ liveData.postValue(doneTime - it) }, Functions.emptyConsumer())
        return liveData
    }

    private fun onHotGameSuccess(e: OnError<String?>?, baseModel: BasePageModel<GameRelateResult>) {
        subscriptionMap["search/hotgame"] = null
        // Code 0 is the only success; any other code sends the server's message to the callback,
        // and a null callback drops it.
        if (baseModel.code == 0){
            setData(baseModel)
        }else e?.showErrorMsg(baseModel.message)
    }

    private fun onHotGameError(e: OnError<String?>?, throwable: Throwable) {
        // The whole throwable text is shown, not only its message; the key is left as it is on
        // this path.
        e?.showErrorMsg(throwable.toString())
    }

    fun searchHotGame(gameId: Int, e: OnError<String?>?){
        val params = HashMap<String, Any>().also { map ->
            if (gameId != 0)
                map["gameId"] = gameId
        }
        // A new search replaces one still running under the same key.
        disposeWithMap("search/hotgame")

        subscriptionMap["search/hotgame"] = BTApp.getInstances().httpServer.getRelatedGameSearch(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onHotGameSuccess(e, it as BasePageModel<GameRelateResult>) }, { onHotGameError(e, it) })

    }

}
