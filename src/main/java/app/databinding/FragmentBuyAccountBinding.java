/*
 * Binds the fragment_buy_account layout: eleven id views are looked up once into public fields,
 * and one variable, an OrderStatusCallback click proxy, drives the click handling. setClickProxy
 * stores the proxy, raises bit 0x1 and requests a rebind. executeBindings then installs or removes
 * listeners on the retry text, close icon and sort label in one pass. The static inflate and bind
 * methods route through ViewDataBinding with the layout id and DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.buyaccount.order.OrderStatusCallback;
import com.dalsalor.huli.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/fragment_buy_account: the account search, the sort bar, the game grid and the account list, with the order status retry and close actions.
 */
public class FragmentBuyAccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns, and the private
        // constructor reads the same slots; for example R.id.tv_retry goes to slot 10 and becomes
        // tvRetry, so both tables must change together.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.tv_sort_name, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.et_account_search, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.rv_account, 7);
        sViewsWithIds.put(R.id.grid_recycler_view, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.tv_retry, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EditText etAccountSearch;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final RecyclerView gridRecyclerView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvAccount;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvSortName;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OrderStatusCallback mClickProxy;
    /**
     * Bit 0x1 marks a changed click proxy; invalidateAll sets 0x3, which includes that bit, so the
     * listeners are wired on the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentBuyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 and the id views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBuyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots: the proxy is a plain reference, and only its setter
        // triggers a rebind.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.rootView = (FrameLayout) bindings[1];
        this.tvSortName = (TextView) bindings[2];
        this.ivArrow = (ImageView) bindings[3];
        this.appBar = (AppBarLayout) bindings[4];
        this.etAccountSearch = (EditText) bindings[5];
        this.flContainer = (FrameLayout) bindings[6];
        this.rvAccount = (RecyclerView) bindings[7];
        this.gridRecyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SwipeRefreshLayout) bindings[9];
        this.tvRetry = (TextView) bindings[10];
        // Each cast relies on the view with that id in the layout having this type; a changed view
        // type throws ClassCastException here.
        this.ivClose = (ImageView) bindings[11];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickProxy(@Nullable OrderStatusCallback clickProxy) {
        // The field is written before the flag is raised, so a pass that clears the flag reads
        // this proxy and not the previous one.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Calls made before the next frame collapse into one executeBindings.
        requestRebind();
    }

    @Nullable
    public OrderStatusCallback getClickProxy() {
        return mClickProxy;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the proxy bit drives this block, so invalidateAll and setClickProxy both rewire all
        // three listeners.
        if ((dirtyFlags & 0x1L) != 0) {
            // Copied into a final local so the lambdas keep this pass's proxy even if
            // setClickProxy later replaces the field.
            final OrderStatusCallback clickProxy = this.mClickProxy;
            // A null proxy clears the listener instead of leaving one bound to an older callback.
            tvRetry.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onRetry());
            ivClose.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onClose());
            tvSortName.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onChangeSort());
        }
    }

    @NonNull
    public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBuyAccountBinding>inflateInternal(inflater, R.layout.fragment_buy_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root and gives it layout
        // params.
        return ViewDataBinding.<FragmentBuyAccountBinding>inflateInternal(inflater, R.layout.fragment_buy_account, null, false, component);
    }

    public static FragmentBuyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the mapper builds a FragmentBuyAccountBinding for
        // R.layout.fragment_buy_account; otherwise it throws ClassCastException.
        return (FragmentBuyAccountBinding) bind(component, view, R.layout.fragment_buy_account);
    }
}
