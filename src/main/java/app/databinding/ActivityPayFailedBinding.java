/*
 * Abstract base for the pay-failed layout. It holds final references to the title bar, the failure
 * icon and text, and the back button. A subclass constructor passes in the views it has found,
 * together with the local field count, and the base stores them. The static inflate and bind
 * overloads delegate to the library, which creates the concrete subclass linked to the layout and
 * returns it as this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Base of the binding of layout/activity_buy_account_pay_failed (BuyAccountPayFailedActivity): the title, the
 * failure icon and text, and the back button; PayFailedBindingImpl fills the fields.
 */
public abstract class ActivityPayFailedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPayFailed;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvPayFailed;

    /**
     * Views are passed in already resolved; this constructor only forwards the component, root and
     * field count to ViewDataBinding and then stores them.
     */
    protected ActivityPayFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPayFailed, TitleLayout titleLayout, TextView tvBack, TextView tvPayFailed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPayFailed = ivPayFailed;
        this.titleLayout = titleLayout;
        this.tvBack = tvBack;
        this.tvPayFailed = tvPayFailed;
    }

    @NonNull
    public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent.
        return ViewDataBinding.<ActivityPayFailedBinding>inflateInternal(inflater, R.layout.activity_buy_account_pay_failed, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ActivityPayFailedBinding>inflateInternal(inflater, R.layout.activity_buy_account_pay_failed, null, false, component);
    }

    public static ActivityPayFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayFailedBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned object is the concrete subclass, and the view must be the root of the
        // pay-failed layout.
        return (ActivityPayFailedBinding) bind(component, view, R.layout.activity_buy_account_pay_failed);
    }
}
