/*
 * Exposes the two views of the float_down_view layout, a ConstraintLayout container and an
 * ImageView, as public final fields that callers can style and attach clicks to. The class is
 * abstract: a subclass looks the views up and hands them to the protected constructor. Each static
 * inflate or bind call returns whatever instance the binder mapper creates for this layout id,
 * with DataBindingUtil's default component when none is given.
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
 * Binding of layout/float_down_view: the floating button (a red packet, say) over a screen; FloatContainerBindingImpl is the class that the mapper builds.
 */
public abstract class FloatContainerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView ivFloat;

    protected FloatContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.ImageView ivFloat) {
        // The subclass decides how many local observable field slots to reserve; this class only
        // stores the two views.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // Both fields are fixed here and stay tied to the view tree this binding was built from.
        this.ivFloat = ivFloat;
    }

    @NonNull
    public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil with the given component; with
        // attachToRoot false, root only provides layout params.
        return ViewDataBinding.<FloatContainerBinding>inflateInternal(inflater, R.layout.float_down_view, root, attachToRoot, component);
    }

    @NonNull
    public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root gets no layout params from a container.
        return ViewDataBinding.<FloatContainerBinding>inflateInternal(inflater, R.layout.float_down_view, null, false, component);
    }

    public static FloatContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the mapper returns a binding of another type for
        // R.layout.float_down_view.
        return (FloatContainerBinding) bind(component, view, R.layout.float_down_view);
    }
}
