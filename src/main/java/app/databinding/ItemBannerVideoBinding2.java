/*
 * Wraps the item_banner_video layout. inflate or bind builds the view tree, mapBindings finds the
 * game-name block and the video view by id, and the constructor keeps both in public fields. A
 * view model of any type can be set through setViewModel or setVariable. Each change sets a bit in
 * mDirtyFlags and schedules a rebind, and executeBindings later takes and clears the bits under
 * the same lock without writing to any view.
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
 * Binding of layout/item_banner_video (callers: BannerVideoHolder).
 */
public class ItemBannerVideoBinding2 extends ViewDataBinding {

    /**
     * Null, so mapBindings treats the game-name block in slot 1 as a plain view, and the
     * constructor wraps it in its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so the array size must be the highest slot plus one, here 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 1);
        sViewsWithIds.put(R.id.video_view, 2);
    }
    // views
    @NonNull
    public final LayoutBannerGameNameBinding layoutGameName;
    @NonNull
    public final com.dalsalor.zero.custom.dkplayer.banner.BannerVideoView videoView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Object mViewModel;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemBannerVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBannerVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutGameName = LayoutBannerGameNameBinding.bind((View) bindings[1]);
        this.videoView = (com.dalsalor.zero.custom.dkplayer.banner.BannerVideoView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a new view model and bit 0x2 a full refresh; 0x3 sets both.
            mDirtyFlags = 0x3L;
        }
        // Schedules executeBindings for the next frame, so several changes made in one frame give
        // a single pass.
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
        // Only id 44 is taken. For any other id the view model is left alone, and false tells the
        // caller that this layout has no such variable.
        if (44 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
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
            // Takes and clears the flags in one locked step, so a change that arrives during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBannerVideoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerVideoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // built for the new tree.
        return ViewDataBinding.<ItemBannerVideoBinding2>inflateInternal(inflater, R.layout.item_banner_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBannerVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerVideoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBannerVideoBinding2>inflateInternal(inflater, R.layout.item_banner_video, null, false, component);
    }

    public static ItemBannerVideoBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerVideoBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ItemBannerVideoBinding2) bind(component, view, R.layout.item_banner_video);
    }
}
