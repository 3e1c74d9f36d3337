/*
 * Declares the typed views of one game apply row: two constraint containers, a title bar and six
 * text views. The class is abstract. A subclass passes the looked-up views into the protected
 * constructor and does the binding work. The static inflate and bind methods reach that subclass
 * through DataBindingUtil's mapper by the layout id item_game_apply, so callers handle only this
 * type and its public fields.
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
 * Binding of layout/item_game_apply: one game of the rebate (welfare) list with its apply button; GameApplyBindingImpl is the class that the mapper builds.
 */
public abstract class GameApplyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clApp;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final android.widget.LinearLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvFast;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvJoined;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields. The views arrive already found by the subclass, so this constructor only stores
     * them.
     */
    protected GameApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clApp,
            androidx.constraintlayout.widget.ConstraintLayout clTitle,
            android.widget.LinearLayout rlTitle,
            android.widget.TextView tvApply,
            android.widget.TextView tvBack,
            android.widget.TextView tvFast,
            android.widget.TextView tvIntro,
            android.widget.TextView tvJoined,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clApp = clApp;
        this.clTitle = clTitle;
        this.rlTitle = rlTitle;
        this.tvApply = tvApply;
        this.tvBack = tvBack;
        this.tvFast = tvFast;
        this.tvIntro = tvIntro;
        this.tvJoined = tvJoined;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static GameApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload, which holds the
        // inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_game_apply into root, attached only if attachToRoot is true. It returns
        // whatever binding the mapper builds for that layout, cast to this type.
        return ViewDataBinding.<GameApplyBinding>inflateInternal(inflater, R.layout.item_game_apply, root, attachToRoot, component);
    }

    @NonNull
    public static GameApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the row.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached row with no parent layout params applied at
        // inflation.
        return ViewDataBinding.<GameApplyBinding>inflateInternal(inflater, R.layout.item_game_apply, null, false, component);
    }

    public static GameApplyBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the mapper for the class registered for item_game_apply and builds it over this
        // view. The result is cast to this abstract type.
        return (GameApplyBinding) bind(component, view, R.layout.item_game_apply);
    }
}
