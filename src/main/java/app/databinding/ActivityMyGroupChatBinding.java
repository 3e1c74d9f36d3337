/*
 * Gives typed access to the views of the my-group-chat layout and runs the data-binding dirty-flag
 * cycle for a layout that binds no expressions. The static factories pass inflation or binding to
 * the library. The public constructor collects the tagged views into a five-slot array, and the
 * private one copies each slot into its field and then marks the binding dirty. invalidateAll sets
 * the flag and schedules a pass, hasPendingBindings reports the flag, and executeBindings clears
 * it under the same lock without touching any view.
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
 * Binding of layout/activity_my_group_chat: my group chats and the recommended groups (callers: MyGroupChatActivity).
 */
public class ActivityMyGroupChatBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot index that mapBindings fills; the private constructor
        // reads the same indexes, so the two must change together.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.rv_team, 2);
        sViewsWithIds.put(R.id.tv_recommend_title, 3);
        sViewsWithIds.put(R.id.rv_recommend, 4);
    }
    // views
    @NonNull
    public final com.dalsalor.zero.custom.TitleLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeam;
    @NonNull
    public final android.widget.TextView tvRecommendTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMyGroupChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array built by mapBindings; the 0 passed to the base class means no observable
     * fields are tracked.
     */
    private ActivityMyGroupChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleLayout = (com.dalsalor.zero.custom.TitleLayout) bindings[1];
        this.rvTeam = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvRecommendTitle = (android.widget.TextView) bindings[3];
        this.rvRecommend = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit, so plain assignment gives the same result as OR-ing it in.
            mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock that invalidateAll uses, so a flag set during
        // the pass is not lost; with no expressions there is nothing further to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root also supplies the
        // layout params.
        return ViewDataBinding.<ActivityMyGroupChatBinding>inflateInternal(inflater, R.layout.activity_my_group_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the layout_ attributes on the XML root have nothing to apply to.
        return ViewDataBinding.<ActivityMyGroupChatBinding>inflateInternal(inflater, R.layout.activity_my_group_chat, null, false, component);
    }

    public static ActivityMyGroupChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of this layout for the cast result to match.
        return (ActivityMyGroupChatBinding) bind(component, view, R.layout.activity_my_group_chat);
    }
}
