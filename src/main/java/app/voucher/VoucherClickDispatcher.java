package app.voucher;

import android.view.View;

/**
 * A click listener that hands the click on to its binding with a fixed source id, so one binding
 * can tell its click sources apart.
 */
public final class VoucherClickDispatcher implements View.OnClickListener {

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }

    private final ClickCallback mListener;
    private final int mSourceId;

    public VoucherClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }
}
