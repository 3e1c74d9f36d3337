/*
 * Declares the abstract binding type for the item_pager_image layout. It exposes a PhotoView named
 * image and a ProgressBar named loading as public fields that callers drive directly. A concrete
 * subclass must pass both views and the local field count through the protected constructor. The
 * static inflate and bind helpers return whatever binding the library creates for this layout id,
 * cast to this type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_pager_image: one zoomable image of the image pager with its loading spinner; PhotoPreviewBinding is the class that the mapper builds.
 */
public abstract class ItemPagerImageBinding extends ViewDataBinding {
    @NonNull
    public final uk.co.senab.photoview.PhotoView image;
    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * Protected so only a subclass can supply the two views and the number of observed local
     * fields.
     */
    protected ItemPagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            uk.co.senab.photoview.PhotoView image,
            android.widget.ProgressBar loading) {
        // Passes _localFieldCount through, leaving field observation to the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.loading = loading;
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete subclass; a result that is not an
        // ItemPagerImageBinding would fail the cast.
        return ViewDataBinding.<ItemPagerImageBinding>inflateInternal(inflater, R.layout.item_pager_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root, with no parent passed.
        return ViewDataBinding.<ItemPagerImageBinding>inflateInternal(inflater, R.layout.item_pager_image, null, false, component);
    }

    public static ItemPagerImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPagerImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view and casts it to this type.
        return (ItemPagerImageBinding) bind(component, view, R.layout.item_pager_image);
    }
}
