/*
 * Declares the typed view fields of item_share_target and the static ways to inflate or bind it,
 * while a concrete subclass does the slot mapping and data binding. The inflate and bind overloads
 * go through the data binding library. It picks the concrete class for R.layout.item_share_target
 * and returns it cast to this type.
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
 * Binding of layout/item_share_target: one share target (icon and name); ItemTargetBinding is the class that the mapper builds.
 */
public abstract class ItemShareTargetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTarget;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTarget;

    /**
     * Subclasses pass their observable-field count on to ViewDataBinding and supply the views
     * already found in the layout; this class only stores them.
     */
    protected ItemShareTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTarget,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView tvTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTarget = ivTarget;
        this.rootLayout = rootLayout;
        this.tvTarget = tvTarget;
    }

    @NonNull
    public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it in one step. With attachToRoot true the
        // view is added to root; with false, root is used only for layout params.
        return ViewDataBinding.<ItemShareTargetBinding>inflateInternal(inflater, R.layout.item_share_target, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShareTargetBinding>inflateInternal(inflater, R.layout.item_share_target, null, false, component);
    }

    public static ItemShareTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShareTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_share_target, since the lookup is
        // keyed by that layout id.
        return (ItemShareTargetBinding) bind(component, view, R.layout.item_share_target);
    }
}
