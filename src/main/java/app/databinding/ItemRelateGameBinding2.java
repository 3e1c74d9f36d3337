/*
 * Binds one related game to a grid cell. setData supplies the game whose icon and name fill ivIcon
 * and tvName, and setOnItemClick supplies the listener for the root layout. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * the flags and redraws only the views whose bits are set. Inflation and bind construct the
 * binding directly instead of going through the library's layout lookup.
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

/**
 * Binding of layout/item_relate_game (caller: RelateGameAdapter): one related game of the detail tab's grid, its icon over its name; a tap runs the item click listener.
 */
public class ItemRelateGameBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.details.GameRelateResult mData;
    @Nullable
    private android.view.View.OnClickListener mOnItemClick;
    private long mDirtyFlags = -1L;

    public ItemRelateGameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRelateGameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 raises bit 0x1 for data, bit 0x2 for the listener and bit 0x4 for a full
            // refresh, so the next pass applies both data and listener.
            mDirtyFlags = 0x7L;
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
        // Returns false for every id, so the generic path sets nothing; setData and setOnItemClick
        // are the only inputs.
        return false;
    }

    public void setData(@Nullable com.dalsalor.zero.bean.details.GameRelateResult data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps other pending bits, such as a listener change not yet applied.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.GameRelateResult getData() {
        return mData;
    }

    public void setOnItemClick(@Nullable android.view.View.OnClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnItemClick() {
        return mOnItemClick;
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
        // Local copies keep the pass consistent if a setter replaces a field while it runs.
        com.dalsalor.zero.bean.details.GameRelateResult data = mData;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        // 0x5 matches the data bit or the full-refresh bit. For example, after only setOnItemClick
        // the flags are 0x2. Then 0x2 & 0x5 = 0, so the icon is not reloaded, while 0x2 & 0x6 =
        // 0x2 applies the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadImage(ivIcon, data == null ? null : data.getGameIcon());
            // A null game sets a null name and hands null to the icon loader.
            tvName.setText(data == null ? null : data.getGameName());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Replaces any earlier listener, including with null when the holder clears it.
            mboundView0.setOnClickListener(onItemClick);
        }
    }

    /**
     * Shows one related game (same as setData).
     */
    public void bind(@Nullable com.dalsalor.zero.bean.details.GameRelateResult item) {
        setData(item);
    }

    @NonNull
    public static ItemRelateGameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach false, so root only supplies layout params. The view is added by
        // hand only when attachToRoot asks for it.
        View view = inflater.inflate(R.layout.item_relate_game, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Wraps the freshly inflated view in a new binding through the static bind below.
        return bind(view);
    }

    @NonNull
    public static ItemRelateGameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the cell starts detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelateGameBinding2 bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new ItemRelateGameBinding2(DataBindingUtil.getDefaultComponent(), view);
    }
}
