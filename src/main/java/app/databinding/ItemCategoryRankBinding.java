/*
 * Fills one row of a ranked game list from a CategoryGameRankViewModel set through setViewModel.
 * Setting the model raises a dirty bit and schedules a pass. executeBindings then reads each field
 * of the model once and writes the rank marker, background, icon, name, description and score into
 * the views. Here inflate and bind build the instance with its own constructor directly, rather
 * than going through the library's lookup by layout id.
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
 * Binding of layout/item_category_rank (callers: CategoryRankAdapter, CategoryRankViewHolder): medal or number, icon, name, short description and score of one ranked game, read from its CategoryGameRankViewModel.
 */
public class ItemCategoryRankBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.iv_rank, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        // Each number is the id view's slot in the array that mapBindings fills. The constructor
        // casts bindings[1] to bindings[7] in the same order.
        sViewsWithIds.put(R.id.tv_score, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView tvRank;
    @NonNull
    public final android.widget.ImageView ivRank;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private app.category.model.CategoryGameRankViewModel mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCategoryRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRank = (android.widget.TextView) bindings[1];
        this.ivRank = (android.widget.ImageView) bindings[2];
        this.ivIcon = (android.widget.ImageView) bindings[3];
        this.infoLayout = (android.widget.LinearLayout) bindings[4];
        this.tvGameName = (android.widget.TextView) bindings[5];
        this.tvDesc = (android.widget.TextView) bindings[6];
        this.tvScore = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used during view mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 stands for the view model and is the only bit executeBindings tests. 0x3
            // includes it, so a full refresh binds the model too.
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
        // Every id is turned down, so the model can be set only through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable app.category.model.CategoryGameRankViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Raised under the lock. If a pass is already past its swap, this bit waits for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public app.category.model.CategoryGameRankViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the base constructor, values from the model are read
        // once per pass. A new pass needs setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.category.model.CategoryGameRankViewModel vm = mViewModel;
        // A null model skips the whole block, so the views keep whatever they already showed. For
        // example, flags of 0x3 from the constructor with no model set leave the layout's own
        // contents in place.
        if ((dirtyFlags & 0x1L) != 0 && vm != null) {
            // Top three: medal icon and background; from the fourth on: the number.
            boolean top = vm.isTopRank().get();
            ivRank.setVisibility(top ? View.VISIBLE : View.GONE);
            // Both the icon and the text are set whatever the rank, so moving a row between top
            // and lower rank only changes which of the two is visible.
            ivRank.setImageDrawable(vm.getRankIcon().get());
            tvRank.setVisibility(top ? View.GONE : View.VISIBLE);
            tvRank.setText(vm.getRankText().get());
            mboundView0.setBackground(vm.getRankBackground().get());
            // Hands the icon URL and the ivIcon view to ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(ivIcon, vm.getGameIconUrl().get());
            tvGameName.setText(vm.getGameName().get());
            tvDesc.setText(vm.getShortDesc().get());
            Double score = vm.getScore().get();
            // A null score clears the text. Otherwise NumberUtils.formatScore turns the number
            // into text that is inserted into the fraction string resource.
            tvScore.setText(score == null ? null : tvScore.getResources().getString(R.string.fraction, app.util.NumberUtils.formatScore(score)));
        }
    }

    @NonNull
    public static ItemCategoryRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the view is not added twice. It is added below only
        // when requested.
        View view = inflater.inflate(R.layout.item_category_rank, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, since addView is called on it.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryRankBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new ItemCategoryRankBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
