/*
 * Binds one row of the transaction collection list: a container, an included transaction-info
 * header binding and a title, with a TransactionBean as the bindable data. The three-argument
 * inflate supplies the default binding component and calls the four-argument overload. That
 * overload inflates item_transaction_collection through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.transaction.TransactionBean;

public abstract class TransactionCollectionItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * Included layout, kept as its own binding, so the header's views are reached through
     * headerLayout.
     */
    @NonNull
    public final LayoutTransactionInfoBinding headerLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    public TransactionBean mTransaction;

    public TransactionCollectionItemBinding(Object localFieldCount, View root, int localFieldCount0,
            LinearLayout container, LayoutTransactionInfoBinding headerLayout, TextView titleText) {
        super(localFieldCount, root, localFieldCount0);
        this.container = container;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }

    /**
     * May receive null, so an implementation must handle clearing the row as well as filling it.
     */
    public abstract void setTransaction(@Nullable TransactionBean transaction);

    @NonNull
    public static TransactionCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent at once; with false,
        // parent only supplies layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_transaction_collection, parent, attachToParent,
                component);
    }
}
