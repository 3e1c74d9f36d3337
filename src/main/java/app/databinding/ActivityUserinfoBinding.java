/*
 * Binds the user info screen to three variables: the profile data, the online-time switch state
 * and a click callback that takes an action flag. Each setter stores its value, sets its own dirty
 * bit under the lock (0x1 for the profile, 0x2 for the switch, 0x4 for the callback) and calls
 * requestRebind. executeBindings then updates only the views whose bits it found set. The profile
 * bit fills the avatar, nickname, phone, verification label and gender label, the switch bit sets
 * the checkbox, and the callback bit gives each profile row a click listener that passes that
 * row's flag to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.enums.Gender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of layout/activity_userinfo: the profile rows (account, avatar, nickname, phone, real name, gender), each reporting its action flag to the item click listener, and the online-time switch.
 */
public class ActivityUserinfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_button, 1);
        sViewsWithIds.put(R.id.cl_account, 2);
        sViewsWithIds.put(R.id.cl_cover, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.cl_nick_name, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.cl_phone, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.cl_real_name, 9);
        sViewsWithIds.put(R.id.tv_real_name, 10);
        sViewsWithIds.put(R.id.cl_gender, 11);
        sViewsWithIds.put(R.id.tv_gender, 12);
    }
    // views
    @NonNull
    public final TextView clAccount;
    @NonNull
    public final LinearLayout clCover;
    @NonNull
    public final LinearLayout clGender;
    @NonNull
    public final LinearLayout clNickName;
    @NonNull
    public final LinearLayout clPhone;
    @NonNull
    public final LinearLayout clRealName;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final CheckBox switchButton;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRealName;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private UserData mUserData;
    @Nullable
    private Boolean mSwitchState;
    @Nullable
    private Function1<Integer, Unit> mItemClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0xf.
     */
    public long mDirtyFlags = -1L;

    public ActivityUserinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0 and the id views in 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; each later slot is cast to the type its field declares, so a layout
        // change of view type at one of these ids throws ClassCastException here.
        this.switchButton = (CheckBox) bindings[1];
        this.clAccount = (TextView) bindings[2];
        this.clCover = (LinearLayout) bindings[3];
        this.ivAvatar = (ImageView) bindings[4];
        this.clNickName = (LinearLayout) bindings[5];
        this.tvNickname = (TextView) bindings[6];
        this.clPhone = (LinearLayout) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.clRealName = (LinearLayout) bindings[9];
        this.tvRealName = (TextView) bindings[10];
        this.clGender = (LinearLayout) bindings[11];
        this.tvGender = (TextView) bindings[12];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf covers 0x1, 0x2 and 0x4, so the first pass sets the labels, checkbox and
            // listeners even when no setter was called. With all three variables null, the labels
            // read unset and unverified, the box is unchecked and the rows have no listeners.
            mDirtyFlags = 0xfL;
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

    public void setUserData(@Nullable UserData userData) {
        this.mUserData = userData;
        synchronized(this) {
            // Only 0x1 is marked, so a new profile rewrites the profile views but leaves the
            // checkbox and the click listeners as they were.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public UserData getUserData() {
        return mUserData;
    }

    public void setSwitchState(@Nullable Boolean switchState) {
        this.mSwitchState = switchState;
        synchronized(this) {
            // Only 0x2 is marked, so changing the switch state touches nothing but the checkbox.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getSwitchState() {
        return mSwitchState;
    }

    public void setItemClickListener(@Nullable Function1<Integer, Unit> itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // Only 0x4 is marked, so a new callback is attached to the rows without rewriting any
            // text.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Function1<Integer, Unit> getItemClickListener() {
        return mItemClickListener;
    }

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
            // Reading and zeroing in one locked step means a setter called during this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags were taken; a setter that runs in between sets its bit
        // again, so at worst the same value is bound twice.
        UserData userData = this.mUserData;
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.loadImage(ivAvatar, userData == null ? null : userData.getHeadImg());
            tvNickname.setText(userData == null ? null : userData.getNickname());
            tvPhone.setText(userData == null ? null : userData.getMobile());
            // Only an authentication value of exactly 1 shows the verified label 已认证, while 0, any
            // other number or a null profile shows 未认证.
            tvRealName.setText(userData != null && userData.getAuthentication() == 1 ? "已认证" : "未认证");
            // Sex 0 or a null profile shows 未设置. Otherwise a value equal to Gender.MALE's value
            // shows 男, and any other nonzero value shows 女.
            tvGender.setText(userData == null || userData.getSex() == 0 ? "未设置" : userData.getSex() == Gender.MALE.getValue() ? "男" : "女");
        }
        Boolean switchState = this.mSwitchState;
        if ((dirtyFlags & 0x2L) != 0) {
            // A null Boolean counts as false, so the unboxing cannot throw and the box is left
            // unchecked.
            switchButton.setChecked(switchState != null && switchState);
        }
        final Function1<Integer, Unit> itemClickListener = this.mItemClickListener;
        // The lambdas capture this local copy, so each listener keeps calling the callback that
        // was current at bind time until a later pass with bit 0x4 replaces it. A null callback
        // removes all six listeners. For example, a tap on clPhone calls invoke(3).
        if ((dirtyFlags & 0x4L) != 0) {
            // The flags are UserInfoActivity's ACTION_ constants.
            clAccount.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(0));
            clCover.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(1));
            clNickName.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(2));
            clPhone.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(3));
            clRealName.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(4));
            clGender.setOnClickListener(itemClickListener == null ? null : v -> itemClickListener.invoke(8));
        }
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which the deprecated overload hands to
        // inflateInternal with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout through the base class, using the default
     * component.
     */
    public static ActivityUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserinfoBinding) bind(component, view, R.layout.activity_userinfo);
    }
}
