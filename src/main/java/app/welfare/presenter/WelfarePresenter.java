/*
 * Runs the network calls of the welfare application flow for one WelfareView: eligibility judging,
 * amount validation, open-server-time checks, image upload, game-account and welfare-info loading,
 * and the final application post. Each request method builds a parameter map and disposes any live
 * subscription stored under that request's key in the inherited subscriptionMap. It then
 * subscribes with results delivered on the main thread and stores the new Disposable. The matching
 * handlers reset the key to null before touching the view. Different keys let different requests
 * run at once, while repeating one request cancels its earlier call. attachView must come first,
 * as each call casts the view to BaseActivity to reach the HTTP client.
 */
package app.welfare.presenter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.bean.base.BaseDataListModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.welfare.CheckOpenServerTimeResult;

import app.client.core.main.welfare.view.WelfareView;

import app.util.StringUtils;
import app.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfarePresenter extends BasePresenter<WelfareView> {

    public WelfareView view;

    @Override
    public void attachView(WelfareView view) {
        this.view = view;
    }

    /**
     * Posts the application form. num is sent as isApplyAgain, phone as joinActivity and remark as
     * playerRemark, and platformId is always 6.
     */
    public void applyWelfare(String welfareId, int isOpenServerPeriodWelfare, String account, String roleName, String server, String phone, int num, String remark, boolean isZheKouGame, String qq, String date, String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("welfareId", welfareId);
        params.put("activityType", isOpenServerPeriodWelfare);
        params.put("account", account);
        params.put("roleName", roleName);
        params.put("server", server);
        params.put("platformId", 6);
        params.put("playerRemark", remark);
        params.put("joinActivity", phone);
        params.put("isApplyAgain", num);
        params.put("nickName", nickName);
        // The date goes through TimeUtils.toMillis and is integer-divided down to seconds, then
        // sent as a string; for example, 86,400,999 ms becomes "86400". An empty date leaves the
        // field out.
        if (!StringUtils.isEmpty(date)) {
            params.put("openserverTime", TimeUtils.toMillis(date) / 1000 + "");
        }

        // The qq argument is sent under imageUrl, and only when it is non-empty.
        if (!StringUtils.isEmpty(qq)) {
            params.put("imageUrl", qq);
        }
        if (isZheKouGame) {
            params.put("applySrc", 15);
        } else {
            params.put("applySrc", 14);
        }

        // Disposing the running call means an earlier application's reply never reaches the
        // handlers.
        Disposable disposable = subscriptionMap.get("activity/applyWelfare");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The cast fails if the attached view is not a BaseActivity, and the chain fails if it is
        // null.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().applyWelfare(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWelfareApplied, this::handleWelfareApplyError);
        subscriptionMap.put("activity/applyWelfare", disposable);
    }

    private void handleWelfareApplyError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/applyWelfare", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * Only code 0 reaches view.commit; any other code produces no callback and no message.
     */
    private void handleWelfareApplied(BaseDataModel model) throws Exception {
        subscriptionMap.put("activity/applyWelfare", null);
        int code = model.getCode();
        if (code == 0) {
            view.commit(model);
        }
    }

    /**
     * Uploads the list through uploadImageBody with a second argument of 2. A reply with code 0
     * goes to view.uploadImg.
     */
    public void uploadImages(List<String> list) {
        Disposable disposable = subscriptionMap.get("upload/images");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().uploadImages(uploadImageBody(list, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleImagesUploaded, this::handleUploadError);
        subscriptionMap.put("upload/images", disposable);
    }

    /**
     * Unlike the other error handlers, this one shows the throwable's own text instead of the
     * generic error string.
     */
    private void handleUploadError(Throwable throwable) throws Exception {
        subscriptionMap.put("upload/images", null);
        view.showErrMsg(throwable.toString());
    }

    private void handleImagesUploaded(BaseDataListModel model) throws Exception {
        subscriptionMap.put("upload/images", null);
        int code = model.getCode();
        if (code == 0) {
            view.uploadImg(model);
        }
    }

    /**
     * Server name and open-server time are optional. Each is added only when non-empty, and the
     * time is converted to seconds as in applyWelfare.
     */
    public void judgeApply(int welfareId, String account, String serverName, String openServerTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("welfareId", welfareId);

        if (!StringUtils.isEmpty(serverName)) {
            map.put("joinActivity", serverName);
        }

        if (!StringUtils.isEmpty(openServerTime)) {
            map.put("openserverTime", TimeUtils.toMillis(openServerTime) / 1000 + "");
        }

        Disposable disposable = subscriptionMap.get("activity/judge");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .judgeWelfareApply(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJudgeResult, this::handleJudgeError);
        subscriptionMap.put("activity/judge", disposable);
    }

    private void handleJudgeError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/judge", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * A non-zero code is shown as the server's message rather than being dropped.
     */
    private void handleJudgeResult(BaseDataModel dataModel) throws Exception {
        subscriptionMap.put("activity/judge", null);
        int code = dataModel.getCode();
        if (code == 0) {
            view.checkApplyInfo(dataModel);
        } else {
            view.showErrMsg(dataModel.getMessage());
        }
    }

    /**
     * Unlike the other callers, this one converts date with no empty check, so the openserverTime
     * field is always sent.
     */
    public void checkOpenServerTime(int welfareId, String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        map.put("openserverTime", TimeUtils.toMillis(date) / 1000 + "");

        Disposable disposable = subscriptionMap.get("activity/checkOpenserverTime");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .checkOpenServerTime(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOpenServerTime, this::handleOpenServerTimeError);
        subscriptionMap.put("activity/checkOpenserverTime", disposable);
    }

    private void handleOpenServerTimeError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/checkOpenserverTime", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * The result reaches the view whatever its code, so the view's checkOpenServerTime decides how
     * to react.
     */
    private void handleOpenServerTime(CheckOpenServerTimeResult checkOpenServerTimeResult) throws Exception {
        subscriptionMap.put("activity/checkOpenserverTime", null);
        view.checkOpenServerTime(checkOpenServerTimeResult);
    }

    /**
     * serverName is sent under joinTime and is added whenever it is non-null, so an empty string
     * is still sent; judgeApply instead skips empty names.
     */
    public void validateAmount(int activityType, String account, String serverName, int welfareId, String openServerTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityType", activityType);
        map.put("account", account);
        if (serverName != null) {
            map.put("joinTime", serverName);
        }
        map.put("welfareId", welfareId);

        if (!StringUtils.isEmpty(openServerTime)) {
            map.put("openserverTime", TimeUtils.toMillis(openServerTime) / 1000 + "");
        }

        Disposable disposable = subscriptionMap.get("activity/validateAmount");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .validateWelfareAmount(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAmountChecked, this::handleAmountError);
        subscriptionMap.put("activity/validateAmount", disposable);
    }

    private void handleAmountError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/validateAmount", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * Only code 0 reaches checkPrice; other codes are dropped silently.
     */
    private void handleAmountChecked(BaseDataModel dataModel) throws Exception {
        subscriptionMap.put("activity/validateAmount", null);
        int code = dataModel.getCode();
        if (code == 0) {
            view.checkPrice(dataModel);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * Besides main-thread delivery, this chain subscribes on the io scheduler, so the request
     * starts off the calling thread.
     */
    public void loadGameUsers(int gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);

        Disposable disposable = subscriptionMap.get("user/getGameUsers");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .getGameUsers(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleGameUsers, this::handleGameUsersError);
        subscriptionMap.put("user/getGameUsers", disposable);
    }

    private void handleGameUsersError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/getGameUsers", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * Only code 0 passes the account list to showAccount.
     */
    private void handleGameUsers(BaseDataListModel gameUsers) throws Exception {
        subscriptionMap.put("user/getGameUsers", null);
        int code = gameUsers.getCode();
        if (code == 0) {
            view.showAccount(gameUsers);
        }
    }

    /**
     * Both outcomes go to view.getInfo: a failure as BaseDataModel.onFail() with no message, and a
     * reply whatever its code.
     */
    public void loadWelfareMsg(int welfareId) {
        Map<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        Disposable disposable = subscriptionMap.get("activity/checkWelfareMsg");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .checkWelfareMessage(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleWelfareMsg, this::handleWelfareMsgError);
        subscriptionMap.put("activity/checkWelfareMsg", disposable);
    }

    private void handleWelfareMsgError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/checkWelfareMsg", null);
        view.getInfo(BaseDataModel.onFail());
    }

    private void handleWelfareMsg(BaseDataModel baseDataModel) throws Exception {
        subscriptionMap.put("activity/checkWelfareMsg", null);
        view.getInfo(baseDataModel);
    }
}
