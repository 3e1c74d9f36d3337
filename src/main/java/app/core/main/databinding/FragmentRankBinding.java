/*
 * Data binding for the rank screen layout with no variables: it exposes the intercept frame, the
 * tab layout, the content frame and the view pager, each typed as the layout declares it. bind
 * builds it with the default component; the constructor reads the views from mapBindings by slot,
 * records itself on the root and marks a rebind pending. executeBindings only clears the flags,
 * since no expression is bound.
 */
package app.core.main.databinding;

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
 * Binding of layout/fragment_rank (callers: RankFragment).
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class FragmentRankBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids, values the slot indexes that the casts in the private constructor
        // read; 1 to 4 here, with the root in slot 0.
        sViewsWithIds.put(R.id.intercept_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final com.dalsalor.zero.main.home.view.InterceptFrameLayout interceptLayout;
    @NonNull
    public final com.dalsalor.zero.custom.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.FrameLayout contentView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 at creation; the constructor's invalidateAll sets it to 1, and executeBindings sets 0,
     * the only value for which hasPendingBindings is false.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A custom view type must match the layout exactly, or this cast throws
        // ClassCastException.
        this.interceptLayout = (com.dalsalor.zero.main.home.view.InterceptFrameLayout) bindings[1];
        this.tabLayout = (com.dalsalor.zero.custom.tabs.TabLayout) bindings[2];
        this.contentView = (android.widget.FrameLayout) bindings[3];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under a separate key by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, as the layout declares none.
        return false;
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
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with root but without attaching, so layout params come from root; addView
        // attaches it only when both attachToRoot and a root are given.
        View view = inflater.inflate(R.layout.fragment_rank, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View view) {
        return new FragmentRankBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
