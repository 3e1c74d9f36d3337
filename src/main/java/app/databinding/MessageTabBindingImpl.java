/*
 * Binds a LinearLayout root with a FrameLayout, a tab layout, a ViewPager2 and three TextViews,
 * all reached by id, and writes no data to any of them. It implements MessageActivityBinding. The
 * constructor maps a seven-slot array and passes slots 1 to 6 to the base class: FrameLayout, tabs
 * and pager, then the TextViews from slot 5 down to slot 3. Slot 0 stays here as llRoot.
 * mDirtyFlags is the only state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public class MessageTabBindingImpl extends MessageActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array that mapBindings fills. Slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.fl_message_num, 1);
        sViewsWithIds.put(R.id.msg_tb, 2);
        sViewsWithIds.put(R.id.tv_message_num_replay, 3);
        sViewsWithIds.put(R.id.tv_message_num_dian_zan, 4);
        sViewsWithIds.put(R.id.tv_message_num, 5);
        sViewsWithIds.put(R.id.msg_vp2, 6);
    }
    
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;

    public MessageTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessageTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalsalor.zero.custom.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with bit 0x1 and schedules a first pass that writes
        // nothing.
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
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no variable feeds this layout.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and discards the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
