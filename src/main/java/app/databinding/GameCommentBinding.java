/*
 * Wraps the game comment screen, whose only id'd view is the comment list. inflate inflates the
 * layout detached, adds it to the parent when asked, and passes it to bind. bind calls the public
 * constructor, which runs mapBindings over a two-slot array holding the root in 0 and the list in
 * 1. No variables or observables exist, so a rebind only clears the dirty flags.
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
 * Binding of layout/fragment_game_comment (caller: GameCommentFragment): the evaluation list with its header row.
 */
public class GameCommentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1; the root FrameLayout takes slot 0.
        sViewsWithIds.put(R.id.rv_comment, 1);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComment;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits set at construction. invalidateAll narrows it to 0x1, and executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public GameCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvComment = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // The layout's top element must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns false for every id. The layout has no variables, and false tells a generic
        // caller that nothing was stored.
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
            // Clearing under the lock is what turns hasPendingBindings false after the first pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GameCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so that the parent's layout params still apply. The
        // view is then added by hand only when asked, which needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_game_comment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind builds a fresh binding over the view on each call.
        return bind(view);
    }

    @NonNull
    public static GameCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCommentBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new GameCommentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
