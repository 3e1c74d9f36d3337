/*
 * Sends a re-apply request for one order and hands a successful reply back to the attached view.
 * requestApplyAgain builds the query map, cancels any still-running request stored under its key
 * in the inherited subscriptionMap, and stores the new subscription there. Either handler clears
 * that key when the reply or error arrives on the main thread. attachView must run before a
 * request, since the view is cast to BaseActivity to reach the HTTP client.
 */
package app.welfare.presenter;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.base.BasePresenter;

import app.client.core.main.welfare.view.ApplyAgainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ApplyAgainPresenter extends BasePresenter<ApplyAgainView> {

    public ApplyAgainView view;

    @Override
    public void attachView(ApplyAgainView view) {
        this.view = view;
    }

    public void requestApplyAgain(String orderId, Intent intent, TextView textView) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        // Starting again disposes a pending call, so its reply never reaches the handlers and only
        // the newest request is answered.
        Disposable disposable = subscriptionMap.get("activity/applyAgain");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view)
                .getApplicationContext()
                .getHttpServer()
                .applyWelfareAgain(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> handleApplyAgainResult(textView, intent, model), this::handleApplyAgainError);
        subscriptionMap.put("activity/applyAgain", disposable);
    }

    private void handleApplyAgainError(Throwable throwable) throws Exception {
        subscriptionMap.put("activity/applyAgain", null);
        view.showErrMsg(BTApp.getContext().getString(R.string.error_occurred));
    }

    private void handleApplyAgainResult(TextView textView, Intent intent, BaseModel model) throws Exception {
        subscriptionMap.put("activity/applyAgain", null);
        // A reply with a non-zero code is ignored and the view gets no callback. With code 0, a
        // null textView selects the two-argument checkAgain overload.
        if (model.getCode() == 0) {
            if (textView != null) {
                view.checkAgain(model, intent, textView);
            } else {
                view.checkAgain(model, intent);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
