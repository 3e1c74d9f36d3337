/*
 * Wraps one inflated main_activity view tree in typed fields and a single dirty bit for the data
 * binding runtime. The public constructor has mapBindings collect the root and the id views from
 * sViewsWithIds into an array. The private constructor then casts each slot to its field, records
 * the binding on the root and calls invalidateAll. invalidateAll sets the dirty bit and asks for a
 * rebind, and executeBindings clears it, so hasPendingBindings is true from construction or any
 * invalidateAll until the next executeBindings. The static inflate and bind methods hand the
 * layout id to the library with the default or a given component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/main_activity: the fragment container (fl_fragment, which MainActivity fills
 * by id) above the four-tab bottom bar, and the group chat unread dot on the last tab.
 */
public class MainActivityBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot number decides which cast in the private constructor reads each view, so a new
        // id needs a put here, a matching field assignment and a larger slot count for
        // mapBindings.
        sViewsWithIds.put(R.id.fl_fragment, 1);
        sViewsWithIds.put(R.id.tab_home, 2);
        sViewsWithIds.put(R.id.tab_category, 3);
        sViewsWithIds.put(R.id.tab_zero_area, 4);
        sViewsWithIds.put(R.id.tab_my, 5);
        sViewsWithIds.put(R.id.group_chat_red_point, 6);
    }
    // views
    @NonNull
    public final FrameLayout flFragment;
    @NonNull
    public final View groupChatRedPoint;
    @NonNull
    public final TextView tabCategory;
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabMy;
    @NonNull
    public final TextView tabZeroArea;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all 64 bits set (-1L), and the constructor's invalidateAll replaces it with 0x1
     * at once; only zero versus non-zero is ever tested.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none registered, onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.flFragment = (FrameLayout) bindings[1];
        this.tabHome = (TextView) bindings[2];
        this.tabCategory = (TextView) bindings[3];
        this.tabZeroArea = (TextView) bindings[4];
        this.tabMy = (TextView) bindings[5];
        this.groupChatRedPoint = (View) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how the library finds the
        // existing binding for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write whole and visible to another thread that reads the flags
        // in hasPendingBindings or executeBindings.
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
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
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
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a main_activity inflation for this cast to hold.
        return (MainActivityBinding) bind(component, view, R.layout.main_activity);
    }
}
