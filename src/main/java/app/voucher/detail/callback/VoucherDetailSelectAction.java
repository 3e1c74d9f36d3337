/*
 * Wraps VoucherDetailActivity.reloadVoucherById as a Kotlin one-argument function. The argument is
 * cast to Integer, so any other type throws ClassCastException; it returns null.
 */
package app.voucher.detail.callback;

import com.dalsalor.zero.main.user.activity.VoucherDetailActivity;

import kotlin.jvm.functions.Function1;

public final class VoucherDetailSelectAction implements Function1 {
    public final VoucherDetailActivity activity;

    public VoucherDetailSelectAction(VoucherDetailActivity voucherDetailActivity) {
        this.activity = voucherDetailActivity;
    }

    @Override
    public final Object invoke(Object num) {
        this.activity.reloadVoucherById((Integer) num);
        return null;
    }
}
