/*
 * Binds one comment row. The author line and like count come from a GameCommentResultBean, a
 * Boolean shows or hides the long-press menu, and an ItemClickListener receives numbered codes
 * from the parts of the row that can be tapped. Each setter stores its value, sets its own dirty
 * bit and asks for a rebind. executeBindings takes the bits under the lock and runs only the
 * blocks whose bits are set, so changing the listener does not reload the avatar. The media area,
 * image list, content text and reply texts are exposed as views that executeBindings never writes,
 * so callers fill them.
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
 * Binding of layout/item_gameinfo_comment (callers: CommentVideoAdapter, CommentViewHolder, GameCommentAdapter).
 */
public class ItemGameinfoCommentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // There are 18 ids, and each number is the index the private constructor casts. Adding a
        // view means adding a slot here and raising the 19 passed to mapBindings.
        sViewsWithIds.put(R.id.cl_more, 1);
        sViewsWithIds.put(R.id.fl_media, 2);
        sViewsWithIds.put(R.id.iv_agree, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.media_container, 5);
        sViewsWithIds.put(R.id.rv_images, 6);
        sViewsWithIds.put(R.id.tv_agree_num, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_replay1, 9);
        sViewsWithIds.put(R.id.tv_replay2, 10);
        sViewsWithIds.put(R.id.tv_reply_count, 11);
        sViewsWithIds.put(R.id.view_hint, 12);
        sViewsWithIds.put(R.id.ll_menu, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
        sViewsWithIds.put(R.id.tv_report, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.tv_nickname, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMore;
    @NonNull
    public final android.widget.FrameLayout flMedia;
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.FrameLayout mediaContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvAgreeNum;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvReplay1;
    @NonNull
    public final android.widget.TextView tvReplay2;
    @NonNull
    public final android.widget.TextView tvReplyCount;
    @NonNull
    public final android.view.View viewHint;
    @NonNull
    public final android.widget.LinearLayout llMenu;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvReport;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed as Object, and executeBindings uses it only when it is an ItemClickListener.
     */
    @Nullable
    private Object mClickListener;
    @Nullable
    private com.dalsalor.zero.bean.details.GameCommentResultBean mItem;
    @Nullable
    private Boolean mShowMenu;
    @Nullable
    private Boolean mShowReplyMore;
    /**
     * The bits are 0x1 for the listener, 0x2 for the item, 0x4 for the menu flag, 0x8 for the
     * reply-more flag and 0x10 for the full refresh. Starting at -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    public ItemGameinfoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in 0 and the id views in 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemGameinfoCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clMore = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.flMedia = (android.widget.FrameLayout) bindings[2];
        this.ivAgree = (android.widget.ImageView) bindings[3];
        this.layoutContent = (android.widget.LinearLayout) bindings[4];
        this.mediaContainer = (android.widget.FrameLayout) bindings[5];
        this.rvImages = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvAgreeNum = (android.widget.TextView) bindings[7];
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvReplay1 = (android.widget.TextView) bindings[9];
        this.tvReplay2 = (android.widget.TextView) bindings[10];
        this.tvReplyCount = (android.widget.TextView) bindings[11];
        this.viewHint = (android.view.View) bindings[12];
        this.llMenu = (android.widget.LinearLayout) bindings[13];
        this.tvDelete = (android.widget.TextView) bindings[14];
        this.tvReport = (android.widget.TextView) bindings[15];
        this.ivAvatar = (android.widget.ImageView) bindings[16];
        this.tvNickname = (android.widget.TextView) bindings[17];
        this.tvTime = (android.widget.TextView) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1f sets all five bits, so the next pass rebinds the author line, the menu and the
            // listeners together.
            mDirtyFlags = 0x1fL;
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
        // Always false, because values come in only through the typed setters.
        variableSet = false;
        return variableSet;
    }

    public void setClickListener(@Nullable Object clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Sets only the listener bit, so the next pass reattaches the click handlers and
            // leaves the texts and image alone.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getClickListener() {
        return mClickListener;
    }

    public void setItem(@Nullable com.dalsalor.zero.bean.details.GameCommentResultBean item) {
        this.mItem = item;
        synchronized(this) {
            // For example, calling setItem and then setShowMenu before a frame leaves 0x6, so one
            // pass updates the author line and the menu and skips the listeners.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.details.GameCommentResultBean getItem() {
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

    public void setShowReplyMore(@Nullable Boolean showReplyMore) {
        this.mShowReplyMore = showReplyMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getShowReplyMore() {
        return mShowReplyMore;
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
            // Zeroing under the lock means a setter called during this pass sets its bit for the
            // next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // A null item writes null to the avatar and to the three texts, which clears the previous
        // values.
        if ((dirtyFlags & 0x2L) != 0) {
            // The author line: avatar, nickname and the time the comment was posted; then the like count.
            ImageBindingAdapter.loadImage(ivAvatar, mItem == null ? null : mItem.getHeadImg());
            tvNickname.setText(mItem == null ? null : mItem.getNickname());
            tvTime.setText(mItem == null ? null : mItem.getCreateTime());
            tvAgreeNum.setText(mItem == null ? null : mItem.getLikeNum());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Boolean.TRUE.equals treats null as false, so null or false hides the menu with GONE
            // and it takes no space. Only TRUE shows it.
            llMenu.setVisibility(Boolean.TRUE.equals(mShowMenu) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The click codes: 1 expand, 2 the row (open the thread), 3 like; the long-press menu's 0 delete, 6 report.
            app.home.callback.ItemClickListener listener = mClickListener instanceof app.home.callback.ItemClickListener
                    ? (app.home.callback.ItemClickListener) mClickListener : null;
            // Each lambda holds the listener read in this pass, so a new listener takes effect
            // only after setClickListener triggers another pass.
            clMore.setOnClickListener(listener == null ? null : v -> listener.onClick(1));
            layoutContent.setOnClickListener(listener == null ? null : v -> listener.onClick(2));
            ivAgree.setOnClickListener(listener == null ? null : v -> listener.onClick(3));
            // The icon and the count both send 3, so a tap on either one is the same action.
            tvAgreeNum.setOnClickListener(listener == null ? null : v -> listener.onClick(3));
            tvDelete.setOnClickListener(listener == null ? null : v -> listener.onClick(0));
            tvReport.setOnClickListener(listener == null ? null : v -> listener.onClick(6));
        }
    }

    @NonNull
    public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to DataBindingUtil and must be a DataBindingComponent or null.
        // The binding returned is the one registered for this layout id.
        return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, null, false, component);
    }

    public static ItemGameinfoCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameinfoCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds while item_gameinfo_comment maps to this class in the registered mapper.
        return (ItemGameinfoCommentBinding) bind(component, view, R.layout.item_gameinfo_comment);
    }
}
