/*
 * Wraps VoucherDetailActivity.reloadVoucher as a Kotlin no-argument function that calls it on the
 * captured activity and returns null.
 */
package app.voucher.detail.callback;

import com.dalsalor.zero.main.user.activity.VoucherDetailActivity;

import kotlin.jvm.functions.Function0;

public final class VoucherDetailRefreshAction implements Function0 {
    public final VoucherDetailActivity activity;

    public VoucherDetailRefreshAction(VoucherDetailActivity voucherDetailActivity) {
        this.activity = voucherDetailActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reloadVoucher();
        return null;
    }
}
