/*
 * Gives typed access to the views of the left-side chat message row. inflate or bind builds the
 * tree, mapBindings collects the twelve id views into slots 1 to 12, and the constructor copies
 * each into a public field. The layout has no variables, so setVariable stores nothing and
 * onFieldChange never reports a change. executeBindings only clears the one dirty bit that marks
 * the first pass as pending.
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
 * Binding of layout/item_base_left_chat_message (callers: BaseLeftChatMessageViewHolder, ChatMessageAdapter, ImageMessageViewHolder, RedPacketLeftViewHolder, TextMessageLeftViewHolder).
 */
public class ItemBaseLeftChatMessageBinding extends ViewDataBinding {

    /**
     * No included layouts, so every slot holds a plain view from this tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match the index the constructor casts. If the two disagree,
        // construction either fails with a ClassCastException or stores the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.bubble, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_gender, 5);
        sViewsWithIds.put(R.id.iv_head_frame, 6);
        sViewsWithIds.put(R.id.iv_medal, 7);
        sViewsWithIds.put(R.id.message_content, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_post, 10);
        sViewsWithIds.put(R.id.tv_reply, 11);
        sViewsWithIds.put(R.id.lly_content, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.LinearLayout bubble;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivGender;
    @NonNull
    public final android.widget.ImageView ivHeadFrame;
    @NonNull
    public final android.widget.ImageView ivMedal;
    @NonNull
    public final android.widget.LinearLayout messageContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPost;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.LinearLayout llyContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemBaseLeftChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0 and the id views in 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBaseLeftChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.bubble = (android.widget.LinearLayout) bindings[2];
        this.content = (android.widget.FrameLayout) bindings[3];
        this.ivAvatar = (android.widget.ImageView) bindings[4];
        this.ivGender = (android.widget.ImageView) bindings[5];
        this.ivHeadFrame = (android.widget.ImageView) bindings[6];
        this.ivMedal = (android.widget.ImageView) bindings[7];
        this.messageContent = (android.widget.LinearLayout) bindings[8];
        this.tvName = (android.widget.TextView) bindings[9];
        this.tvPost = (android.widget.TextView) bindings[10];
        this.tvReply = (android.widget.TextView) bindings[11];
        this.llyContent = (android.widget.LinearLayout) bindings[12];
        // The root has no entry in the id table; mapBindings places it in slot 0 by position.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil finds it for the same view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because with no variables the only state is the full refresh.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it now.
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
        // Returns true for any id without storing the value, as there is no variable to receive
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is all this pass does: it turns hasPendingBindings false, and
            // nothing is bound from the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBaseLeftChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaseLeftChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // made for the new tree.
        return ViewDataBinding.<ItemBaseLeftChatMessageBinding>inflateInternal(inflater, R.layout.item_base_left_chat_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBaseLeftChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaseLeftChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<ItemBaseLeftChatMessageBinding>inflateInternal(inflater, R.layout.item_base_left_chat_message, null, false, component);
    }

    public static ItemBaseLeftChatMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBaseLeftChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds this binding over a view tree already inflated from item_base_left_chat_message.
        return (ItemBaseLeftChatMessageBinding) bind(component, view, R.layout.item_base_left_chat_message);
    }
}
