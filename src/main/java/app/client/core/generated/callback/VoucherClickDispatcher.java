package app.client.core.generated.callback;

import android.view.View;

/**
 * A click listener that reports its fixed id with the clicked view to the binding that made it,
 * so one onClick in the binding serves all of its clickable views.
 */
public final class VoucherClickDispatcher implements View.OnClickListener {

    final ClickCallback callback;
    final int sourceId;

    public VoucherClickDispatcher(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
