/*
 * Shows one open-server entry. setData stores an OpenData, raises bit 0 and schedules a rebind,
 * and executeBindings then writes its day, server name and time into the three text views found by
 * id. invalidateAll raises both bits, and either bit in the snapshot leads to all three texts
 * being rewritten. setVariable routes variable id 8 to setData, and the static inflate and bind
 * methods build the binding through the layout-id lookup.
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
 * Binding of layout/layout_game_info_open_server_item (callers: OpenDayAdapter).
 */
public class LayoutGameInfoOpenServerItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the three texts, which are both found by id and written by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_day, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held until the next pass reads it; a null value clears all three texts.
     */
    @Nullable
    private com.dalsalor.zero.bean.details.OpenData mData;
    private long mDirtyFlags = -1L;

    public LayoutGameInfoOpenServerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoOpenServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so changes inside an OpenData do not trigger a rebind; only
        // setData does.
        super(bindingComponent, root, 0);
        this.tvDay = (android.widget.TextView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs before any setData, so the texts are first set from a null entry.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both bits: 0x1 for data and 0x2 for a full refresh.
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
        if (8 == variableId) {
            setData((com.dalsalor.zero.bean.details.OpenData) variable);
        }
        else {
            // Any other id is reported as not set, so a caller can tell whether this binding
            // accepted the variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.dalsalor.zero.bean.details.OpenData data) {
        // Assigned before the flag is raised, so the scheduled pass reads the new entry.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike setGameInfo in the large header, no property-change callback fires here; only the
        // rebind is scheduled.
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.OpenData getData() {
        // Returns the last value given to setData, which may not be on screen yet if the pass has
        // not run.
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a later setData from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so all three texts in a pass come from the same entry.
        com.dalsalor.zero.bean.details.OpenData data = this.mData;
        // After setData alone the flags are 0x1, and 0x1 & 0x3 = 1, so the texts update; with no
        // bit set the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entry gives null to each setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, data != null ? data.getDay() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, data != null ? data.getServer() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, data != null ? data.getTime() : null);
        }
    }

    @NonNull
    public static LayoutGameInfoOpenServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoOpenServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGameInfoOpenServerItemBinding>inflateInternal(inflater, R.layout.layout_game_info_open_server_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGameInfoOpenServerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoOpenServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<LayoutGameInfoOpenServerItemBinding>inflateInternal(inflater, R.layout.layout_game_info_open_server_item, null, false, component);
    }

    public static LayoutGameInfoOpenServerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameInfoOpenServerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so view should be the root of this item layout.
        return (LayoutGameInfoOpenServerItemBinding) bind(component, view, R.layout.layout_game_info_open_server_item);
    }
}
