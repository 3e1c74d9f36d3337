/*
 * Sends the user's name and ID number to the server and reports the outcome to the attached view.
 * Both calls follow one pattern: dispose any running request stored under its path key in
 * subscriptionMap, run the new request on the io scheduler, handle the result on the main thread,
 * and store the new Disposable under the same key. attachView sets the view field and detachView
 * clears it, and every callback checks it for null before using it.
 */
package app.main.user.presenter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.base.BasePresenter;

import app.main.user.view.VerifyIdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the real name and ID number: user/realnameauth for a first verification,
 * user/change/nameauth to change verified data. A newer request replaces one still running.
 */
public class VerifyIdPresenter extends BasePresenter<VerifyIdView> {

    public VerifyIdView view;

    @Override
    public void attachView(VerifyIdView view) {
        this.view = view;
    }

    public void verifyRealName(String cardId, String realName) {
        // Cancels an earlier verification that is still in flight, so only the newest request
        // reports to the view.
        Disposable disposable = subscriptionMap.get("user/realnameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer()
                .realNameAuth(setPostParams(authParams(cardId, realName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A result clears the key, so a finished request is no longer held.
                    subscriptionMap.put("user/realnameauth", null);
                    if (view == null) {
                        return;
                    }
                    // A null model, or one that is not successful, shows an error: the server's
                    // message, or the generic text when the model is null.
                    if (model != null && model.isSuccess()) {
                        view.verifySucc();
                    } else {
                        view.showErrorMsg(messageOf(model));
                    }
                }, this::onError);
        // Stored after subscribing so that the next call, or the base presenter, can cancel it.
        subscriptionMap.put("user/realnameauth", disposable);
    }

    public void changeRealName(String cardId, String realName) {
        Disposable disposable = subscriptionMap.get("user/change/nameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = BTApp.getInstances().getHttpServer()
                .changeNameauth(setPostParams(authParams(cardId, realName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Same handling as the first verification, but under the change endpoint's key
                    // and with setNewSucc on success.
                    subscriptionMap.put("user/change/nameauth", null);
                    if (view == null) {
                        return;
                    }
                    if (model != null && model.isSuccess()) {
                        view.setNewSucc();
                    } else {
                        view.showErrorMsg(messageOf(model));
                    }
                }, this::onError);
        subscriptionMap.put("user/change/nameauth", disposable);
    }

    /**
     * Both endpoints send the same two keys, realName and cardNo; setPostParams then adds whatever
     * else it builds into the request.
     */
    private static Map<String, Object> authParams(String cardId, String realName) {
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("cardNo", cardId);
        return map;
    }

    private static String messageOf(BaseModel model) {
        // A null model gets the generic error_occurred text; otherwise the server's message is
        // shown as it is.
        return model == null ? BTApp.getContext().getString(R.string.error_occurred) : model.getMessage();
    }

    /**
     * Network and parse failures show the generic text rather than the throwable's message.
     */
    private void onError(Throwable throwable) {
        if (view != null) {
            view.showErrorMsg(BTApp.getContext().getString(R.string.error_occurred));
        }
    }

    @Override
    public void detachView() {
        // The base cleanup runs first. Clearing the view then makes any late result fall into the
        // null checks and be dropped.
        super.detachView();
        view = null;
    }
}
