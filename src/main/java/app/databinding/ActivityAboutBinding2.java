/*
 * Gives typed access to five views of the activity_about layout found by id, four text views and
 * an image, under a linear root kept private. mapBindings places the root in slot 0 and each id
 * view in the slot the static table gives it. The private constructor casts those slots into
 * fields and links the binding to the root. With no variables, the dirty flag is set on
 * invalidation and cleared by executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_about: the screen's views that its code looks up.
 */
public class ActivityAboutBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table, not the field declarations below, and the
        // constructor reads the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.fwxy, 2);
        sViewsWithIds.put(R.id.yszc, 3);
        sViewsWithIds.put(R.id.tv_disclaimer, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
    }
    // views
    @NonNull
    public final TextView fwxy;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView tvDisclaimer;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView yszc;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This field is public, so outside code can read or change it. Any write should take the
     * binding's lock as invalidateAll and executeBindings do, or hasPendingBindings may see a
     * stale value.
     */
    public long mDirtyFlags = -1L;

    public ActivityAboutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // A wrong element type at any of these ids makes its cast throw ClassCastException when
        // the binding is built.
        this.tvVersion = (TextView) bindings[1];
        this.fwxy = (TextView) bindings[2];
        this.yszc = (TextView) bindings[3];
        this.tvDisclaimer = (TextView) bindings[4];
        this.rightIcon = (ImageView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // This only schedules executeBindings, so several invalidations before the next frame lead
        // to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true from construction until the first executeBindings, since after that
        // only invalidateAll sets a bit here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change reaches here as a rebind.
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
    public static ActivityAboutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding2>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root's layout params are not resolved against a container, and the
        // caller attaches the view.
        return ViewDataBinding.<ActivityAboutBinding2>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding2 bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_about layout.
        return (ActivityAboutBinding2) bind(component, view, R.layout.activity_about);
    }
}
