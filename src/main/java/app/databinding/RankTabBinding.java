/*
 * Declares a binding base for a rank tab with one text view and a bindable GameTagViewModel item.
 * Subclasses implement setItem, which has no body here. Instances are made by inflating
 * item_rank_tab.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.category.model.GameTagViewModel;

public abstract class RankTabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final  TextView tvRank;

    // variables
    @Bindable
    public GameTagViewModel mItem;


    public RankTabBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvRank) {
        // localFieldCount passes straight to ViewDataBinding, and tvRank is stored as given.
        super(bindingComponent, root, localFieldCount);
        this.tvRank = tvRank;
    }
    public abstract void setItem(@Nullable GameTagViewModel Item);

    @NonNull
    public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<RankTabBinding>inflateInternal(inflater, R.layout.item_rank_tab, root, attachToRoot, bindingComponent);
    }
}
