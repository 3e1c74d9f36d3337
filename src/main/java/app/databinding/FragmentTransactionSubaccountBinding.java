/*
 * Holds the views of the transaction sub-account screen and exposes its six id'd views as final
 * fields. A static inflate or bind call goes through ViewDataBinding. There, mapBindings walks the
 * view tree and uses sViewsWithIds to fill a seven-slot array, and the private constructor casts
 * each slot into its field. The layout has no variables and no observed fields. The dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings therefore only sets and clears one bit
 * and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/fragment_transaction_subaccount: the screen's views that its code looks up.
 */
public class FragmentTransactionSubaccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 6 and the array size passed to mapBindings is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 1);
        sViewsWithIds.put(R.id.tv_login, 2);
        sViewsWithIds.put(R.id.iv_recycle_rule, 3);
        sViewsWithIds.put(R.id.tv_chose_game, 4);
        sViewsWithIds.put(R.id.card_login, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
    }
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CardView cardLogin;
    @NonNull
    public final ImageView ivRecycleRule;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvChoseGame;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * in the constructor narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentTransactionSubaccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionSubaccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout registers no observables, so onFieldChange has no field
        // ids to handle and returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.rvContent = (RecyclerView) bindings[1];
        this.tvLogin = (TextView) bindings[2];
        this.ivRecycleRule = (ImageView) bindings[3];
        this.tvChoseGame = (TextView) bindings[4];
        this.cardLogin = (CardView) bindings[5];
        this.appBarLayout = (AppBarLayout) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores this binding in the root's binding tag, so later lookups on the same root view
        // can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. With nothing bound, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write atomic with the read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock. Resetting is what makes hasPendingBindings
        // return false after this pass; no view is written because the layout binds no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTransactionSubaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app's default component and leaves the work to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionSubaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attached to root only when attachToRoot is true. It
        // then returns the binding that DataBindingUtil's mapper builds for this layout id, cast
        // to this class.
        return ViewDataBinding.<FragmentTransactionSubaccountBinding>inflateInternal(inflater, R.layout.fragment_transaction_subaccount, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransactionSubaccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionSubaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransactionSubaccountBinding>inflateInternal(inflater, R.layout.fragment_transaction_subaccount, null, false, component);
    }

    public static FragmentTransactionSubaccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionSubaccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the mapper for the binding registered under this layout id and builds it over the
        // given view. The cast holds only while that registration points to this class.
        return (FragmentTransactionSubaccountBinding) bind(component, view, R.layout.fragment_transaction_subaccount);
    }
}
