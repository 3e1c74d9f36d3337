package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.main.download.DownloadButton;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/activity_game_info: the screen's views that its code looks up.
 */
public class ActivityGameInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_button, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.tab_badge_layout, 5);
        sViewsWithIds.put(R.id.im_layout, 6);
        sViewsWithIds.put(R.id.im_bottom_layout, 7);
        sViewsWithIds.put(R.id.write_comment_layout, 8);
        sViewsWithIds.put(R.id.layout_header, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.layout_toolbar, 11);
        sViewsWithIds.put(R.id.view_round_background, 12);
    }
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final DownloadButton downloadButton;
    /** The header under the title bar (an include of layout/game_info_header). */
    @NonNull
    public final LayoutGameInfoHeaderBinding layoutHeader;
    /** The title bar (an include of layout/gameinfo_top_bar). */
    @NonNull
    public final GameinfoTopBarBinding layoutTitle;
    /** Holds the title bar; its height and top padding grow by the status bar. */
    @NonNull
    public final FrameLayout layoutToolbar;
    /** The rounded white band between the header and the tabs. */
    @NonNull
    public final View viewRoundBackground;
    @NonNull
    public final FrameLayout tabBadgeLayout;
    /** The chat entry over the pages (an include of layout/float_down_view). */
    @NonNull
    public final FloatContainerBinding imLayout;
    /** The chat entry in the bottom bar (an include of layout/float_down_view). */
    @NonNull
    public final FloatContainerBinding imBottomLayout;
    /** The write-a-comment entry (an include of layout/float_down_view). */
    @NonNull
    public final FloatContainerBinding writeCommentLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private GameInfoResult mGameInfo;
    public long mDirtyFlags = -1L;

    public ActivityGameInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the id views in 1 to 5, the roots of the three float includes in
        // 6 to 8, the header and title includes in 9 and 10, and the toolbar and band in 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.downloadButton = (DownloadButton) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.tabBadgeLayout = (FrameLayout) bindings[5];
        // Each include keeps its own binding over its root, found here by the include's id.
        this.imLayout = new FloatContainerBindingImpl(bindingComponent, (View) bindings[6]);
        this.imBottomLayout = new FloatContainerBindingImpl(bindingComponent, (View) bindings[7]);
        this.writeCommentLayout = new FloatContainerBindingImpl(bindingComponent, (View) bindings[8]);
        this.layoutHeader = LayoutGameInfoHeaderBinding.bind((View) bindings[9]);
        this.layoutTitle = GameinfoTopBarBinding.bind((View) bindings[10]);
        this.layoutToolbar = (FrameLayout) bindings[11];
        this.viewRoundBackground = (View) bindings[12];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public void setGameInfo(@Nullable GameInfoResult gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public GameInfoResult getGameInfo() {
        return mGameInfo;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header's game block and the title bar show the loaded game.
            layoutHeader.layoutGameInfoHeader.setGameInfo(mGameInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(layoutTitle.tvTitle, mGameInfo == null ? null : mGameInfo.getGameName());
        }
    }

    @NonNull
    public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameInfoBinding>inflateInternal(inflater, R.layout.activity_game_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameInfoBinding>inflateInternal(inflater, R.layout.activity_game_info, null, false, component);
    }

    public static ActivityGameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameInfoBinding) bind(component, view, R.layout.activity_game_info);
    }
}
