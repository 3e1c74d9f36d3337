/*
 * Wraps the dialog_fullscreen_video layout, exposing only its root LinearLayout and one
 * FrameLayout as fields. mapBindings, called from the public constructor, fills a two-slot array
 * from sViewsWithIds. The private constructor then casts the slots into mboundView0 and container.
 * A dirty-flag word guarded by the instance lock is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/dialog_fullscreen_video: the screen's views that its code looks up.
 */
public class DialogFullscreenVideoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one id takes slot 1, right after the root's slot 0.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at creation, then the flags become 0x1 after the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogFullscreenVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFullscreenVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // container must be a FrameLayout in the layout, or this cast throws ClassCastException.
        // The binding adds no children to it.
        this.container = (FrameLayout) bindings[1];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 under the lock. requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId. The value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock. Clearing is the only effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Supplies the default component. attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, null, false, component);
    }

    /**
     * Wraps an existing dialog_fullscreen_video view with the default component.
     */
    public static DialogFullscreenVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFullscreenVideoBinding) bind(component, view, R.layout.dialog_fullscreen_video);
    }
}
