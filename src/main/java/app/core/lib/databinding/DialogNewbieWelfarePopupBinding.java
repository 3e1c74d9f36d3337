/*
 * Data binding for the newbie welfare popup layout, with no variables or observed fields, exposing
 * the close image and the receive text. bind builds it with the default component; the constructor
 * fills the view slots from sViewsWithIds through mapBindings, stores itself on the root and marks
 * itself dirty. The dirty flags only track whether a rebind is pending, and executeBindings just
 * clears them since nothing is bound.
 */
package app.core.lib.databinding;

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
 * Binding of layout/dialog_newbie_welfare_popup (callers: NewbieWelfarePopupDialog).
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class DialogNewbieWelfarePopupBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes in the array mapBindings returns; the casts in the private
        // constructor read the same indexes.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.btn_receive, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView btnReceive;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; it returns to 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogNewbieWelfarePopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNewbieWelfarePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.btnReceive = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under its own key, so the root can later be mapped back
        // to it.
        setRootTag(root);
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
        // No variable id is accepted, so each call reports that the value was not taken.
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
    public static DialogNewbieWelfarePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_newbie_welfare_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogNewbieWelfarePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewbieWelfarePopupBinding bind(@NonNull View view) {
        return new DialogNewbieWelfarePopupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
