/*
 * Gives the chat screen typed access to its views without findViewById. A static table maps each
 * view id to a slot, the public constructor has the base class walk the view tree into a 19-entry
 * array, and the private constructor casts each slot into a final field. The layout declares no
 * variables or observed fields, so the only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, both under the object's lock. Instances come from an inflate
 * overload, which inflates activity_chat, or from bind on a view already inflated from that
 * layout.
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
 * Binding of layout/activity_chat: the group chat page: title bar, shortcut tools, join notice, message list, reply bar, input bar and the emoji and input-more panels.
 */
public class ActivityChatBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings keeps only views whose id is a key here. A view given a new id in the layout
        // needs an entry here and a matching field and cast below, or it stays unreachable through
        // this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.rv_tools, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.tv_notice_content, 5);
        sViewsWithIds.put(R.id.tv_notice_detail, 6);
        sViewsWithIds.put(R.id.tv_notice_close, 7);
        sViewsWithIds.put(R.id.rv_message, 8);
        sViewsWithIds.put(R.id.ll_reply, 9);
        sViewsWithIds.put(R.id.tv_reply, 10);
        sViewsWithIds.put(R.id.iv_reply_close, 11);
        sViewsWithIds.put(R.id.ll_input, 12);
        sViewsWithIds.put(R.id.et_input, 13);
        sViewsWithIds.put(R.id.iv_emoji, 14);
        sViewsWithIds.put(R.id.iv_more, 15);
        sViewsWithIds.put(R.id.tv_send, 16);
        sViewsWithIds.put(R.id.rv_emoji, 17);
        sViewsWithIds.put(R.id.rv_input_more, 18);
    }
    // views
    @NonNull
    public final com.dalsalor.zero.custom.TitleLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTools;
    @NonNull
    public final android.widget.LinearLayout llNotice;
    @NonNull
    public final android.widget.TextView tvNoticeTitle;
    @NonNull
    public final android.widget.TextView tvNoticeContent;
    @NonNull
    public final android.widget.TextView tvNoticeDetail;
    @NonNull
    public final android.widget.TextView tvNoticeClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    @NonNull
    public final android.widget.LinearLayout llReply;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.ImageView ivReplyClose;
    @NonNull
    public final android.widget.LinearLayout llInput;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivEmoji;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInputMore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1L (all bits set), so hasPendingBindings reports true from construction until the
     * first executeBindings. invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in 0 and the id views in 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the widget type the layout declares under that id, or it throws
        // ClassCastException; for example, slot 13 must hold an EditText for etInput.
        this.titleLayout = (com.dalsalor.zero.custom.TitleLayout) bindings[1];
        this.rvTools = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.llNotice = (android.widget.LinearLayout) bindings[3];
        this.tvNoticeTitle = (android.widget.TextView) bindings[4];
        this.tvNoticeContent = (android.widget.TextView) bindings[5];
        this.tvNoticeDetail = (android.widget.TextView) bindings[6];
        this.tvNoticeClose = (android.widget.TextView) bindings[7];
        this.rvMessage = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.llReply = (android.widget.LinearLayout) bindings[9];
        this.tvReply = (android.widget.TextView) bindings[10];
        this.ivReplyClose = (android.widget.ImageView) bindings[11];
        this.llInput = (android.widget.LinearLayout) bindings[12];
        this.etInput = (android.widget.EditText) bindings[13];
        this.ivEmoji = (android.widget.ImageView) bindings[14];
        this.ivMore = (android.widget.ImageView) bindings[15];
        this.tvSend = (android.widget.TextView) bindings[16];
        this.rvEmoji = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.rvInputMore = (androidx.recyclerview.widget.RecyclerView) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the binder used to find the root. setRootTag then records this binding on
        // the root view so later lookups by view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because invalidation and the rebind pass may run on
        // different threads.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. Once executeBindings resets the
            // flags to 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id, so a caller that checks the result sees any variable as accepted
     * although nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        return true;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step. With no binding expressions there is no
        // view to update, so clearing the flags is the whole effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When root is given, LayoutInflater
        // uses it for the layout params of the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class inflates activity_chat and returns the binding registered for that layout
        // id.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach the result, so the caller must add the
        // root view itself, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_chat layout, because the binding is
        // looked up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // component is passed through as Object and should be a DataBindingComponent or null.
        return (ActivityChatBinding) bind(component, view, R.layout.activity_chat);
    }
}
