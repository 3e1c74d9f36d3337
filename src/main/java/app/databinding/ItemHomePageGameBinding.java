/*
 * Connects the item_home_page_game layout to a view model. The constructor picks the root
 * LinearLayout and three id views out of the inflated tree, and the static inflate and bind
 * methods are the usual way to get an instance. setViewModel, called directly or through
 * setVariable, stores the model, marks the binding dirty and asks for a rebind. executeBindings
 * then reads the game name and recommend text observables, listens to them and writes them into
 * tvGameName and tvRank. Later changes to either observable come back through onFieldChange, which
 * marks the binding dirty again; mDirtyFlags is the state these paths share, always under the
 * binding's lock.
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
 * Binding of layout/item_home_page_game (callers: HomePageContentAdapter, HomePageGameViewHolder).
 */
public class ItemHomePageGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the array that mapBindings fills, and these
        // indices must match the ones the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_media_container, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.tv_game_name, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout gameMediaContainer;
    @NonNull
    public final android.widget.TextView tvRank;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held as Object, so any value can be stored; executeBindings uses it only when it is a
     * HomeGameViewModel and treats anything else as null.
     */
    @Nullable
    private Object mViewModel;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from creation until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemHomePageGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomePageGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, which updateRegistration(0, ...) and
        // updateRegistration(1, ...) in executeBindings fill.
        super(bindingComponent, root, 2);
        this.gameMediaContainer = (android.widget.FrameLayout) bindings[1];
        this.tvRank = (android.widget.TextView) bindings[2];
        this.tvGameName = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both text views get set even if setViewModel is never
        // called; with no model, both get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x3 replaces whatever bits were set, covering bits 0 and 1.
            mDirtyFlags = 0x3L;
        }
        // requestRebind asks the base class to run executeBindings later, not within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; the read is under the lock because the
            // setter and onFieldChange change the flags under it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is handled; any other id returns false, so generic callers can tell that this
        // layout does not take that variable.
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
            // OR keeps bits already set by invalidateAll or onFieldChange.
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
        // The game name (slot 0) and recommend text (slot 1) rebind their text when set.
        if (fieldId != 0) {
            // Other field ids leave the flags alone, and false tells the base class that no rebind
            // is needed.
            return false;
        }
        synchronized(this) {
            // Sets bit 0 whichever slot reported, so a change in the recommend text (slot 1) also
            // sets 0x1.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The copied flags are not read below, so every pass rewrites both texts whatever bits
        // were set; a model of another type gives null observables here.
        HomeGameViewModel viewModel = mViewModel instanceof HomeGameViewModel ? (HomeGameViewModel) mViewModel : null;
        ObservableField<String> gameName = viewModel != null ? viewModel.getGameName() : null;
        ObservableField<String> recommendText = viewModel != null ? viewModel.getRecommendText() : null;
        // Registering each pass moves the listener of slot 0 and slot 1 to the current model's
        // observables; a null observable leaves the slot unregistered.
        updateRegistration(0, gameName);
        updateRegistration(1, recommendText);
        TextViewBindingAdapter.setText(this.tvGameName, gameName != null ? gameName.get() : null);
        // The recommend text goes into the view with id tv_rank.
        TextViewBindingAdapter.setText(this.tvRank, recommendText != null ? recommendText.get() : null);
    }

    @NonNull
    public static ItemHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_page_game; with attachToRoot false, the parent only supplies layout
        // params and the new root is not added to it.
        return ViewDataBinding.<ItemHomePageGameBinding>inflateInternal(inflater, R.layout.item_home_page_game, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePageGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomePageGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout params from one and is not attached.
        return ViewDataBinding.<ItemHomePageGameBinding>inflateInternal(inflater, R.layout.item_home_page_game, null, false, component);
    }

    public static ItemHomePageGameBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_home_page_game instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePageGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomePageGameBinding) bind(component, view, R.layout.item_home_page_game);
    }
}
