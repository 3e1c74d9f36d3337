/*
 * Binds a GameTopicBean to layout item_video_topic, whose LinearLayout root holds a cover
 * ImageView and a DkPlayerView. setTopic stores the bean, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x3, adding the full-rebind bit 0x2. executeBindings copies and
 * clears the bits under the lock, then loads the topic's picture into ivCover through Glide
 * whenever either bit was set. The player view is only mapped to its field, and nothing here
 * configures it.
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
 * Binding of layout/item_video_topic (callers: GameTopicAdapter, TopicViewHolder).
 */
public class ItemVideoTopicBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        // Ids map to slots 1 and 2, the indexes the private constructor casts to ivCover and
        // player.
        sViewsWithIds.put(R.id.player, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final com.dalsalor.zero.custom.dkplayer.DkPlayerView player;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.dalsalor.zero.bean.details.GameTopicBean mTopic;
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 and the id views in 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.player = (com.dalsalor.zero.custom.dkplayer.DkPlayerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 is the topic bit 0x1 plus the full-rebind bit 0x2, so the cover reloads even
            // when the topic is unchanged.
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
        boolean variableSet = true;
        // Every id returns false, so the topic reaches this binding only through setTopic, never
        // through the generic variable path.
        variableSet = false;
        return variableSet;
    }

    public void setTopic(@Nullable com.dalsalor.zero.bean.details.GameTopicBean topic) {
        // The field is written before the bit is set under the lock, so a pass that takes the bit
        // also sees this topic.
        this.mTopic = topic;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.GameTopicBean getTopic() {
        return mTopic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The topic is a plain bean with no registration, so edits inside it show only after
        // another setTopic or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.details.GameTopicBean topic = this.mTopic;
        // For example, setTopic leaves 0x1, and 0x1 & 0x3 is nonzero, so the load runs. A pass
        // with no bits set skips Glide entirely.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null topic passes a null model instead of skipping the call, so the view still
            // gets a new request from this pass.
            com.bumptech.glide.Glide.with(this.ivCover).load(topic != null ? topic.getPic() : null).into(this.ivCover);
        }
    }

    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoTopicBinding>inflateInternal(inflater, R.layout.item_video_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoTopicBinding>inflateInternal(inflater, R.layout.item_video_topic, null, false, component);
    }

    public static ItemVideoTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_video_topic for the cast to this class to hold.
        return (ItemVideoTopicBinding) bind(component, view, R.layout.item_video_topic);
    }
}
