/*
 * Holds typed references to the views of the activity_send_red_packet layout: a title bar, two
 * number inputs, a coin readout, a hint row and a send button. A static inflate or bind call
 * creates the binding through the public constructor. Its single mapBindings pass fills 8 slots,
 * and the private constructor casts slot 1 to 7 into the fields in id order. Nothing in the layout
 * is bound by expression, so the only state is one dirty bit that invalidateAll sets and
 * executeBindings clears. Reading the inputs, showing hints and handling taps on tvSend are all
 * left to the screen that owns the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_send_red_packet: the screen's views that its code looks up.
 */
public class ActivitySendRedPacketBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives a view id its slot; for example, et_red_packet_total maps to 4, and the
        // private constructor casts bindings[4] to EditText for etRedPacketTotal.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_send, 1);
        sViewsWithIds.put(R.id.tv_usable_coin, 2);
        sViewsWithIds.put(R.id.et_red_packet_number, 3);
        sViewsWithIds.put(R.id.et_red_packet_total, 4);
        sViewsWithIds.put(R.id.lly_hint, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
    }
    // views
    @NonNull
    public final EditText etRedPacketNumber;
    @NonNull
    public final EditText etRedPacketTotal;
    @NonNull
    public final LinearLayout llyHint;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvUsableCoin;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivitySendRedPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySendRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvSend = (TextView) bindings[1];
        this.tvUsableCoin = (TextView) bindings[2];
        this.etRedPacketNumber = (EditText) bindings[3];
        this.etRedPacketTotal = (EditText) bindings[4];
        // llyHint and mboundView0 are both LinearLayouts; only slot 0 is the root.
        this.llyHint = (LinearLayout) bindings[5];
        this.tvHint = (TextView) bindings[6];
        // Throws ClassCastException if the view with id title_layout is not a TitleLayout.
        this.titleLayout = (TitleLayout) bindings[7];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Puts this binding in the root's tag so a later bind of the same root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for everything, because the layout binds nothing.
            mDirtyFlags = 0x1L;
        }
        // Defers the pass to the next frame and merges it with other pending requests.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, from construction until the first
            // executeBindings.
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
            // Clears the flags under the lock that invalidateAll also takes, so no request is
            // dropped; there are no expressions to apply afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout params and the returned view is
        // not added to it.
        return ViewDataBinding.<ActivitySendRedPacketBinding>inflateInternal(inflater, R.layout.activity_send_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's parent-dependent layout params are not resolved.
        return ViewDataBinding.<ActivitySendRedPacketBinding>inflateInternal(inflater, R.layout.activity_send_red_packet, null, false, component);
    }

    public static ActivitySendRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySendRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_send_red_packet; if it already has a binding in
        // its tag, that binding is returned.
        return (ActivitySendRedPacketBinding) bind(component, view, R.layout.activity_send_red_packet);
    }
}
