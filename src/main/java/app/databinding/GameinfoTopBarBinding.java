/*
 * Holds typed references to the top bar's views: a background view, the title row, the back and
 * download icons and the title text, each found by id when the binding is built. The layout
 * carries no variables or observed fields, so executeBindings only resets the dirty flags and
 * callers work on the views directly. Here inflate and bind construct the class themselves instead
 * of asking the mapper, so both paths reach the public constructor, which maps the tree into six
 * slots.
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
 * Binding of layout/gameinfo_top_bar (caller: GameInfoHeader through ActivityGameInfoBinding.layoutTitle): back and download icons and the title over a background whose alpha follows the collapse.
 */
public class GameinfoTopBarBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id names its slot in the bindings array; these numbers must match the indexes the
        // private constructor reads, or a view lands in the wrong field or its cast throws.
        sViewsWithIds.put(R.id.view_title_background, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
    }
    // views
    @NonNull
    public final android.view.View viewTitleBackground;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits are set until the first executeBindings, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public GameinfoTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameinfoTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are declared, so onFieldChange has no slots to report.
        super(bindingComponent, root, 0);
        this.viewTitleBackground = (android.view.View) bindings[1];
        this.titleBar = (android.widget.LinearLayout) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.ivDownload = (android.widget.ImageView) bindings[5];
        // The cast to FrameLayout requires the layout's root to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag string on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind for the next frame rather than running executeBindings at once.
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
        // Every id returns false because the layout declares no variables, so a caller can see
        // that no value was taken.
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
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GameinfoTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the parent's layout params are applied without
        // adding the view; it is added below only when asked.
        View view = inflater.inflate(R.layout.gameinfo_top_bar, root, false);
        if (attachToRoot) {
            // Adds the view as the last child of root.
            root.addView(view);
        }
        // Binds the new view through the direct constructor in bind.
        return bind(view);
    }

    @NonNull
    public static GameinfoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameinfoTopBarBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new GameinfoTopBarBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
