/*
 * Abstract binding for item_myvoucher that exposes eight views and two bindable variables, a
 * VoucherBase and an Integer position. The views are two ImageViews, TextViews for name, nickname,
 * out time, status and unit, and an info LinearLayout. A subclass hands the views to the protected
 * constructor from its bindings array and implements setVoucher and setPosition, and the getters
 * read back mVoucher and mPosition. The static inflate and bind methods pass
 * R.layout.item_myvoucher to ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_myvoucher: one voucher of the user with its state (unused, used, expired); VoucherItemBinding2 is the class that the mapper builds.
 */
public abstract class ItemVoucherBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvOutTime;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvUnit;

    @Bindable
    protected com.dalsalor.zero.bean.voucher.VoucherBase mVoucher;

    /**
     * A boxed Integer, so null stays distinct from position 0.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * Arguments are assigned by position, so two views of the same type passed in swapped order
     * would still compile but bind the wrong view.
     */
    protected ItemVoucherBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivLeft,
            android.widget.ImageView ivRight,
            android.widget.TextView tvName,
            android.widget.LinearLayout llInfo,
            android.widget.TextView tvNickName,
            android.widget.TextView tvOutTime,
            android.widget.TextView tvStatus,
            android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvName = tvName;
        this.llInfo = llInfo;
        this.tvNickName = tvNickName;
        this.tvOutTime = tvOutTime;
        this.tvStatus = tvStatus;
        this.tvUnit = tvUnit;
    }

    /**
     * Abstract, so the subclass defines what a new voucher does to the views.
     */
    public abstract void setVoucher(@Nullable com.dalsalor.zero.bean.voucher.VoucherBase mVoucher);

    @Nullable
    public com.dalsalor.zero.bean.voucher.VoucherBase getVoucher() {
        return mVoucher;
    }

    /**
     * Abstract like setVoucher, and the getter below reads only mPosition.
     */
    public abstract void setPosition(@Nullable Integer mPosition);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemVoucherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_myvoucher, and the result must be a subclass, since this class is
        // abstract.
        return ViewDataBinding.<ItemVoucherBindingBase>inflateInternal(inflater, R.layout.item_myvoucher, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVoucherBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVoucherBindingBase>inflateInternal(inflater, R.layout.item_myvoucher, null, false, component);
    }

    public static ItemVoucherBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_myvoucher for the cast to hold.
        return (ItemVoucherBindingBase) bind(component, view, R.layout.item_myvoucher);
    }
}
