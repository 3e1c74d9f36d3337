/*
 * Abstract base holding one welfare list item's apply button, its description and title text
 * views, and the container for its tags. It declares no bindable variable, so it has no setter or
 * getter, and a concrete subclass supplies the four views through the protected constructor in
 * parameter order. The static inflate and bind methods resolve R.layout.item_welfare_topic and
 * return this base type.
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
 * Binding of layout/item_welfare_topic: one welfare entry with its tags and apply button; ApplyButtonBinding is the class that the mapper builds. The tag row is held as a ViewGroup (the layout names com.dalsalor.common.view.OrderLayout).
 */
public abstract class ItemApplyBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnApply;
    /**
     * Only ViewGroup methods can be reached through this field without a cast.
     */
    @NonNull
    public final android.view.ViewGroup orderLayout;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the views follow the field order.
     */
    protected ItemApplyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnApply,
            android.view.ViewGroup orderLayout,
            android.widget.TextView tvDesc,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.orderLayout = orderLayout;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemApplyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApplyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whichever binding the mapper builds for R.layout.item_welfare_topic.
        return ViewDataBinding.<ItemApplyBindingBase>inflateInternal(inflater, R.layout.item_welfare_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemApplyBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApplyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root carries no parent layout params.
        return ViewDataBinding.<ItemApplyBindingBase>inflateInternal(inflater, R.layout.item_welfare_topic, null, false, component);
    }

    public static ItemApplyBindingBase bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemApplyBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated item_welfare_topic.
        return (ItemApplyBindingBase) bind(component, view, R.layout.item_welfare_topic);
    }
}
