/*
 * Provides the abstract parent for bindings of layout pop_comment_sort and keeps one field: the
 * RecyclerView that a subclass passes to the constructor. The static inflate and bind overloads
 * never construct this type themselves. They pass pop_comment_sort to ViewDataBinding, so the
 * object returned is whatever concrete subclass the mapper builds for that layout, typed as this
 * base.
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
 * Binding of layout/pop_comment_sort: the list of the comment sort popup; RecyclerBinding is the class that the mapper builds.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A subclass maps the view tree and hands over the already-cast RecyclerView; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is attached to root only when attachToRoot is true, and the mapper
        // chooses the concrete class.
        return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.pop_comment_sort, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is never attached.
        return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.pop_comment_sort, null, false, component);
    }

    public static RecyclerBindingBase bind(@NonNull View view) {
        // This wraps a view that is already inflated; the mapper must return a subclass of this
        // type for the cast below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerBindingBase) bind(component, view, R.layout.pop_comment_sort);
    }
}
