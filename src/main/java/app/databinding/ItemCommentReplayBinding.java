/*
 * Binds one reply row of layout item_comment_replay from three inputs. A MessageReplayBean fills
 * the nickname, time and like-count text views; a flag shows or hides the delete and report menu;
 * and a listener is wired to the clickable views. Each setter stores its value, ORs in its own
 * dirty bit (0x1 listener, 0x2 item, 0x4 menu) and queues a rebind. executeBindings then reads and
 * clears the flags under the lock and refreshes only the groups whose bits are set. Construction
 * marks all bits, so the first pass runs every branch with null values.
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
 * Binding of layout/item_comment_replay (callers: MessageViewHolder, ReplyListAdapter).
 */
public class ItemCommentReplayBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_agree, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_agree_num, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.ll_menu, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        // Nine ids take slots 1 to 9 in the order the private constructor casts them; the two must
        // change together.
        sViewsWithIds.put(R.id.tv_report, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.TextView tvAgreeNum;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.LinearLayout llMenu;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvReport;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed Object: only an app.home.callback.ItemClickListener is wired to clicks, and anything
     * else clears them.
     */
    @Nullable
    private Object mClickListener;
    @Nullable
    private com.dalsalor.zero.bean.messagereplay.MessageReplayBean mItem;
    /**
     * Null hides the menu, the same as false.
     */
    @Nullable
    private Boolean mShowMenu;
    private long mDirtyFlags = -1L;

    public ItemCommentReplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0 and the id views in 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommentReplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAgree = (android.widget.ImageView) bindings[1];
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.tvAgreeNum = (android.widget.TextView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[6];
        this.llMenu = (android.widget.LinearLayout) bindings[7];
        this.tvDelete = (android.widget.TextView) bindings[8];
        this.tvReport = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets every bit at once, so all three branches of executeBindings run on the next
            // pass.
            mDirtyFlags = 0xfL;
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
        // Every variable id is refused, so the three values must be set through the typed setters.
        variableSet = false;
        return variableSet;
    }

    public void setClickListener(@Nullable Object clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // ORing keeps bits already pending, so setting the listener and the item before the
            // next frame leads to one pass covering both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getClickListener() {
        return mClickListener;
    }

    public void setItem(@Nullable com.dalsalor.zero.bean.messagereplay.MessageReplayBean item) {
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

    public void setShowMenu(@Nullable Boolean showMenu) {
        this.mShowMenu = showMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getShowMenu() {
        return mShowMenu;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setter running after that point sets its bit again
        // and queues another pass.
        com.dalsalor.zero.bean.messagereplay.MessageReplayBean item = mItem;
        // A null item blanks nickname, time and like count alike.
        if ((dirtyFlags & 0x2L) != 0) {
            // tvContent is set by the holder (it may hold the "reply to" html).
            tvNickname.setText(item == null ? null : item.getNickname());
            tvTime.setText(item == null ? null : item.getCreateTime());
            tvAgreeNum.setText(item == null ? null : item.getLikeNum());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: setShowMenu(true) sets 0x4, so llMenu becomes VISIBLE; setShowMenu(null)
            // hides it again.
            llMenu.setVisibility(Boolean.TRUE.equals(mShowMenu) ? View.VISIBLE : View.GONE);
        }
        // Only a setClickListener call or invalidateAll re-runs this branch, and each run replaces
        // all five handlers.
        if ((dirtyFlags & 0x1L) != 0) {
            // The click codes MessageReplayActivity's callbacks answer: 3 likes, 5 replies to the
            // row, 0 deletes and 6 reports it.
            app.home.callback.ItemClickListener listener = mClickListener instanceof app.home.callback.ItemClickListener
                    ? (app.home.callback.ItemClickListener) mClickListener : null;
            // A listener of any other type, or null, leaves listener null and clears all five
            // handlers. Each lambda captures the listener at bind time and passes only the code,
            // not the view or the row; the icon and the count both send 3.
            ivAgree.setOnClickListener(listener == null ? null : v -> listener.onClick(3));
            tvAgreeNum.setOnClickListener(listener == null ? null : v -> listener.onClick(3));
            layoutContent.setOnClickListener(listener == null ? null : v -> listener.onClick(5));
            tvDelete.setOnClickListener(listener == null ? null : v -> listener.onClick(0));
            tvReport.setOnClickListener(listener == null ? null : v -> listener.onClick(6));
        }
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is also added to root.
        return ViewDataBinding.<ItemCommentReplayBinding>inflateInternal(inflater, R.layout.item_comment_replay, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentReplayBinding>inflateInternal(inflater, R.layout.item_comment_replay, null, false, component);
    }

    public static ItemCommentReplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentReplayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps item_comment_replay to this class.
        return (ItemCommentReplayBinding) bind(component, view, R.layout.item_comment_replay);
    }
}
