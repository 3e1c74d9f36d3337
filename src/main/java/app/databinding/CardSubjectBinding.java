/*
 * Data binding for a subject card that loads one image from a view model into ivImage. mapBindings
 * fills three slots (the root, the card and the image), and the constructor casts them, tags the
 * root and marks every flag dirty. setViewModel, or setVariable with id 44, stores the model and
 * requests a rebind. executeBindings then takes the image field only from a SubjectViewModel and
 * registers it as local field 0, so a later change reaches onFieldChange and dirties the binding
 * again. It passes the field's value, or null, to ImageBindingAdapter.loadImage.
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
import app.home.content.viewmodel.SubjectViewModel;

import com.dalsalor.huli.R;

/**
 * Binding of layout/card_subject (callers: SubjectCardAdapter, SubjectCardViewHolder); no layout of com.dalsalor.zero.DataBinderMapperImpl fits it, so app.databinding.LocalDataBinderMapper maps it.
 */
public class CardSubjectBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the card and the image; with the root in slot 0 this gives the three
        // slots the constructor requests.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed Object, so any value can be stored; only a SubjectViewModel yields an image.
     */
    @Nullable
    private Object mViewModel;
    /**
     * Every bit set, so a new card counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public CardSubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the image ObservableField registered in executeBindings.
        super(bindingComponent, root, 1);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets both flag bits, 0x1 and 0x2; executeBindings reloads the image whichever bit is
            // set.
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
        // 44 is the id this binding accepts as its view model; any other id returns false, telling
        // the caller the variable was not taken.
        if (44 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
        // Stored before the flag is raised, so the rebind that follows reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The image (slot 0) reloads when set.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Raises the model bit; returning true tells the base class to schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a null model or one that is not a SubjectViewModel gives image null, and
        // loadImage then receives null.
        ObservableField<String> image = mViewModel instanceof SubjectViewModel ? ((SubjectViewModel) mViewModel).getImage() : null;
        // Registering null drops any field watched before, so the old model's image stops
        // triggering rebinds.
        updateRegistration(0, image);
        // Runs on every pass, whichever dirty bit caused it.
        ImageBindingAdapter.loadImage(this.ivImage, image != null ? image.get() : null);
    }

    @NonNull
    public static CardSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the mapper that handles card_subject returning this class.
        return ViewDataBinding.<CardSubjectBinding>inflateInternal(inflater, R.layout.card_subject, root, attachToRoot, component);
    }

    @NonNull
    public static CardSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardSubjectBinding>inflateInternal(inflater, R.layout.card_subject, null, false, component);
    }

    public static CardSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardSubjectBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the mapper registered for card_subject and reuses a binding already tagged
        // on the view.
        return (CardSubjectBinding) bind(component, view, R.layout.card_subject);
    }
}
