/*
 * Exposes the item_paging_footer layout's root ConstraintLayout, ProgressBar and message TextView
 * as public fields, so list code can show progress or a message in the footer. The class is
 * abstract: a subclass looks the views up and passes them to the protected constructor. Each
 * static inflate or bind call returns the instance that the binder mapper builds for this layout
 * id.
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
 * Binding of layout/item_paging_footer: the loading footer of a paged list; ItemLoadingBinding is the class that the mapper builds.
 */
public abstract class FooterLoadingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar loadingPb;
    @NonNull
    public final android.widget.TextView tvMessage;

    protected FooterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.ProgressBar loadingPb,
            android.widget.TextView tvMessage) {
        // The subclass chooses the local observable field count; this class only stores the three
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingPb = loadingPb;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component passed here reaches the layout's bindings; callers of the three-argument
        // form get DataBindingUtil's default.
        return ViewDataBinding.<FooterLoadingBinding>inflateInternal(inflater, R.layout.item_paging_footer, root, attachToRoot, component);
    }

    @NonNull
    public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FooterLoadingBinding>inflateInternal(inflater, R.layout.item_paging_footer, null, false, component);
    }

    public static FooterLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding for R.layout.item_paging_footer is not a
        // FooterLoadingBinding.
        return (FooterLoadingBinding) bind(component, view, R.layout.item_paging_footer);
    }
}
