/*
 * Binds a banner item: an image view and an included game-name layout inside a LinearLayout root,
 * with the name text taken from an optional view model. setViewModel, or setVariable with id 44,
 * stores the model and requests a rebind. executeBindings then reads the model's observable game
 * name when the model is a HomeGameViewModel, registers that field in observed slot 0, and writes
 * its current value into the included layout's tvName. When that field later changes,
 * onFieldChange marks the binding dirty so the next rebind copies the new text; any other model
 * type, or none, leaves the name null.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.content.viewmodel.HomeGameViewModel;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_banner_image (callers: BannerImageHolder).
 */
public class ItemBannerImageBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the root view of the included layout, which the constructor wraps in its
        // own binding.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.layout_game_name, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final LayoutBannerGameNameBinding layoutGameName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed as Object, so any value is accepted; only a HomeGameViewModel yields a game name.
     */
    @Nullable
    private Object mViewModel;
    private long mDirtyFlags = -1L;

    public ItemBannerImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBannerImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, which holds the game name ObservableField registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        this.imageView = (android.widget.ImageView) bindings[1];
        // Wraps the included layout's root in LayoutBannerGameNameBinding so that tvName can be
        // reached through it.
        this.layoutGameName = LayoutBannerGameNameBinding.bind((View) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both flag bits this binding uses, while setViewModel and onFieldChange each
            // set only 0x1.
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
        // 44 is the one variable id this binding accepts; any other id returns false, so the
        // caller can tell the value was not taken.
        if (44 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
        // The field is written before the flag, so the rebind that follows sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Coalesced: several calls before the next frame still produce one executeBindings with
        // the latest model.
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The game name (slot 0) rebinds its text when set.
        if (fieldId != 0) {
            // Any other field id is ignored and returns false, so no rebind is scheduled.
            return false;
        }
        synchronized(this) {
            // Marks the binding dirty so the next executeBindings copies the changed text;
            // returning true lets the base class schedule that rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a change reported while this runs stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a HomeGameViewModel yields its game name field, while a null model or a
        // model of any other type yields null.
        ObservableField<String> gameName = mViewModel instanceof HomeGameViewModel ? ((HomeGameViewModel) mViewModel).getGameName() : null;
        // Registering on each rebind moves the observation to the field the current model
        // supplies; a null value drops the old listener, so a replaced model no longer triggers
        // rebinds.
        updateRegistration(0, gameName);
        // A null field gives null text, which leaves the name empty.
        TextViewBindingAdapter.setText(this.layoutGameName.tvName, gameName != null ? gameName.get() : null);
    }

    @NonNull
    public static ItemBannerImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whichever binding the mapper builds for R.layout.item_banner_image.
        return ViewDataBinding.<ItemBannerImageBinding2>inflateInternal(inflater, R.layout.item_banner_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBannerImageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBannerImageBinding2>inflateInternal(inflater, R.layout.item_banner_image, null, false, component);
    }

    public static ItemBannerImageBinding2 bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerImageBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated item_banner_image.
        return (ItemBannerImageBinding2) bind(component, view, R.layout.item_banner_image);
    }
}
