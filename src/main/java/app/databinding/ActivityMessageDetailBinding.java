/*
 * Shows a message detail: a title text bound to the item's title and a RecyclerView that the
 * screen's code fills, both under a LinearLayout root. setItem stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * writes the title when that bit is set. invalidateAll sets 0x3, a superset of 0x1, so a full
 * refresh also rewrites the title. Instances come from inflate or bind with
 * R.layout.activity_message_detail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.message.MessageDetailBean;

/**
 * Binding of layout/activity_message_detail: the message title and, below it, the list that shows the message content.
 */
public class ActivityMessageDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, so the recycler and title take 1 and 2, matching the casts and
        // the count 3 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MessageDetailBean mItem;
    /**
     * Bit 0x1 marks a changed item, and bit 0x2 is also set by invalidateAll; the -1 start leaves
     * every bit pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityMessageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the bean is read as a plain object, so changes inside it do not
        // trigger a rebind on their own.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Tags the root so that bind on this view returns this binding.
        setRootTag(root);
        // Queues the first pass; with mItem still null, that pass sets the title text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers both bits; executeBindings tests only 0x1, which is contained, so the
            // title is rewritten.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, and again after every setItem until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable MessageDetailBean item) {
        // Assigned before the flag, so the pass that sees bit 0x1 also sees the new item.
        this.mItem = item;
        synchronized(this) {
            // An OR, not an assignment, so bits already pending from invalidateAll are kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns the last value given to setItem, even if no rebind has run yet.
     */
    @Nullable
    public MessageDetailBean getItem() {
        return mItem;
    }

    /**
     * Because it returns false for every id, a generic setVariable call leaves mItem and the title
     * unchanged.
     */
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
            // The flags are claimed under the lock, and mItem is read after it is released; a
            // setItem in between sets the bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailBean item = this.mItem;
        // Only the title depends on the item; the RecyclerView is filled by other code.
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item gives null text, which a TextView shows as empty.
            tvTitle.setText(item == null ? null : item.getTitle());
        }
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller must add the returned root to a parent itself.
        return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent at all.
        return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
    }

    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        // The view must be the root of an activity_message_detail inflation, because the overload
        // below casts to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageDetailBinding) bind(component, view, R.layout.activity_message_detail);
    }
}
