/*
 * Holds the trading list screen's views and wires its sell, mine, favourites and sort controls to
 * a TransactionListActions instance. mapBindings places the root in slot 0 and the eleven ids of
 * the static table in slots 1 to 11, and the private constructor casts those slots into fields.
 * setActions stores the handler, marks bit 0x1 dirty and asks for a rebind. The later
 * executeBindings pass takes the flags under the lock and, if 0x1 is set, puts click listeners
 * that call the handler on five views, or removes them when the handler is null. Callers must
 * therefore call setActions and let a binding pass run, or call executePendingBindings, before
 * clicks reach the handler.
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
import app.core.shared.ui.transaction.listener.TransactionListActions;
import com.dalsalor.huli.R;

/**
 * Binding of layout/fragment_transaction_list: the sell, my-trades and favourites buttons and the sort bar, each calling its TransactionListActions action, over the search field and the list of accounts for sale.
 */
public class FragmentTransactionListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order here matches the constructor's indices, from tv_sort_name in 1 up to ll_sort
        // in 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sort_name, 1);
        sViewsWithIds.put(R.id.iv_sort_arrow, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.et_transaction_search, 5);
        sViewsWithIds.put(R.id.focus_view, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.tv_sell, 8);
        sViewsWithIds.put(R.id.tv_mine, 9);
        sViewsWithIds.put(R.id.tv_favorites, 10);
        sViewsWithIds.put(R.id.ll_sort, 11);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText etTransactionSearch;
    @NonNull
    public final View focusView;
    @NonNull
    public final ImageView ivSortArrow;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvFavorites;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvSell;
    @NonNull
    public final TextView tvSortName;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TransactionListActions mActions;
    /**
     * Bit 0x1 stands for mActions; -1 marks everything dirty until invalidateAll sets 0x3.
     */
    public long mDirtyFlags = -1L;

    public FragmentTransactionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 and the id views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvSortName = (TextView) bindings[1];
        this.ivSortArrow = (ImageView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.etTransactionSearch = (EditText) bindings[5];
        this.focusView = (View) bindings[6];
        this.container = (FrameLayout) bindings[7];
        this.tvSell = (TextView) bindings[8];
        this.tvMine = (TextView) bindings[9];
        this.tvFavorites = (TextView) bindings[10];
        this.llSort = (LinearLayout) bindings[11];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, so a full invalidation re-applies the click listeners from the
            // current handler.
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

    /**
     * The new handler is not applied at once: the listeners change only when the requested pass
     * runs executeBindings.
     */
    public void setActions(@Nullable TransactionListActions actions) {
        // Stored before the flag is set, so the pass that sees the bit reads this handler.
        this.mActions = actions;
        synchronized(this) {
            // ORed so that bits set by other calls stay pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public TransactionListActions getActions() {
        // Returns the stored handler even if no binding pass has applied it to the views yet.
        return mActions;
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
            // Clearing inside the lock means a setActions call during this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        // Only the handler bit is checked; when it is clear, the listeners set by an earlier pass
        // stay in place.
        if ((dirtyFlags & 0x1L) != 0) {
            // Copied into a final local, so each lambda keeps calling the handler in place at this
            // pass, even if setActions replaces the field before the next pass.
            final TransactionListActions actions = this.mActions;
            // A null handler passes null, which removes the listener set by an earlier pass. For
            // example, setActions(h) then setActions(null) leaves tv_sell with no click listener
            // after the second pass.
            tvSell.setOnClickListener(actions == null ? null : v -> actions.onSellClick());
            tvMine.setOnClickListener(actions == null ? null : v -> actions.onMineClick());
            tvFavorites.setOnClickListener(actions == null ? null : v -> actions.onFavoritesClick());
            // The sort row and its label both call onChangeSort, so tapping either one changes the
            // sort.
            llSort.setOnClickListener(actions == null ? null : v -> actions.onChangeSort());
            tvSortName.setOnClickListener(actions == null ? null : v -> actions.onChangeSort());
        }
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Binds to fragment_transaction_list; the handler stays unset until setActions is called
        // on the result.
        return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, null, false, component);
    }

    public static FragmentTransactionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionListBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding obtained this way also starts without a handler.
        return (FragmentTransactionListBinding) bind(component, view, R.layout.fragment_transaction_list);
    }
}
