/*
 * Binds one MessageBean to a row of three text views for title, content and creation time. A
 * caller passes the bean to setData, or to setVariable with id 8. Either path stores it, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the bits under the
 * instance lock and writes all three fields. The constructor's invalidateAll sets 0x3, so the
 * first pass runs even with no bean and clears the texts to null.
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
 * Binding of layout/item_message_system (callers: SystemMessageAdapter, SystemMessageViewHolder).
 */
public class ItemMessageSystemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout ids map to slots 1 to 3, which the constructor casts back in that order, so both
        // places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays null until setData is called; with null, every text view is given null.
     */
    @Nullable
    private com.dalsalor.zero.bean.message.MessageBean mData;
    /**
     * Bit 0x1 means a new bean and bit 0x2 comes only from invalidateAll. The initial -1L is
     * replaced by 0x3 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageSystemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageSystemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x3, which executeBindings handles the same way as
            // a new bean.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 routes to setData, and other ids return false. A value that is not a
        // MessageBean throws ClassCastException at the cast.
        if (8 == variableId) {
            setData((com.dalsalor.zero.bean.message.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.dalsalor.zero.bean.message.MessageBean data) {
        // The bean is assigned before the bit is set, so the pass that requestRebind schedules
        // sees it.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.message.MessageBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together lets a setData made during the pass raise a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.message.MessageBean data = this.mData;
        // Example: setData gives 0x1 and invalidateAll gives 0x3. Either is nonzero under the
        // mask, so all three texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the view already shows equal
            // text, so binding the same bean again leaves the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, data != null ? data.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, data != null ? data.getContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, data != null ? data.getCreateTime() : null);
        }
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_message_system under the given parent, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.<ItemMessageSystemBinding>inflateInternal(inflater, R.layout.item_message_system, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must attach the root.
        return ViewDataBinding.<ItemMessageSystemBinding>inflateInternal(inflater, R.layout.item_message_system, null, false, component);
    }

    public static ItemMessageSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_message_system; the cast
        // assumes that layout.
        return (ItemMessageSystemBinding) bind(component, view, R.layout.item_message_system);
    }
}
