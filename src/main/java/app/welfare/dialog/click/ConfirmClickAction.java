package app.welfare.dialog.click;

import android.view.View;

import com.dalsalor.zero.main.welfare.dialog.ConfirmDialog;

import g.y.b.l;

/**
 * Lambda
 */
final public class ConfirmClickAction implements l  {

    /**
     * Argument must be a View, or the cast throws. The result is always null.
     */
    public final ConfirmDialog.Callback dialog;

    public ConfirmClickAction(ConfirmDialog.Callback dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.onConfirm((View) obj);
        return null;
    }
}
