/*
 * Abstract binding for item_voucher that exposes the moneyText view and two bindable variables, a
 * VoucherBase voucher and a CardClickListener presenter. A subclass supplies moneyText through the
 * protected constructor and implements both setters. The getters only read the protected fields.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, and because this
 * class is abstract, the result they cast is always a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.ui.callback.CardClickListener;

/**
 * Binding of layout/item_voucher: a voucher of a game's voucher list with its "get" button;
 * VoucherItemBinding is the class that the mapper builds.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView moneyText;

    @Bindable
    protected com.dalsalor.zero.bean.voucher.VoucherBase mVoucher;

    @Bindable
    protected CardClickListener mPresenter;

    /**
     * A subclass passes its observable slot count and the moneyText view it read from its bindings
     * array.
     */
    protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
    }

    /**
     * Abstract, so the subclass decides how a new voucher updates the views.
     */
    public abstract void setVoucher(@Nullable com.dalsalor.zero.bean.voucher.VoucherBase voucher);

    @Nullable
    public com.dalsalor.zero.bean.voucher.VoucherBase getVoucher() {
        // Returns mVoucher, which stays null unless the subclass setter writes it.
        return mVoucher;
    }

    public abstract void setPresenter(@Nullable CardClickListener presenter);

    @Nullable
    public CardClickListener getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, null, false, component);
    }

    public static ItemVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_voucher, and the object returned is one of this
        // abstract type's subclasses.
        return (ItemVoucherBinding) bind(component, view, R.layout.item_voucher);
    }
}
