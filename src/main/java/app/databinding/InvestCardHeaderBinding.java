/*
 * Declares a binding base that holds two header text views and is created by inflating
 * layout_invest_card_0ke_header. It declares no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public abstract class InvestCardHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final  TextView tvHeader;
    @NonNull
    public final  TextView tvSubscribe;


    public InvestCardHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvHeader, TextView tvSubscribe) {
        // The views are stored as passed, and localFieldCount goes straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.tvHeader = tvHeader;
        this.tvSubscribe = tvSubscribe;
    }
    @NonNull
    public static InvestCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static InvestCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<InvestCardHeaderBinding>inflateInternal(inflater, R.layout.layout_invest_card_0ke_header, root, attachToRoot, bindingComponent);
    }
}
