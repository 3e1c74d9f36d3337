/*
 * Sends topic-area network requests (topic detail, comment page, add, delete and praise comment,
 * praise topic, related topics) through the app's HTTP server and puts each result into a
 * LiveData. Every request follows the same steps: build a params map, dispose any still-running
 * call stored under its endpoint key in subscriptionMap, subscribe with results observed on the
 * Android main thread, and store the new Disposable under that key. Each handler first sets its
 * key back to null, then publishes. Errors publish a model with code -1, except the topic-detail
 * request, which reports through its callback.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.base.OnError;
import com.dalsalor.zero.base.vm.BaseVM;
import com.dalsalor.zero.bean.base.BaseDataListModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.details.GameCommentBean;
import com.dalsalor.zero.bean.details.GameTopicBean;
import com.dalsalor.zero.bean.details.RelaSubjectBean;
import com.dalsalor.zero.bean.details.TopicLikeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * 游戏专区-专区内容
 */
public class GameTopicViewModel extends BaseVM<BaseDataModel<GameTopicBean>> {

    /**
     * Receives each page from loadComments, or BaseDataModel.onFail() when that request fails.
     */
    public MutableLiveData<BaseDataModel<GameCommentBean>> commentLiveData = new MutableLiveData<>();

    /**
     * Result of praiseSubject. On failure it holds an empty model with code -1.
     */
    public MutableLiveData<BaseDataModel<TopicLikeBean>> topicLikeLiveData = new MutableLiveData<>();

    /**
     * Result of loadRelaSubjects. On failure it holds a list model with code -1.
     */
    public MutableLiveData<BaseDataListModel<RelaSubjectBean>> relaSubjectLiveData = new MutableLiveData<>();

    /**
     * 添加评论
     */
    public MutableLiveData<BaseModel> actionLiveData = new MutableLiveData<>();

    /**
     * 删除评论
     */
    public MutableLiveData<Pair<Integer, BaseModel>> actionPairLiveData = new MutableLiveData<>();

    /**
     * 点赞评论
     */
    public MutableLiveData<Pair<Integer, BaseDataModel<TopicLikeBean>>> praisePairLiveData = new MutableLiveData<>();

    /**
     * Sent as pageSize by loadComments, so changing it changes how many comments each page asks
     * for.
     */
    public int pageSize = 10;

    /**
     * 点赞专区评论
     */
    public void praiseComment(final int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        // Disposing the pending praise first means only the latest praise delivers a result. If
        // two comments are praised quickly, the first one's result never arrives.
        Disposable addPraise = subscriptionMap.get("comment/addPraise");
        if (addPraise != null && !addPraise.isDisposed()) {
            addPraise.dispose();
        }
        // commentId is captured so both handlers can pair the result with the comment it belongs
        // to.
        Disposable disposable = BTApp.getInstances().getHttpServer()
                .addCommentPraise(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onPraiseCommentSuccess(commentId, model), error -> onPraiseCommentError(commentId, error));
        // Stored so the next call can cancel it. The handlers reset this key to null when the call
        // ends.
        subscriptionMap.put("comment/addPraise", disposable);
    }

    /**
     * 点赞专区
     */
    public void praiseSubject(String subjectId) {
        Map<String, Object> params = new HashMap<>();
        // This endpoint uses the lowercase key subjectid and GET parameters, while the
        // praise-comment call posts commentId.
        params.put("subjectid", subjectId);
        Disposable disposable1 = subscriptionMap.get("subjectfront/praise");
        if (disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
        }
        Disposable disposable = BTApp.getInstances().getHttpServer()
                .getSubjectPraise(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onPraiseSubjectSuccess(model), error -> onPraiseSubjectError(error));
        subscriptionMap.put("subjectfront/praise", disposable);
    }

    /**
     * 获取相关专区列表
     */
    public void loadRelaSubjects(String gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        Disposable disposable = subscriptionMap.get("subjectfront/queryrelasubject");
        // A new query for another game cancels the earlier one, so a slow older reply cannot
        // overwrite the newer list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        Disposable utilDisposable = BTApp.getInstances().getHttpServer()
                .getRelatedSubjects(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onRelaSubjectListSuccess(model), error -> onRelaSubjectListError(error));

        subscriptionMap.put("subjectfront/queryrelasubject", utilDisposable);
    }

    /**
     * 发表评论
     */
    public void addComment(String content, String relationId) {
        Map<String, Object> params = new HashMap<>();
        // commentType 1 and type 3 are sent with every new comment. type 3 is also the type
        // loadComments queries, so the posted comment lands in the same list.
        params.put("commentType", 1);
        params.put("type", 3);
        params.put("relationId", relationId);
        params.put("content", content);
        Disposable disposable = subscriptionMap.get("comment/addComment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable utilDisposable = BTApp.getInstances()
                .getHttpServer().addComment(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onAddCommentSuccess(model), error -> onAddCommentError(error));
        subscriptionMap.put("comment/addComment", utilDisposable);
    }

    /**
     * 删除评论
     */
    public void deleteComment(final int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        Disposable disposable = subscriptionMap.get("comment/deleteComment");
        // Deleting again before the earlier delete finishes cancels it, so the earlier commentId
        // gets no result.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable utilDisposable = BTApp.getInstances()
                .getHttpServer()
                .deleteComment(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onDeleteCommentSuccess(commentId, model), error -> onDeleteCommentError(commentId, error));
        subscriptionMap.put("comment/deleteComment", utilDisposable);
    }

    /**
     * 获取专区内容
     */
    public void loadRelaSubjectById(final OnError<String> callback, String gameId) {
        Map<String, Object> params = new HashMap<>();
        // The value passed as gameId is sent under the subjectid key.
        params.put("subjectid", gameId);
        Disposable disposable = subscriptionMap.get("subjectfront/newgetappsubjectrelbyid");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable relaSubDisposable = BTApp.getInstances()
                .getHttpServer().getSubjectById(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onRelaSubjectByIdSuccess(model), error -> {
                    // If callback is null, the error is dropped. Otherwise only the Throwable's
                    // toString text is passed on.
                    if (callback != null) {
                        callback.showErrorMsg(error.toString());
                    }
                });
        subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", relaSubDisposable);
    }

    /**
     * 获取专区评论列表
     */
    public void loadComments(int pageNum, String gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", gameId);
        params.put("type", 3);
        params.put("orderType", 1);
        // Example: loadComments(2, id) with pageSize 10 asks for the second page of up to 10
        // type-3 comments with orderType 1.
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        Disposable disposable = subscriptionMap.get("comment/getCommentPage");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable utilDisposable = BTApp.getInstances()
                .getHttpServer()
                .getCommentPage(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onCommentPageSuccess(model), error -> onCommentPageError(error));
        subscriptionMap.put("comment/getCommentPage", utilDisposable);
    }

    private void onCommentPageSuccess(BaseDataModel<GameCommentBean> model) throws Exception {
        // Clearing the key marks the request as finished, so the next call finds null and skips
        // disposing.
        subscriptionMap.put("comment/getCommentPage",null);
        commentLiveData.postValue(model);
    }

    private void onCommentPageError(Throwable error) throws Exception {
        subscriptionMap.put("comment/getCommentPage",null);
        // setValue is used here instead of postValue. observeOn puts this handler on the main
        // thread, which setValue requires, so observers get the failure at once.
        commentLiveData.setValue(BaseDataModel.onFail());
    }

    private void onRelaSubjectByIdSuccess(BaseDataModel<GameTopicBean> model) throws Exception {
        subscriptionMap.put("subjectfront/newgetappsubjectrelbyid",null);
        setData(model);
    }

    private void onAddCommentSuccess(BaseModel model) throws Exception {
        subscriptionMap.put("comment/addComment",null);
        actionLiveData.postValue(model);
    }

    private void onAddCommentError(Throwable error) throws Exception {
        subscriptionMap.put("comment/addComment",null);
        // A fresh BaseModel with code -1 lets observers treat a network error like a failed server
        // reply.
        BaseModel baseModel = new BaseModel();
        baseModel.setCode(-1);
        actionLiveData.postValue(baseModel);
    }

    private void onDeleteCommentSuccess(int commentId, BaseModel model) throws Exception {
        subscriptionMap.put("comment/deleteComment",null);
        // Pairing the reply with commentId tells observers which comment to remove.
        actionPairLiveData.postValue(new Pair<>(commentId, model));
    }

    private void onDeleteCommentError(int commentId, Throwable throwable) throws Exception {
        subscriptionMap.put("comment/deleteComment",null);
        BaseModel baseModel = new BaseModel();
        baseModel.setCode(-1);
        // The commentId is still sent on failure, so observers can restore that comment.
        actionPairLiveData.postValue(new Pair<>(commentId, baseModel));
    }

    private void onPraiseCommentSuccess(int commentId, BaseDataModel<TopicLikeBean> model) throws Exception {
        subscriptionMap.put("comment/addPraise", null);
        praisePairLiveData.postValue(new Pair<>(commentId, model));
    }

    private void onPraiseCommentError(int commentId, Throwable e) throws Exception {
        subscriptionMap.put("comment/addPraise", null);
        // An empty model with code -1 stands for a failed praise. Its data is left unset, so
        // observers must check the code before reading it.
        BaseDataModel<TopicLikeBean> baseDataModel = new BaseDataModel<>();
        baseDataModel.setCode(-1);
        praisePairLiveData.postValue(new Pair<>(commentId, baseDataModel));
    }

    private void onPraiseSubjectSuccess(BaseDataModel<TopicLikeBean> model) throws Exception {
        subscriptionMap.put("subjectfront/praise", null);
        // Success carries the server's like data for the whole topic, not for a single comment.
        topicLikeLiveData.postValue(model);
    }

    private void onPraiseSubjectError(Throwable e) throws Exception {
        subscriptionMap.put("subjectfront/praise", null);
        BaseDataModel<TopicLikeBean> baseDataModel = new BaseDataModel<>();
        baseDataModel.setCode(-1);
        topicLikeLiveData.postValue(baseDataModel);
    }

    private void onRelaSubjectListSuccess(BaseDataListModel<RelaSubjectBean> model) throws Exception {
        subscriptionMap.put("subjectfront/queryrelasubject",null);
        // The list model from the server goes to observers unchanged.
        relaSubjectLiveData.postValue(model);
    }

    private void onRelaSubjectListError(Throwable error) throws Exception {
        subscriptionMap.put("subjectfront/queryrelasubject",null);
        BaseDataListModel<RelaSubjectBean> model = new BaseDataListModel<>();
        model.setCode(-1);
        relaSubjectLiveData.postValue(model);
    }

}
