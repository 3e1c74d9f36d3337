/*
 * Holds typed references to the tab strip, pager and three count views of activity_message_center,
 * plus one dirty bit for the data binding runtime. The public constructor has mapBindings fill a
 * seven-slot array from sViewsWithIds. The private constructor passes slots 1 to 6 to the
 * protected constructor, which only stores the fields, and then clears the root tag, records the
 * binding on the root and calls invalidateAll. The layout has no variables or observed fields, so
 * executeBindings just clears the bit that invalidateAll set. The static inflate and bind methods
 * hand the layout id to the library with the default or a given component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;

/**
 * Binding of layout/activity_message_center (MessageActivity): the reply, like and system tabs with
 * their unread counts over the pager of message lists. The mapper builds this class;
 * MessageTabBindingImpl builds on it through the protected constructor, in the same field order.
 */
public class MessageActivityBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here, not field order, decide which array entry each field gets: msg_vp2 is
        // slot 6 and ends up in container, and tv_message_num_replay is slot 3 and ends up in
        // tvMessageNumReplay.
        sViewsWithIds.put(R.id.fl_message_num, 1);
        sViewsWithIds.put(R.id.msg_tb, 2);
        sViewsWithIds.put(R.id.tv_message_num_replay, 3);
        sViewsWithIds.put(R.id.tv_message_num_dian_zan, 4);
        sViewsWithIds.put(R.id.tv_message_num, 5);
        sViewsWithIds.put(R.id.msg_vp2, 6);
    }
    // views
    @NonNull
    public final FrameLayout flMessageNum;
    /** The tab strip (id msg_tb). */
    @NonNull
    public final TabLayout appBarLayout;
    /** The pager of message lists (id msg_vp2). */
    @NonNull
    public final ViewPager2 container;
    @NonNull
    public final TextView tvMessageNum;
    @NonNull
    public final TextView tvMessageNumDianZan;
    @NonNull
    public final TextView tvMessageNumReplay;
    /**
     * Only zero versus non-zero is read; the all-bits-set -1L is replaced by 0x1 in the first
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public MessageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the protected constructor's parameter order, so the slots are read as
        // 1, 2, 6, 5, 4, 3. Swapping two TextView slots would still compile but put each count in
        // the wrong view.
        this(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]);
        // The root is the only view here with a layout tag to clear.
        ((View) bindings[0]).setTag(null);
        // These steps run only on this private path; the protected constructor stores fields and
        // nothing else.
        setRootTag(root);
        invalidateAll();
    }
    protected MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flMessageNum, TabLayout appBarLayout, ViewPager2 container,
            TextView tvMessageNum, TextView tvMessageNumDianZan, TextView tvMessageNumReplay) {
        // Forwards the local field count; the private path passes 0, matching onFieldChange, which
        // reacts to no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessageNum = flMessageNum;
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.tvMessageNum = tvMessageNum;
        this.tvMessageNumDianZan = tvMessageNumDianZan;
        this.tvMessageNumReplay = tvMessageNumReplay;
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
        // Clearing the flags under the lock is what makes hasPendingBindings return false; no view
        // takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
    }

    public static MessageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_message_center inflation for this cast to hold.
        return (MessageActivityBinding) bind(component, view, R.layout.activity_message_center);
    }
}
