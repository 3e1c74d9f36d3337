/*
 * Gives typed access to the group settings screen and fills part of it from a GroupSettingBean.
 * setSetting stores the bean, raises the 0x1 flag and requests a pass. executeBindings later
 * copies and clears the flags under the lock and, when 0x1 was set, writes the bean's icon, name,
 * member count and notice title and content into their views. A null bean empties those texts. The
 * switch, member row and clear and exit labels get no data here and are left to the code holding
 * the fields. The private constructor fills the eleven view fields and calls invalidateAll, so a
 * first pass is due even before any setter runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.im.GroupSettingBean;
import com.dalsalor.zero.custom.SwitchButton;

/**
 * Binding of layout/activity_group_chat_setting: the group header (icon, name, member count), the member row, the notice, the mute switch and the clear and exit actions.
 */
public class ActivityGroupChatSettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.silent_switch, 1);
        sViewsWithIds.put(R.id.rv_member, 2);
        sViewsWithIds.put(R.id.cl_member, 3);
        sViewsWithIds.put(R.id.cl_notice, 4);
        sViewsWithIds.put(R.id.tv_clear_record, 5);
        sViewsWithIds.put(R.id.tv_exit_group, 6);
        // Slots 7 to 11 hold the views that executeBindings writes; slots 1 to 6 are only exposed
        // as fields.
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_member_count, 9);
        sViewsWithIds.put(R.id.tv_notice_title, 10);
        sViewsWithIds.put(R.id.tv_notice_content, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout clMember;
    @NonNull
    public final ConstraintLayout clNotice;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RecyclerView rvMember;
    @NonNull
    public final SwitchButton silentSwitch;
    @NonNull
    public final TextView tvClearRecord;
    @NonNull
    public final TextView tvExitGroup;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoticeContent;
    @NonNull
    public final TextView tvNoticeTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private GroupSettingBean mSetting;
    /**
     * Bit 0x1 marks the setting as changed; starting at -1 sets every bit, so a pass is pending
     * from creation.
     */
    public long mDirtyFlags = -1L;

    public ActivityGroupChatSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 and the id views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.silentSwitch = (SwitchButton) bindings[1];
        this.rvMember = (RecyclerView) bindings[2];
        this.clMember = (ConstraintLayout) bindings[3];
        this.clNotice = (ConstraintLayout) bindings[4];
        this.tvClearRecord = (TextView) bindings[5];
        this.tvExitGroup = (TextView) bindings[6];
        this.ivIcon = (ImageView) bindings[7];
        this.tvName = (TextView) bindings[8];
        this.tvMemberCount = (TextView) bindings[9];
        this.tvNoticeTitle = (TextView) bindings[10];
        this.tvNoticeContent = (TextView) bindings[11];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 contains the 0x1 bit, so invalidateAll makes the next pass rewrite every setting
            // view even if setSetting was never called.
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

    public void setSetting(@Nullable GroupSettingBean setting) {
        // Assigned before the flag is raised, so the pass the flag leads to reads this bean or a
        // newer one.
        this.mSetting = setting;
        synchronized(this) {
            // OR keeps any bit already pending instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public GroupSettingBean getSetting() {
        // Returns the last bean passed to setSetting, which may be null.
        return mSetting;
    }

    /**
     * Returning false tells the caller of setVariable that the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setSetting during this pass raises the flag again
        // and a further pass picks up its bean.
        GroupSettingBean setting = this.mSetting;
        if ((dirtyFlags & 0x1L) != 0) {
            // ImageBindingAdapter.loadImage receives the icon, or null when no setting is held.
            ImageBindingAdapter.loadImage(ivIcon, setting == null ? null : setting.getIcon());
            tvName.setText(setting == null ? null : setting.getName());
            // Concatenation binds tighter than the ternary, so a count of 12 shows as "12人" and a
            // null setting gives null text rather than "null人".
            tvMemberCount.setText(setting == null ? null : setting.getMemberCount() + "人");
            tvNoticeTitle.setText(setting == null ? null : setting.getNoticeTitle());
            // Every write sits inside the 0x1 check, so a pass with that bit clear leaves all five
            // views as they were.
            tvNoticeContent.setText(setting == null ? null : setting.getNoticeContent());
        }
    }

    @NonNull
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id under the optional parent and returns the
        // binding for its root.
        return ViewDataBinding.<ActivityGroupChatSettingBinding>inflateInternal(inflater, R.layout.activity_group_chat_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds binding.getRoot() to a view tree.
        return ViewDataBinding.<ActivityGroupChatSettingBinding>inflateInternal(inflater, R.layout.activity_group_chat_setting, null, false, component);
    }

    public static ActivityGroupChatSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_group_chat_setting.
        return (ActivityGroupChatSettingBinding) bind(component, view, R.layout.activity_group_chat_setting);
    }
}
