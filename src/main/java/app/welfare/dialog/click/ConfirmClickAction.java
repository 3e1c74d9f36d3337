/*
 * Adapts a ConfirmDialog.Callback to a one-argument Kotlin function: invoking it casts the
 * argument to View, forwards it to onConfirm, and returns null.
 */
package app.welfare.dialog.click;

import android.view.View;

import com.dalsalor.zero.main.welfare.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function1;

/**
 * Lambda
 */
final public class ConfirmClickAction implements Function1  {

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
