/*
 * Declares the loading view and recycler view of the sell-listings screen for code that works
 * against this abstract type, while a concrete subclass supplies the binding logic. Every inflate
 * and bind overload ends in the library call keyed by R.layout.fragment_transaction_sell, so the
 * library's mapper decides which subclass is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.LoadingView;

/**
 * Base of the binding of layout/fragment_transaction_sell (TransactionSellFragment): the list of the
 * user's listings and the loading view over it; TransactionListBinding fills the fields.
 */
public abstract class TransactionBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass in the views they found; _localFieldCount sizes the parent's table of
     * observed fields.
     */
    protected TransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingView loadingView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic cast holds only if the mapper returns a TransactionBinding subclass for this
        // layout.
        return ViewDataBinding.<TransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction_sell, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction_sell, null, false, component);
    }

    public static TransactionBinding bind(@NonNull View view) {
        // Uses the library's default component, the same one that the inflate overloads without a
        // component use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransactionBinding) bind(component, view, R.layout.fragment_transaction_sell);
    }
}
