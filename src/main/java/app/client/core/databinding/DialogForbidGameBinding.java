/*
 * Data-binding class for a LinearLayout-rooted layout with three TextViews reached by id and no
 * bound variables. bind, reached from either inflate overload, constructs with the default
 * component; the constructor maps the tree into a four-slot array, casts the slots into fields and
 * marks the binding dirty. executeBindings only snapshots and clears that flag, so rebinding never
 * changes the views.
 */
package app.client.core.databinding;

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
 * Binding of layout/dialog_forbid_game (caller: ForbidGameDialog): title, the list of games a card cannot be used in, and the confirm button.
 */
public class DialogForbidGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor casts: tv_title 1, tv_content
        // 2, tv_confirm 3; a mismatch puts the wrong view in a field or fails a cast.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1, which the
     * pending pass clears.
     */
    private long mDirtyFlags = -1L;

    public DialogForbidGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogForbidGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, in line with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvConfirm = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the bit and then requesting a rebind makes hasPendingBindings report true
            // until executeBindings clears it.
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
        // Rejects every variable id; nothing can be set through the generic API.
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
    }

    @NonNull
    public static DialogForbidGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root without attaching lets it supply layout params; with attachToRoot
        // true, root must be non-null.
        View view = inflater.inflate(R.layout.dialog_forbid_game, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogForbidGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForbidGameBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new DialogForbidGameBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
