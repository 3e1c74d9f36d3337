/*
 * Holds the eight views of a rebate record row as public final fields, so holders read and set
 * them directly. The class binds nothing itself. A subclass finds the views and passes them to the
 * constructor. Every static inflate or bind call goes through the binding mapper for the layout,
 * and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/rcv_welfare_record_item: one rebate application (game, title, order id,
 * status and its action buttons); RcvWelfareRecordItemBinding is the class that the mapper builds.
 */
public abstract class ItemRebateListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvOrderId;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView btnRecharge;
    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Views arrive already found, in the order declared; _localFieldCount is how many observable
     * fields the subclass will register.
     */
    protected ItemRebateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTitle,
            android.widget.TextView tvGameName,
            android.widget.TextView tvDescription,
            android.widget.TextView tvOrderId,
            android.widget.TextView tvStatus,
            android.widget.ImageView ivImg,
            android.widget.TextView btnRecharge,
            android.widget.TextView btnConfirm) {
        // The superclass must be built first; the finals are assigned afterwards, each exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvGameName = tvGameName;
        this.tvDescription = tvDescription;
        this.tvOrderId = tvOrderId;
        this.tvStatus = tvStatus;
        this.ivImg = ivImg;
        this.btnRecharge = btnRecharge;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the row only takes layout
        // params from the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id, not this class, decides which concrete binding the mapper builds.
        return ViewDataBinding.<ItemRebateListBinding>inflateInternal(inflater, R.layout.rcv_welfare_record_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRebateListBinding>inflateInternal(inflater, R.layout.rcv_welfare_record_item, null, false, component);
    }

    public static ItemRebateListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from rcv_welfare_record_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRebateListBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument is passed on to the mapper together with the view and the layout
        // id.
        return (ItemRebateListBinding) bind(component, view, R.layout.rcv_welfare_record_item);
    }
}
