/*
 * Binds the item_home_page_recommend_wall layout, which includes layout_home_page_game, to a
 * RecommendItemViewModel. setViewModel, called directly or through setVariable, stores the model
 * and asks for a rebind. executeBindings listens to the nickname and content observables and
 * writes them into tvNickname and tvContent. It then gives the model's game view model to the
 * included binding and runs that binding's pending work in the same pass. Observable changes
 * return through onFieldChange, and hasPendingBindings also counts the included binding's pending
 * work.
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
import app.home.content.viewmodel.RecommendItemViewModel;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_home_page_recommend_wall.
 */
public class ItemHomePageRecommendWallBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0), and its binding lands at index 2 of the
        // array, which the constructor reads as layoutHomePageGame.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_home_page_game"},
            new int[] {2},
            new int[] {R.layout.layout_home_page_game});
        // Index 2 is left out because the include holds it; the id views take 1, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_comment_image, 1);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llCommentImage;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final LayoutHomePageGameBinding layoutHomePageGame;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Object mViewModel;
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is asked for 5 indices: the root at 0, the id views at 1, 3 and 4, and the
     * included binding at 2.
     */
    public ItemHomePageRecommendWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomePageRecommendWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for the nickname and content registrations in executeBindings.
        super(bindingComponent, root, 2);
        this.llCommentImage = (android.widget.LinearLayout) bindings[1];
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.layoutHomePageGame = (LayoutHomePageGameBinding) bindings[2];
        // Makes the included binding a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.layoutHomePageGame);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which also gives the included binding a null view model while
        // no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers bits 0 and 1, the bits onFieldChange sets for slots 0 and 1.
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
        // Pending work left in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (layoutHomePageGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted; any other id returns false and stores nothing.
        if (44 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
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
        // The nickname (slot 0) and content (slot 1) fields rebind their text when set.
        if (fieldId != 0) {
            // Field ids other than 0 leave the flags untouched.
            return false;
        }
        synchronized(this) {
            // Sets the bit for the reporting slot: a nickname change (slot 0) gives 0x1 and a
            // content change (slot 1) gives 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock; the copy is not consulted below, so
            // every pass rewrites both texts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Anything that is not a RecommendItemViewModel, null included, leads to null observables
        // and null text.
        RecommendItemViewModel viewModel = mViewModel instanceof RecommendItemViewModel ? (RecommendItemViewModel) mViewModel : null;
        ObservableField<String> nickname = viewModel != null ? viewModel.getNickname() : null;
        ObservableField<String> content = viewModel != null ? viewModel.getContent() : null;
        // Registering each pass moves the listeners to the current model's observables.
        updateRegistration(0, nickname);
        updateRegistration(1, content);
        TextViewBindingAdapter.setText(this.tvNickname, nickname != null ? nickname.get() : null);
        TextViewBindingAdapter.setText(this.tvContent, content != null ? content.get() : null);
        // The included binding receives the game view model, or null when there is no model, so it
        // empties together with this item.
        layoutHomePageGame.setViewModel(viewModel != null ? viewModel.getGameViewModel() : null);
        // Runs the included binding's pending work now, in the same pass as the nickname and
        // content.
        executeBindingsOn(layoutHomePageGame);
    }

    @NonNull
    public static ItemHomePageRecommendWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageRecommendWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_page_recommend_wall; attachToRoot decides whether the new root is
        // added to the parent.
        return ViewDataBinding.<ItemHomePageRecommendWallBinding>inflateInternal(inflater, R.layout.item_home_page_recommend_wall, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageRecommendWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageRecommendWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePageRecommendWallBinding>inflateInternal(inflater, R.layout.item_home_page_recommend_wall, null, false, component);
    }

    public static ItemHomePageRecommendWallBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageRecommendWallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomePageRecommendWallBinding) bind(component, view, R.layout.item_home_page_recommend_wall);
    }
}
