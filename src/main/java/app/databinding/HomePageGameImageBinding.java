/*
 * Abstract binding for a layout holding one ImageView, with a bindable HomeGameViewModel variable
 * whose setter a subclass must implement. Both inflate overloads end in inflateInternal with
 * layout_home_page_game_image; the short one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import app.home.content.viewmodel.HomeGameViewModel;

public abstract class HomePageGameImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @Bindable
    public HomeGameViewModel mImageItem;

    public HomePageGameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivImage) {
        // The root and the count of observed local fields go to ViewDataBinding, and only the
        // image view is kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setImageItem(@Nullable HomeGameViewModel imageItem);

    @NonNull
    public static HomePageGameImageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageGameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this can only produce a binding for
        // layout_home_page_game_image.
        return ViewDataBinding.<HomePageGameImageBinding>inflateInternal(inflater, R.layout.layout_home_page_game_image, root, attachToRoot, component);
    }
}
