/*
 * Holds direct references to the six views of the reply header layout and its root, plus three
 * bindable values: a click listener, a reply item and a show-actions flag. An instance comes from
 * the public constructor or from the static inflate and bind helpers. mapBindings fills a slot
 * array whose indices match sViewsWithIds, and the private constructor casts each slot into its
 * field. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock that hasPendingBindings
 * reads.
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
 * Binding of layout/item_comment_replay_header (callers: ReplyListAdapter, ReplyViewHolder).
 */
public class ItemCommentReplayHeaderBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The numbers must match the indices
        // the constructor casts: ivAgree comes from slot 1 and videoPlayer from slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_agree, 1);
        sViewsWithIds.put(R.id.rv_images, 2);
        sViewsWithIds.put(R.id.tv_agree_num, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.video_layout, 5);
        sViewsWithIds.put(R.id.video_player, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvAgreeNum;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.LinearLayout videoLayout;
    @NonNull
    public final com.dalsalor.zero.custom.dkplayer.DkPlayerView videoPlayer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Object mClickListener;
    @Nullable
    private com.dalsalor.zero.bean.messagereplay.MessageReplayBean mItem;
    @Nullable
    private Boolean mShowActions;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0xf.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentReplayHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0 and the id views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentReplayHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument 0 declares no observable fields to watch, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // Each cast relies on the slot order in sViewsWithIds. A view of another type at that id
        // fails here with ClassCastException.
        this.ivAgree = (android.widget.ImageView) bindings[1];
        this.rvImages = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvAgreeNum = (android.widget.TextView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.videoLayout = (android.widget.LinearLayout) bindings[5];
        this.videoPlayer = (com.dalsalor.zero.custom.dkplayer.DkPlayerView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf sets the bits 0x1 to 0x8, which covers the variable bits 0x1, 0x2 and 0x4 plus
            // one more.
            mDirtyFlags = 0xfL;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls before it runs lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setClickListener(@Nullable Object clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 marks the click listener, while setItem and setShowActions use 0x2 and 0x4.
            // OR keeps bits already set, so setting the item and then the listener leaves 0x3
            // pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getClickListener() {
        return mClickListener;
    }

    public void setItem(@Nullable com.dalsalor.zero.bean.messagereplay.MessageReplayBean item) {
        // A null item is accepted and stored as is.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.messagereplay.MessageReplayBean getItem() {
        return mItem;
    }

    public void setShowActions(@Nullable Boolean showActions) {
        this.mShowActions = showActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getShowActions() {
        return mShowActions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setter running on another thread
            // after this point sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCommentReplayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentReplayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_comment_replay_header and attaches it to root only when
        // attachToRoot is true, then returns the binding created for it.
        return ViewDataBinding.<ItemCommentReplayHeaderBinding>inflateInternal(inflater, R.layout.item_comment_replay_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentReplayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentReplayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater has no parent to build the root's LayoutParams from, and
        // nothing is attached.
        return ViewDataBinding.<ItemCommentReplayHeaderBinding>inflateInternal(inflater, R.layout.item_comment_replay_header, null, false, component);
    }

    public static ItemCommentReplayHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentReplayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_comment_replay_header for this cast to hold.
        return (ItemCommentReplayHeaderBinding) bind(component, view, R.layout.item_comment_replay_header);
    }
}
