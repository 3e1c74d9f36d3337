/*
 * Shows the game name from a HomeGameViewModel in the TextView of layout_home_page_game and
 * follows later changes to that name. setViewModel stores the model and requests a rebind.
 * executeBindings reads the model's observable name field, registers it as observed field 0, and
 * writes the field's current value into the TextView. When that field changes, the data-binding
 * runtime calls onFieldChange, which raises the dirty bit so the next pass rewrites the text. The
 * model and the dirty flags are the only state.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.content.viewmodel.HomeGameViewModel;

import com.dalsalor.huli.R;

/**
 * Binding of layout/layout_home_page_game.
 */
public class LayoutHomePageGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the game-name TextView to slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.tv_game_name, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private HomeGameViewModel mViewModel;
    /**
     * All bits start set; the constructor's invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomePageGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id view in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomePageGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot for the game name that executeBindings registers.
        super(bindingComponent, root, 1);
        this.tvGameName = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers both a full rebind and a new view model, because each pass rewrites
            // the single text either way.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The game name (slot 0) rebinds its text when set.
        if (fieldId != 0) {
            // A change reported under any other field id is ignored, and the false result
            // schedules no rebind.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the runtime that this binding needs a rebind.
        return true;
    }

    /** The embedded game row of a recommend-wall card shows this game. */
    public void setViewModel(@Nullable HomeGameViewModel viewModel) {
        // The model is stored outside the lock; the dirty bit below is what makes the next pass
        // read it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is not consulted below: every pass rebinds the name, whichever bit was
            // set.
            mDirtyFlags = 0;
        }
        // A null model gives a null field. Passing null to updateRegistration stops observing the
        // previous field, so after switching from model A to model B, a change to A's name no
        // longer triggers a rebind.
        ObservableField<String> gameName = mViewModel != null ? mViewModel.getGameName() : null;
        // Registers the current name field in observed slot 0, replacing whatever field that slot
        // watched before.
        updateRegistration(0, gameName);
        // Reads the field's value at bind time; a missing field gives a null text.
        TextViewBindingAdapter.setText(this.tvGameName, gameName != null ? gameName.get() : null);
    }

    @NonNull
    public static LayoutHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<LayoutHomePageGameBinding>inflateInternal(inflater, R.layout.layout_home_page_game, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomePageGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached.
        return ViewDataBinding.<LayoutHomePageGameBinding>inflateInternal(inflater, R.layout.layout_home_page_game, null, false, component);
    }

    public static LayoutHomePageGameBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomePageGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from layout_home_page_game.
        return (LayoutHomePageGameBinding) bind(component, view, R.layout.layout_home_page_game);
    }
}
