/*
 * Binds layout fragment_profit_center: a title, a right-hand button, a progress bar, a BaseWebView
 * and a FrameLayout container, all under a LinearLayout root. Unlike the mapper-built bindings,
 * inflate inflates the layout itself, and bind calls the public constructor directly with the
 * default component. That constructor runs mapBindings over six slots, and the private constructor
 * casts slots 1 to 5 into the view fields, tags the root and calls invalidateAll. The binding
 * takes no variables, so executeBindings only clears the dirty mask.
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
 * Binding of layout/fragment_profit_center (callers: ProfitCenterFragment).
 * Inflates its layout directly, so no mapper entry is needed.
 */
public class ProfitCenterBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // A slot number here must match the cast index in the private constructor; for example,
        // the view in slot 4 must be a BaseWebView or the cast throws.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.right_button, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.custom_view_container, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView rightButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.dalsalor.zero.main.web.view.BaseWebView webView;
    @NonNull
    public final android.widget.FrameLayout customViewContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set until the constructor's invalidateAll sets the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfitCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfitCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.rightButton = (android.widget.TextView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.webView = (com.dalsalor.zero.main.web.view.BaseWebView) bindings[4];
        this.customViewContainer = (android.widget.FrameLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's plain tag after mapping has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // The binding is stored on the root, so a second bind on the same view replaces it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock pairs with executeBindings, which zeroes the same mask.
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
        // The method returns false for every id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, because nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProfitCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false means root only supplies layout params; the view is
        // added to root below, and only when root is not null.
        View view = inflater.inflate(R.layout.fragment_profit_center, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The binding is built from the inflated view whether or not that view was attached.
        return bind(view);
    }

    @NonNull
    public static ProfitCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfitCenterBinding bind(@NonNull View view) {
        // This skips the mapper and constructs directly, so each call creates a new binding and
        // retags the view.
        return new ProfitCenterBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
