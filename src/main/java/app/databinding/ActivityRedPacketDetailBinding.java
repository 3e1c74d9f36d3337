/*
 * Gives typed access to the views of layout/activity_red_packet_detail: the title bar, the
 * RecyclerView and the root LinearLayout. The static map assigns view ids to slots. The
 * constructor's mapBindings call fills those slots from the root's tree, and the constructor
 * copies them into fields. The layout has no variables or observable fields. So the dirty-flag
 * trio of invalidateAll, hasPendingBindings and executeBindings only records whether a rebind pass
 * is still owed, and each method locks on the instance.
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
 * Binding of layout/activity_red_packet_detail: a red packet's detail: who got how much (callers: RedPacketDetailActivity).
 */
public class ActivityRedPacketDetailBinding extends ViewDataBinding {

    /**
     * Null because no sub-layout is included, so mapBindings binds none.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_layout maps to slot 1 and recycler_view to slot 2; the constructor reads these
        // same indices back.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final com.dalsalor.zero.custom.TitleLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so the binding reads as pending until executeBindings clears it. Unlike
     * the sibling bindings, this field is private.
     */
    private long mDirtyFlags = -1L;

    /**
     * Wraps a root that is already inflated; mapBindings walks it once to fill the three slots.
     */
    public ActivityRedPacketDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, so onFieldChange is never
        // needed.
        super(bindingComponent, root, 0);
        // The casts must agree with the view types at these ids in the layout, or construction
        // throws ClassCastException.
        this.titleLayout = (com.dalsalor.zero.custom.TitleLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a layout tag here, and it is cleared before setRootTag stores this
        // binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that guards the reads elsewhere.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps a concurrent invalidateAll from being
            // dropped between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_red_packet_detail under root, attaching it only if
        // attachToRoot is true.
        return ViewDataBinding.<ActivityRedPacketDetailBinding>inflateInternal(inflater, R.layout.activity_red_packet_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree is built standalone.
        return ViewDataBinding.<ActivityRedPacketDetailBinding>inflateInternal(inflater, R.layout.activity_red_packet_detail, null, false, component);
    }

    public static ActivityRedPacketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRedPacketDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_red_packet_detail tree, because lookup goes
        // by that layout id.
        return (ActivityRedPacketDetailBinding) bind(component, view, R.layout.activity_red_packet_detail);
    }
}
