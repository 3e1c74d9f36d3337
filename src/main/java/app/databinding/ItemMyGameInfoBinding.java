/*
 * Wraps item_my_game_info and exposes its views to callers: a divider view, a RecyclerView, and
 * text views for time, a write-comment action and the game name. The model is an untyped Object
 * given through setModel, which stores it, sets dirty bit 0x1 and requests a rebind. setVariable
 * rejects every id. executeBindings fills only tvGameName, and only when the model is a
 * MyGameResult, so callers must fill the list and the other texts themselves.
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
 * Binding of layout/item_my_game_info.
 */
public class ItemMyGameInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five layout ids take slots 1 to 5, read back by the constructor's casts in the same
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_write_comment, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
    }
    // views
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvWriteComment;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Accepts any object, but only a MyGameResult has any effect on the views.
     */
    @Nullable
    private Object mModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemMyGameInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyGameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.line = (android.view.View) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvWriteComment = (android.widget.TextView) bindings[4];
        this.tvGameName = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The 0x1 inside 0x3 is what makes the
            // next pass check the model again.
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
        // No id is recognised, so the model can be set only through setModel.
        variableSet = false;
        return variableSet;
    }

    public void setModel(@Nullable Object model) {
        // Stored before the bit is set, so the scheduled pass sees this model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setModel made during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the row names its game (MyGameResult.gameName)
        if ((dirtyFlags & 0x1L) != 0 && mModel instanceof com.dalsalor.zero.bean.game.MyGameResult) {
            // A null model or a model of another type skips this write, so tvGameName keeps its
            // previous text. For example, setModel(null) after a MyGameResult leaves the old name
            // showing.
            tvGameName.setText(((com.dalsalor.zero.bean.game.MyGameResult) mModel).getGameName());
        }
    }

    @NonNull
    public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_my_game_info under the given parent, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must attach the root.
        return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, null, false, component);
    }

    public static ItemMyGameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_my_game_info; the cast assumes
        // that layout.
        return (ItemMyGameInfoBinding) bind(component, view, R.layout.item_my_game_info);
    }
}
