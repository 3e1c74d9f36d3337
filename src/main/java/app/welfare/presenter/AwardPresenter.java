/*
 * Drives three award requests for one view: loading by order, loading an apply-result detail, and
 * submitting the chosen awards. Each public method disposes any live subscription under its key in
 * the inherited subscriptionMap, starts the call, and stores the new Disposable. Its handlers
 * clear the key on the main thread before notifying the view. loadAwardByOrder and
 * submitChoiceAward share the key "activity/choiceAward", so starting either cancels a pending
 * call of the other. attachView must run first, because the view is cast to BaseActivity to reach
 * the HTTP client.
 */
package app.welfare.presenter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.bean.base.BaseDataModel;

import app.client.core.main.welfare.view.AwardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardPresenter extends BasePresenter<AwardView>{

    public AwardView view;

    @Override
    public void attachView(AwardView view) {
        this.view = view;
    }

    /**
     * Sends orderId as a GET parameter. The reply goes to handleChoiceAwardResult.
     */
    public void loadAwardByOrder(String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        Disposable disposable = subscriptionMap.get("activity/choiceAward");
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        // This uses the same applyWelfareAgain endpoint as the re-apply request. The reply is
        // routed to this presenter's choice-award handlers instead.
        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .applyWelfareAgain(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleChoiceAwardResult, this::handleChoiceAwardError);
        subscriptionMap.put("activity/choiceAward", disposable);
    }

    public void loadApplyDetail(int applyResultId){
        Map<String, Object> map = new HashMap<>();
        map.put("applyResultId", applyResultId);
        Disposable disposable = subscriptionMap.get("activity/applyDetail");
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .getRebateApplyDetail(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleApplyDetail, this::handleApplyDetailError);
        subscriptionMap.put("activity/applyDetail", disposable);
    }

    /**
     * Posts the award list under receiveAward together with the three ids and the activity type. A
     * reply with code 0 goes to view.selectPrize.
     */
    public void submitChoiceAward(List<String> list, int applyResultId, int welfareContentId, int connectActivityId, int activityType) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveAward", list);
        map.put("applyResultId", applyResultId);
        map.put("welfareContentId", welfareContentId);
        map.put("connectActivityId", connectActivityId);
        map.put("activityType", activityType);

        Disposable disposable = subscriptionMap.get("activity/choiceAward");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .choiceAward(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePrizeSelected, this::handlePrizeSelectError);
        subscriptionMap.put("activity/choiceAward", disposable);
    }

    /**
     * A failure still reaches getDetail, as a BaseDataModel built by onFail with the generic error
     * text, so the view handles both outcomes through one callback.
     */
    private void handleApplyDetailError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/applyDetail", null);
        String toastMsg = BTApp.getContext().getString(R.string.error_occurred);
        view.getDetail(BaseDataModel.onFail(toastMsg));
    }

    private void handleApplyDetail(BaseDataModel model) throws Exception {
        subscriptionMap.put("activity/applyDetail", null);
        view.getDetail(model);
    }

    /**
     * Both choice-award error handlers show the same generic string, so the view cannot tell which
     * of the two calls failed.
     */
    private void handleChoiceAwardError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/choiceAward", null);
        view.showErrorMessage(BTApp.getContext().getString(R.string.error_occurred));
    }

    private void handlePrizeSelectError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/choiceAward", null);
        view.showErrorMessage(BTApp.getContext().getString(R.string.error_occurred));
    }

    /**
     * A non-zero code here is shown to the user as the server's message.
     */
    private void handleChoiceAwardResult(BaseModel model) throws Exception {
        subscriptionMap.put("activity/choiceAward", null);
        int code = model.getCode();
        if (code == 0) {
            view.checkAgain(model);
        } else {
            view.showErrorMessage(model.getMessage());
        }

    }

    /**
     * Unlike handleChoiceAwardResult, a non-zero code is dropped without any message to the view.
     */
    private void handlePrizeSelected(BaseModel model) throws Exception {
        subscriptionMap.put("activity/choiceAward", null);
        int code = model.getCode();
        if (code == 0) {
            view.selectPrize(model);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
