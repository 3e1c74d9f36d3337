/*
 * Gives typed access to the level, price and original-price labels and the line view of one VIP
 * price row, with no values to bind. Here inflate inflates the row itself and bind calls the
 * constructor directly. The constructor maps the tree into five slots, casts each into its field,
 * registers the binding on the root and schedules a rebind that only clears the dirty flag.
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
 * Binding of layout/vip_list_item (callers: VipListAdapter, VipListViewHolder). No layout of com.dalsalor.zero.DataBinderMapperImpl fits it, so app.databinding.LocalDataBinderMapper maps it.
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class VipListItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tv_level, tv_price, tv_original_price and line take slots 1 to 4 in that order, matching
        // the constructor's reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_level, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_original_price, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    /**
     * Typed as a plain View, so any widget with the id line fits the cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1. The constructor's invalidateAll makes it 1 and the rebind makes it 0, after
     * which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public VipListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvLevel = (android.widget.TextView) bindings[1];
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvOriginalPrice = (android.widget.TextView) bindings[3];
        this.line = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.vip_list_item, root, false);
        // The null check lets a caller pass attachToRoot true without a parent; the row is then
        // returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VipListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipListItemBinding bind(@NonNull View view) {
        // Reads views straight from the given tree, so no mapper lookup happens. The root must
        // carry the row's layout tag for slot 0 to be filled.
        return new VipListItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
