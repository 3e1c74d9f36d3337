/*
 * Gives typed access to the group member screen's views: a title layout, the member RecyclerView,
 * a search EditText with a clear icon, and an indicator with its text label, all inside a
 * LinearLayout root. Callers obtain instances with inflate or bind, and the public constructor
 * hands the private one the slot array from mapBindings. The private constructor reads each view
 * out of its slot and then marks a pass as due. No variables exist, so the binding never pushes
 * data into these views; callers set them up through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_group_chat_member: the screen's views that its code looks up.
 */
public class ActivityGroupChatMemberBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are assigned here in the same order the private constructor reads them;
        // changing a number without changing its cast would put the wrong view in a field or fail
        // the cast.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.rv_member, 2);
        sViewsWithIds.put(R.id.et_member_search, 3);
        sViewsWithIds.put(R.id.iv_clear_et, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.tv_indicator, 6);
    }
    // views
    @NonNull
    public final EditText etMemberSearch;
    @NonNull
    public final com.dalsalor.zero.main.im.widget.RecyclerViewIndicator indicator;
    @NonNull
    public final ImageView ivClearEt;
    @NonNull
    public final RecyclerView rvMember;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is created.
     */
    public long mDirtyFlags = -1L;

    public ActivityGroupChatMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are requested, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleLayout = (TitleLayout) bindings[1];
        this.rvMember = (RecyclerView) bindings[2];
        this.etMemberSearch = (EditText) bindings[3];
        this.ivClearEt = (ImageView) bindings[4];
        // The indicator's type is named in full here since it is not imported.
        this.indicator = (com.dalsalor.zero.main.im.widget.RecyclerViewIndicator) bindings[5];
        this.tvIndicator = (TextView) bindings[6];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Marks the root as owned by this binding so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write from racing the read-and-clear in executeBindings; 0x1 is
            // enough because only zero versus nonzero is tested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flags.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together, so a request made after this point sets them
            // again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as the bind path below; inflateInternal inflates it and returns
        // the binding made for its root.
        return ViewDataBinding.<ActivityGroupChatMemberBinding>inflateInternal(inflater, R.layout.activity_group_chat_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving the caller to place binding.getRoot().
        return ViewDataBinding.<ActivityGroupChatMemberBinding>inflateInternal(inflater, R.layout.activity_group_chat_member, null, false, component);
    }

    public static ActivityGroupChatMemberBinding bind(@NonNull View view) {
        // Falls back to the default component set process-wide, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupChatMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGroupChatMemberBinding) bind(component, view, R.layout.activity_group_chat_member);
    }
}
