/*
 * Binds one item_serve_recommend_game row: an icon, a game name and a service time read from a
 * GameItemViewModel. setViewModel stores the model and marks bit 0x1 dirty, requestRebind
 * schedules executeBindings, and that method reads the model's three values once and writes them
 * to the views. The model's own fields are not observed, so a changed value shows only after
 * setViewModel or invalidateAll is called again. Instances come from inflate or bind, which build
 * the class directly.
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
 * Binding of layout/item_serve_recommend_game (caller: ServeRecommendGameViewHolder): icon, name and service time of one recommended open-server game, read from its GameItemViewModel.
 */
public class ItemServeRecommendGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes here match the casts in the private constructor: 1 is the icon, 2 the name
        // and 3 the service time.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_service_time, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvServiceTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private app.category.model.GameItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemServeRecommendGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemServeRecommendGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false and rebinding
        // depends only on the dirty flags.
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvGameName = (android.widget.TextView) bindings[2];
        this.tvServiceTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Includes bit 0x1, the view model bit that executeBindings tests, so a full
            // invalidation rewrites all three views.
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
        // The view model cannot be set by variable id; generic callers get false and must use
        // setViewModel.
        return false;
    }

    public void setViewModel(@Nullable app.category.model.GameItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public app.category.model.GameItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setViewModel call made during
            // binding set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.category.model.GameItemViewModel vm = mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            if (vm != null) {
                ImageBindingAdapter.loadImage(ivIcon, vm.getIconUrl().get());
                tvGameName.setText(vm.getGameName().get());
                tvServiceTime.setText(vm.getServiceTime().get());
            } else {
                // With no view model every view is reset, so a reused view does not keep the
                // previous model's icon or texts.
                ImageBindingAdapter.loadImage(ivIcon, null);
                tvGameName.setText((CharSequence) null);
                tvServiceTime.setText((CharSequence) null);
            }
        }
    }

    @NonNull
    public static ItemServeRecommendGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only supplies layout params; the view is added
        // to root afterwards when attachToRoot is true, then bound through bind.
        View view = inflater.inflate(R.layout.item_serve_recommend_game, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemServeRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServeRecommendGameBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new ItemServeRecommendGameBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
