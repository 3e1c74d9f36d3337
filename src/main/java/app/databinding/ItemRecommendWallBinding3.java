package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the mappers build for layout/item_recommend_wall. The code's users (HomePageContentAdapter,
 * RecommendListHolder) inflate that layout as ItemRecommendWallBinding, the recommend-wall card with
 * its comment list, so a binding made through the mapper is one of those too.
 * ItemRecommendWallBinding2 names the same layout but no code uses it, and its views (cover, title
 * bar, source label) are not in this layout.
 */
public class ItemRecommendWallBinding3 extends ItemRecommendWallBinding {

    public ItemRecommendWallBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
