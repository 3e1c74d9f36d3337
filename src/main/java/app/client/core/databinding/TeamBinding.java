/*
 * Holds the views of the team tile layout for data binding. The constructor puts the root and
 * three id views into fixed slots, stores them in final fields and marks the binding dirty. The
 * layout binds no variables, so setVariable and onFieldChange refuse everything, and
 * executeBindings only clears the dirty flag. inflate and bind are the entry points, and both end
 * in the constructor with the default binding component.
 */
package app.client.core.databinding;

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
 * Binding of layout/game_info_team (caller: GameInfoHeader): the game group-chat tile with its hint and the flipper of recent messages.
 */
public class TeamBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor: 1 is the
        // LinearLayout, 2 the TextView and 3 the ViewFlipper.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_team, 1);
        sViewsWithIds.put(R.id.tv_im_toast, 2);
        sViewsWithIds.put(R.id.group_chat_message_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout clTeam;
    @NonNull
    public final android.widget.TextView tvImToast;
    @NonNull
    public final android.widget.ViewFlipper groupChatMessageView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit this
     * binding uses, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in 0 and the id views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clTeam = (android.widget.LinearLayout) bindings[1];
        this.tvImToast = (android.widget.TextView) bindings[2];
        this.groupChatMessageView = (android.widget.ViewFlipper) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then keeps this binding on the root view, so the
        // binding can be found from the view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // This layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock so that hasPendingBindings turns false;
            // nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, so the parent only supplies layout params. When attachToRoot
        // is true, root must not be null, or addView throws.
        View view = inflater.inflate(R.layout.game_info_team, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new TeamBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
