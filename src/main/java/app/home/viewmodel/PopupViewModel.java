/*
 * Fetches popup data from two endpoints and publishes successful results on the main thread into
 * LiveData that observers read. subscriptionMap, inherited from BaseVM, holds at most one live
 * subscription per endpoint path. Each request method disposes the stored subscription before
 * subscribing again, and each response handler sets the entry back to null once a response
 * arrives.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.OnError;
import com.dalsalor.zero.base.vm.BaseVM;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.main.PopBean;
import com.dalsalor.zero.bean.main.PopV3Bean;
import com.dalsalor.zero.bean.main.PopupAppBean;

import app.util.RxTransformers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PopupViewModel extends BaseVM<PopBean> {
    public MutableLiveData<com.dalsalor.zero.bean.base.BaseDataModel<PopV3Bean>> popV3Data = new MutableLiveData<>();
    public MutableLiveData<com.dalsalor.zero.bean.base.BaseDataModel<PopupAppBean>> appPopupData = new MutableLiveData<>();

    private void onBuffPopResponse(com.dalsalor.zero.bean.base.BaseDataModel<PopupAppBean> model) throws Exception {
        // Clearing the entry means the next request finds nothing to dispose for this endpoint.
        subscriptionMap.put("buffpopup/getbuffpopupapp", null);
        // Only code 0 with non-null data is published; any other response is dropped without
        // calling an error callback.
        if (model.getCode() == 0 && model.getData() != null) {
            appPopupData.setValue(model);
        }
    }

    private void onPopV3Response(OnError onError, BaseDataModel<PopV3Bean> baseDataModel) throws Exception {
        subscriptionMap.put("popup/getAppPopupV3", null);
        // A non-zero code sends the server message to onError instead of updating popV3Data, when
        // a callback was given.
        if (baseDataModel.getCode() == 0) {
            popV3Data.setValue(baseDataModel);
        } else if (onError != null) {
            onError.showErrorMsg(baseDataModel.getMessage());
        }
    }

    public void requestPopup(final OnError<String> onError, String content) {
        // Uses opportunity type 1 as the default popOpportunity value.
        requestPopupWithOpportunity(onError, content, 1);
    }

    public void requestPopupWithOpportunity(final OnError<String> onError, String content, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("popPage", content);
        params.put("popOpportunity", type);
        // Cancels any earlier popup request still in flight, so a late reply from it cannot
        // overwrite the newer result.
        Disposable d = subscriptionMap.get("popup/getAppPopupV3");
        RxTransformers.INSTANCE.disposeQuietly(d);
        d = BTApp.getInstances().getHttpServer()
                .getAppPopupV3(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> this.onPopV3Response(onError, t)
                        , throwable -> {
                            // Transport failures report the throwable's toString(), not a server
                            // message.
                            if (onError != null) {
                                onError.showErrorMsg(throwable.toString());
                            }
                        });
        subscriptionMap.put("popup/getAppPopupV3", d);

    }

    public void requestBuffPopup(final OnError<String> onError) {
        Map<String, Object> params = new HashMap<>();
        // Same cancel-then-resubscribe pattern as the popup request, but it sends an empty map
        // through setGetParams.
        Disposable d = subscriptionMap.get("buffpopup/getbuffpopupapp");
        RxTransformers.INSTANCE.disposeQuietly(d);
        d = BTApp.getInstances().getHttpServer()
                .getBuffPopupApp(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> this.onBuffPopResponse(t)
                        , throwable -> {
                            if (onError != null) {
                                onError.showErrorMsg(throwable.toString());
                            }
                        });
        subscriptionMap.put("buffpopup/getbuffpopupapp", d);
    }
}
