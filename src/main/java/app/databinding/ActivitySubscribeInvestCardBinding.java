/*
 * Holds typed references to the views of the activity_subscribe_invest_card layout: a title bar,
 * three card text views, a ViewPager of cards and a loading view. A static inflate or bind call
 * reaches the public constructor, whose mapBindings walk fills 7 slots, one for the root and six
 * for the id views. The private constructor casts the id views first and the root last; the order
 * does not matter because each cast reads its own fixed slot. No expressions are bound, so the
 * dirty flags only mark that the one empty pass is still owed. Filling the texts and the pager is
 * left to the screen that owns the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_subscribe_invest_card: the screen's views that its code looks up
 * (SubscribeInvestActivity).
 */
public class ActivitySubscribeInvestCardBinding extends ViewDataBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot given to each id must match the index cast for it below; for example, vp_card
        // maps to 5, and bindings[5] becomes vpCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_card_amount, 2);
        sViewsWithIds.put(R.id.tv_card_describe, 3);
        sViewsWithIds.put(R.id.tv_card_status, 4);
        sViewsWithIds.put(R.id.vp_card, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    // views
    @NonNull
    public final com.dalsalor.zero.custom.TitleLayout titleLayout;
    @NonNull
    public final android.widget.TextView tvCardAmount;
    @NonNull
    public final android.widget.TextView tvCardDescribe;
    @NonNull
    public final android.widget.TextView tvCardStatus;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpCard;
    @NonNull
    public final com.dalsalor.zero.custom.LoadingView loadingView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so the binding reads as dirty until its first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivitySubscribeInvestCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeInvestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.titleLayout = (com.dalsalor.zero.custom.TitleLayout) bindings[1];
        this.tvCardAmount = (android.widget.TextView) bindings[2];
        this.tvCardDescribe = (android.widget.TextView) bindings[3];
        this.tvCardStatus = (android.widget.TextView) bindings[4];
        // Throws ClassCastException if the view with id vp_card is not a ViewPager.
        this.vpCard = (androidx.viewpager.widget.ViewPager) bindings[5];
        this.loadingView = (com.dalsalor.zero.custom.LoadingView) bindings[6];
        // The root is taken from slot 0 last, and it must be in place before the setTag call that
        // follows.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on the same root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses a single bit, since there is no expression to track separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass for the next frame; extra requests before then are merged into it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs, including right after construction.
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
            // Clearing under the lock keeps a concurrent invalidateAll for the next pass; there is
            // no view update afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySubscribeInvestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeInvestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout params, not as the new view's
        // parent.
        return ViewDataBinding.<ActivitySubscribeInvestCardBinding>inflateInternal(inflater, R.layout.activity_subscribe_invest_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubscribeInvestCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeInvestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params on the root that need one are not resolved.
        return ViewDataBinding.<ActivitySubscribeInvestCardBinding>inflateInternal(inflater, R.layout.activity_subscribe_invest_card, null, false, component);
    }

    public static ActivitySubscribeInvestCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscribeInvestCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_subscribe_invest_card; a root already carrying a
        // binding in its tag returns that one.
        return (ActivitySubscribeInvestCardBinding) bind(component, view, R.layout.activity_subscribe_invest_card);
    }
}
