/*
 * Binds one entry of layout item_chat_tool: a ToolBean set through setTool supplies the icon,
 * which Glide loads into ivIcon, and the title text for tvTitle. setTool stores the bean, sets
 * dirty bit 0x1 and queues a rebind. The later executeBindings pass reads and clears the flags
 * under the lock, then writes both views whenever any bit in 0x3 is set. Construction marks both
 * bits, so the first pass runs with a null tool.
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
 * Binding of layout/item_chat_tool (callers: ChatToolsAdapter, ToolViewHolder).
 */
public class ItemChatToolBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 become ivIcon and tvTitle in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.im.ToolBean mTool;
    private long mDirtyFlags = -1L;

    public ItemChatToolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets both bits 0x1 and 0x2; executeBindings tests the pair, so either bit alone also
            // triggers the full update.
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
        // Rejects every variable id, so the bean can only be set through setTool.
        variableSet = false;
        return variableSet;
    }

    public void setTool(@Nullable com.dalsalor.zero.bean.im.ToolBean tool) {
        this.mTool = tool;
        synchronized(this) {
            // OR keeps bits already pending, so a setTool before the next frame joins the same
            // bind pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.im.ToolBean getTool() {
        return mTool;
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
        // Read after the flags are cleared; the value used is whatever setTool stored last.
        com.dalsalor.zero.bean.im.ToolBean tool = this.mTool;
        // Example: after setTool(t), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both views
        // update; a pass with no pending bits writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // Glide is scoped to ivIcon and loads the bean's icon into it; a null tool passes a
            // null model to load.
            com.bumptech.glide.Glide.with(this.ivIcon).load(tool != null ? tool.getIcon() : null).into(this.ivIcon);
            // The adapter writes only when the new text differs from what tvTitle already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tool != null ? tool.getTitle() : null);
        }
    }

    @NonNull
    public static ItemChatToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return ViewDataBinding.<ItemChatToolBinding>inflateInternal(inflater, R.layout.item_chat_tool, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChatToolBinding>inflateInternal(inflater, R.layout.item_chat_tool, null, false, component);
    }

    public static ItemChatToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatToolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatToolBinding) bind(component, view, R.layout.item_chat_tool);
    }
}
