/*
 * Binds the home page content header row, a LinearLayout root with a title TextView, to an untyped
 * header model. setHeaderModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then acts only when the model is a HeaderViewModel: it copies the title into
 * tvTitle and shows or hides tvTitle from the showTitle flag. setVariable rejects every id, so the
 * model can only be supplied through setHeaderModel and not through the generic variable route.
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
 * Binding of layout/item_home_page_content_header (callers: HeaderHolder, HomePageContentAdapter).
 */
public class ItemHomePageContentHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view goes to slot 1, which the private constructor casts to TextView.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Kept as Object so any model can be set. executeBindings ignores values that are not a
     * HeaderViewModel, including null.
     */
    @Nullable
    private Object mHeaderModel;
    private long mDirtyFlags = -1L;

    public ItemHomePageContentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the title in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomePageContentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both the model bit 0x1 that setHeaderModel uses and a second bit.
            // executeBindings does not check which bits are set, so any nonzero value leads to the
            // same full pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is refused, including the one a header model might use, so headerModel must be
        // set through setHeaderModel.
        variableSet = false;
        return variableSet;
    }

    public void setHeaderModel(@Nullable Object headerModel) {
        // The field is written before the dirty bit is set, so the rebind this call requests reads
        // the new model.
        this.mHeaderModel = headerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getHeaderModel() {
        return mHeaderModel;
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
        // instanceof is false for null and for any other type, so such models leave the title's
        // text and visibility as the previous pass left them.
        if (mHeaderModel instanceof app.home.content.viewmodel.HeaderViewModel) {
            app.home.content.viewmodel.HeaderViewModel header = (app.home.content.viewmodel.HeaderViewModel) mHeaderModel;
            // Reads the title field's current value once per pass. No registration is made, so a
            // later change to that field does not trigger a rebind until setHeaderModel or
            // invalidateAll is called.
            tvTitle.setText(header.getTitle().get());
            // Example: showTitle holding true gives VISIBLE, and false gives GONE, so the title
            // takes no space in the header.
            tvTitle.setVisibility(header.getShowTitle().get() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static ItemHomePageContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePageContentHeaderBinding>inflateInternal(inflater, R.layout.item_home_page_content_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePageContentHeaderBinding>inflateInternal(inflater, R.layout.item_home_page_content_header, null, false, component);
    }

    public static ItemHomePageContentHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageContentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_home_page_content_header. The cast relies on the
        // library building this class for that layout.
        return (ItemHomePageContentHeaderBinding) bind(component, view, R.layout.item_home_page_content_header);
    }
}
