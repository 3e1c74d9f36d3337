/*
 * Declares a binding base for a layout with two images, two texts and one bindable
 * GameInfoTransferBean. Moving the bean's data into the views is left to subclasses through
 * setGameInfo. Instances come from inflate, which inflates layout_game_info_transfer without a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameInfoTransferBean;

public abstract class GameInfoTransferBinding extends ViewDataBinding {

    // views
    @NonNull
    public final  ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final  TextView tvSecond;

    // variables
    @Bindable
    public GameInfoTransferBean mGameInfo;


    public GameInfoTransferBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivLeft
        , ImageView ivRight
        , TextView tvFirst
        , TextView tvSecond) {
        // The four views are stored as given, with no null checks, and localFieldCount goes to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
    public abstract void setGameInfo(@Nullable GameInfoTransferBean GameInfo);

    /**
     * A shorthand that supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static GameInfoTransferBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static GameInfoTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add binding.getRoot() to a view hierarchy.
        return ViewDataBinding.<GameInfoTransferBinding>inflateInternal(inflater, R.layout.layout_game_info_transfer, null, false, bindingComponent);
    }
}
