/*
 * Maps the views of game_info_header by id and builds a nested game info binding inside it. The
 * constructor fills each public field from the mapBindings slots, then inflates
 * layout_game_info_header into the FrameLayout in slot 10 and keeps that binding as
 * layoutGameInfoHeader. The binding has no variables, so setVariable declines every id and
 * executeBindings only clears the bit raised by invalidateAll. Both inflate methods go through
 * bind, which calls the constructor directly instead of the layout-id lookup the other bindings
 * use.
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
 * Binding of layout/game_info_header (caller: GameInfoHeader through ActivityGameInfoBinding.layoutHeader): background image, game info block with its tag row, and the content column (open-server strip first, then the tiles the header inserts).
 */
public class LayoutGameInfoHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids fill slots 1 to 10; fl_game_info in slot 10 is read only as the parent of the
        // nested layout and is not kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_root, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.layout_game_info, 3);
        sViewsWithIds.put(R.id.layout_game_tags, 4);
        sViewsWithIds.put(R.id.ll_header_content, 5);
        sViewsWithIds.put(R.id.cl_open_server, 6);
        sViewsWithIds.put(R.id.tv_open_server_title, 7);
        sViewsWithIds.put(R.id.view_open_server, 8);
        sViewsWithIds.put(R.id.iv_open_server_arrow_tips, 9);
        sViewsWithIds.put(R.id.fl_game_info, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeaderRoot;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.LinearLayout layoutGameInfo;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout layoutGameTags;
    @NonNull
    public final android.widget.LinearLayout llHeaderContent;
    @NonNull
    public final android.widget.LinearLayout clOpenServer;
    @NonNull
    public final android.widget.TextView tvOpenServerTitle;
    @NonNull
    public final android.widget.ViewFlipper viewOpenServer;
    @NonNull
    public final android.widget.ImageView ivOpenServerArrowTips;
    /** The game's icon, name, score and tags (layout/layout_game_info_header, inflated into fl_game_info). */
    @NonNull
    public final GameInfoBinding layoutGameInfoHeader;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll replaces that with bit 0, the only bit used.
     */
    private long mDirtyFlags = -1L;

    public LayoutGameInfoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0 and the id views in 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked here.
        super(bindingComponent, root, 0);
        this.clHeaderRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.ivBackground = (android.widget.ImageView) bindings[2];
        this.layoutGameInfo = (android.widget.LinearLayout) bindings[3];
        this.layoutGameTags = (com.dalsalor.common.view.OrderLayout) bindings[4];
        this.llHeaderContent = (android.widget.LinearLayout) bindings[5];
        this.clOpenServer = (android.widget.LinearLayout) bindings[6];
        this.tvOpenServerTitle = (android.widget.TextView) bindings[7];
        this.viewOpenServer = (android.widget.ViewFlipper) bindings[8];
        this.ivOpenServerArrowTips = (android.widget.ImageView) bindings[9];
        // Inflated here rather than included, so the screen's binding does not map its tagged views as its own.
        this.layoutGameInfoHeader = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), R.layout.layout_game_info_header, (ViewGroup) bindings[10], true);
        // The root is cast to FrameLayout, so game_info_header must keep a FrameLayout at its top.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the dirty bit.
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
        // No variables are declared for this layout, so every id is refused and the caller learns
        // it was not set.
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
    }

    @NonNull
    public static LayoutGameInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the view take layout params from root without
        // being added to it yet.
        View view = inflater.inflate(R.layout.game_info_header, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, because addView is called on
            // it.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutGameInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Each call builds a new binding whose constructor inflates one more game info block into
     * fl_game_info, so a view is bound only once.
     */
    @NonNull
    public static LayoutGameInfoHeaderBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new LayoutGameInfoHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
