/*
 * Holds the eighteen id views of this layout under a NestedScrollView root, as RecyclerView,
 * TextView and LinearLayout fields. inflate inflates the layout unattached, adds it to the parent
 * itself when asked and hands the view to bind, which calls the public constructor directly. That
 * constructor fills nineteen slots with mapBindings, and the private one casts each slot into its
 * field. No variables are declared and no fields are observed, so the rebind the constructor
 * schedules only clears the dirty flag.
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
 * Binding of layout/fragment_game_info (caller: GameInfoFragment): the detail tab, i.e. screenshots, description, welfare text, info rows, version, related topics and games, top comments.
 */
public class FragmentGameInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot; the values 1 to 18 must stay below the 19 given to mapBindings, so
     * adding a view takes a new entry, a field, a cast and a higher count.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenshot_list, 1);
        sViewsWithIds.put(R.id.desc_text, 2);
        sViewsWithIds.put(R.id.desc_expand, 3);
        sViewsWithIds.put(R.id.welfare_name_text, 4);
        sViewsWithIds.put(R.id.welfare_content_layout, 5);
        sViewsWithIds.put(R.id.welfare_content_text, 6);
        sViewsWithIds.put(R.id.welfare_expand, 7);
        sViewsWithIds.put(R.id.info_list, 8);
        sViewsWithIds.put(R.id.version_layout, 9);
        sViewsWithIds.put(R.id.version_code_text, 10);
        sViewsWithIds.put(R.id.version_content_text, 11);
        sViewsWithIds.put(R.id.rela_subject_title, 12);
        sViewsWithIds.put(R.id.rela_subject_list, 13);
        sViewsWithIds.put(R.id.relate_game_layout, 14);
        sViewsWithIds.put(R.id.relate_game_list, 15);
        sViewsWithIds.put(R.id.comment_layout, 16);
        sViewsWithIds.put(R.id.comment_recycler, 17);
        sViewsWithIds.put(R.id.all_comment_entry, 18);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView screenshotList;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView descExpand;
    @NonNull
    public final android.widget.TextView welfareNameText;
    @NonNull
    public final android.widget.LinearLayout welfareContentLayout;
    @NonNull
    public final android.widget.TextView welfareContentText;
    @NonNull
    public final android.widget.TextView welfareExpand;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView infoList;
    @NonNull
    public final android.widget.LinearLayout versionLayout;
    @NonNull
    public final android.widget.TextView versionCodeText;
    @NonNull
    public final android.widget.TextView versionContentText;
    @NonNull
    public final android.widget.TextView relaSubjectTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relaSubjectList;
    @NonNull
    public final android.widget.LinearLayout relateGameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relateGameList;
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    @NonNull
    public final android.widget.TextView allCommentEntry;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings reports work even before invalidateAll sets
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in 0 and the id views in 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered here, so onFieldChange has no field to handle.
        super(bindingComponent, root, 0);
        // Each index follows sViewsWithIds: bindings[8] is the R.id.info_list view because that id
        // maps to 8; a different view type at an id makes its cast throw ClassCastException.
        this.screenshotList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.descText = (android.widget.TextView) bindings[2];
        this.descExpand = (android.widget.TextView) bindings[3];
        this.welfareNameText = (android.widget.TextView) bindings[4];
        this.welfareContentLayout = (android.widget.LinearLayout) bindings[5];
        this.welfareContentText = (android.widget.TextView) bindings[6];
        this.welfareExpand = (android.widget.TextView) bindings[7];
        this.infoList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.versionLayout = (android.widget.LinearLayout) bindings[9];
        this.versionCodeText = (android.widget.TextView) bindings[10];
        this.versionContentText = (android.widget.TextView) bindings[11];
        this.relaSubjectTitle = (android.widget.TextView) bindings[12];
        this.relaSubjectList = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.relateGameLayout = (android.widget.LinearLayout) bindings[14];
        this.relateGameList = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.commentLayout = (android.widget.LinearLayout) bindings[16];
        this.commentRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.allCommentEntry = (android.widget.TextView) bindings[18];
        // Slot 0 is the root, found through its layout tag rather than by id, so it has no entry
        // in sViewsWithIds.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag mapBindings used to find the root, so the plain tag no longer
        // holds the layout name.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag since
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding sets; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that invalidateAll and executeBindings also take, so the
        // long is read whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller the variable id was not taken, as this binding keeps no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flag in one locked step, so a request arriving during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while returning the layout's own root view rather than the parent.
        View view = inflater.inflate(R.layout.fragment_game_info, root, false);
        // attachToRoot true needs a non-null root, since addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        // Binds the just-inflated view, so this path does not pass through inflateInternal.
        return bind(view);
    }

    @NonNull
    public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of fragment_game_info, a NestedScrollView, since slot 0 is cast to
     * that type.
     */
    @NonNull
    public static FragmentGameInfoBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new FragmentGameInfoBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
