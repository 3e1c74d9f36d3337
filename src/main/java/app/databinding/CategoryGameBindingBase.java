/*
 * Abstract data binding for a category game row, holding seven views and the bound
 * CategoryGameBean. getData and setData alias getCategoryGame and setCategoryGame, so both names
 * reach the same field and the same abstract setter. The single inflate inflates the row itself
 * and constructs CategoryGameItemBinding directly instead of looking it up through a mapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.category.CategoryGameBean;

/**
 * Base of the category game row (layout/category_game_item): icon, name, tag row, service time,
 * game tag and score. CategoryGameItemBinding is the class that binds it; callers
 * (CategoryGameAdapter, CategoryGameViewHolder2) see this type.
 */
public abstract class CategoryGameBindingBase extends ViewDataBinding {

    @NonNull
    public final OrderLayout tagContainer;
    @NonNull
    public final RoundImageView iconImage;
    @NonNull
    public final LinearLayout mid;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView gameTagText;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView serviceTimeText;

    /**
     * Both getters read this field; it is null until a game is stored.
     */
    @Bindable
    protected CategoryGameBean mCategoryGame;

    protected CategoryGameBindingBase(Object bindingComponent, View root, int localFieldCount,
            OrderLayout tagContainer, RoundImageView iconImage, LinearLayout mid, TextView scoreText,
            TextView gameTagText, TextView tvGameName, TextView serviceTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.tagContainer = tagContainer;
        this.iconImage = iconImage;
        this.mid = mid;
        this.scoreText = scoreText;
        this.gameTagText = gameTagText;
        this.tvGameName = tvGameName;
        this.serviceTimeText = serviceTimeText;
    }

    public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

    @Nullable
    public CategoryGameBean getCategoryGame() {
        return mCategoryGame;
    }

    /** The bound game, under the name the holders use. */
    @Nullable
    public CategoryGameBean getData() {
        return mCategoryGame;
    }

    public void setData(@Nullable CategoryGameBean data) {
        // Goes through the abstract setter, so whatever an implementation does on a set also
        // happens for setData.
        setCategoryGame(data);
    }

    @NonNull
    public static CategoryGameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached; when attachToRoot is true, root must be non-null because addView is
        // called on it.
        View view = inflater.inflate(R.layout.category_game_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The binding is built on the inflated row rather than on root, so it wraps only the row
        // even when attached.
        return new CategoryGameItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
