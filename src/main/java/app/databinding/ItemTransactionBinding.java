/*
 * Binds one TransactionBean to the seven views of a listing row. The constructor finds the views
 * by id through mapBindings and schedules a first bind, and setTransactionBean stores the bean and
 * schedules another. executeBindings later copies the bean's icon, title, game name, price,
 * bargaining flag and reason into the views. mDirtyFlags is state shared by the setter,
 * invalidateAll and executeBindings, and each access to it locks on the binding. setVariable
 * accepts nothing, so the bean can only arrive through its setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.transaction.TransactionBean;

/**
 * Binding of layout/item_transaction: one listing of the trading centre: icon, title, #game#, price, bargaining flag and recommend reason; flTransaction takes the tap
 */
public class ItemTransactionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills, and the constructor reads
        // slot n for the view with that id, so a slot changed here must change there as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_transaction, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_game_name, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_bargaining, 6);
        sViewsWithIds.put(R.id.tv_reason, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flTransaction;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvBargaining;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private TransactionBean mTransactionBean;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs; bit 0x1 marks the bean as changed.
     */
    private long mDirtyFlags = -1L;

    public ItemTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.flTransaction = (android.widget.FrameLayout) bindings[1];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvGameName = (android.widget.TextView) bindings[4];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvBargaining = (android.widget.TextView) bindings[6];
        this.tvReason = (android.widget.TextView) bindings[7];
        // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root view so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a new binding shows null values, with
        // empty texts and a hidden bargaining flag, until a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, the only bit executeBindings tests, so a full invalidation
            // rebinds every view.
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

    public void setTransactionBean(@Nullable TransactionBean transactionBean) {
        this.mTransactionBean = transactionBean;
        synchronized(this) {
            // Setting the same bean again, or null, still marks bit 0x1 and schedules a rebind; a
            // null bean clears the row as traced in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public TransactionBean getTransactionBean() {
        return mTransactionBean;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Its users call the setters above, not setVariable.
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
            // Flags are read and reset under the lock, so a setter that runs after this point
            // marks a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionBean bean = this.mTransactionBean;
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.loadImage(ivIcon, bean == null ? null : bean.getGameIcon());
            tvTitle.setText(bean == null ? null : bean.getSaleTradeTitle());
            tvGameName.setText(bean == null ? null : bean.getFormatGameName());
            // The sale money is appended to a ¥ sign by string concatenation, so a value of 12
            // shows as ¥12.
            tvPrice.setText(bean == null ? null : "¥" + bean.getSaleMoney());
            // Visible only for a non-null bean that allows bargaining; a null bean or a false flag
            // gives GONE, so the row reserves no space for it.
            tvBargaining.setVisibility(bean != null && bean.isAllowBargaining() ? View.VISIBLE : View.GONE);
            tvReason.setText(bean == null ? null : bean.getRecommendReason());
        }
    }

    /**
     * No binding mapper lists this layout, so the binding is built here over the inflated view.
     */
    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the inflater returns the item view itself rather than the
        // parent, while root still supplies layout params; the view is added by hand only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.item_transaction, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View view) {
        return new ItemTransactionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
