/*
 * Binds the game comment header layout to two inputs, an option-click handler and a comment bean,
 * and stores the views in the superclass's fields. setHeaderHandler and setComment each store
 * their value, set a dirty bit under the binding's lock (0x1 for the handler, 0x2 for the comment)
 * and request a rebind. executeBindings takes and clears the bits. When the handler bit is set, it
 * reinstalls five click listeners, and when either bit is set, it recomputes the visibility of one
 * text line. setVariable rejects every id, so the two setters are the only way in.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameCommentBean;
import com.dalsalor.zero.custom.LoadingView;
import com.dalsalor.zero.main.game.adapter.viewholder.GameCommentHeaderViewHolder;

/**
 * Binding of layout/item_game_comment_header, the class the mapper builds for it: the type tabs
 * (all 0, comment 1, strategy 2), the rule link (3) and the sort selector (4), each tap handed to
 * the header handler with its option index; the loading view sits under them, then the empty line
 * the comment's showEmpty shows.
 */
public class ItemGameCommentHeaderBinding extends GameCommentHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id views map to slots as follows: loading view 1, the tag and button containers 2 and 3,
        // the seven texts 4 to 10, and ll_select_type 11. The constructor's casts read the slots
        // in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.tag_container, 2);
        sViewsWithIds.put(R.id.button_container, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.like_text, 5);
        sViewsWithIds.put(R.id.reply_text, 6);
        sViewsWithIds.put(R.id.time_text, 7);
        sViewsWithIds.put(R.id.content_text, 8);
        sViewsWithIds.put(R.id.score_text, 9);
        sViewsWithIds.put(R.id.user_text, 10);
        sViewsWithIds.put(R.id.ll_select_type, 11);
    }
    /**
     * Fills slot 12, the one view here without an id entry.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x7, which covers
     * both the handler bit and the comment bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array needs 13 entries because slot 12 lies outside the id map.
     */
    public ItemGameCommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the id views in 1 to 11 and the empty line in 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGameCommentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LoadingView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]);
        this.rootLayout.setTag(null);
        // Slot 12 has no entry in sViewsWithIds, so mapBindings finds this view through its tag
        // rather than its id; the tag is then cleared like the root's.
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x7L;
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
        // Rejects every variable id, so the handler and the comment reach this binding only
        // through setHeaderHandler and setComment.
        return false;
    }

    @Override
    public void setHeaderHandler(@Nullable GameCommentHeaderViewHolder.OnOptionClickListener headerHandler) {
        this.headerHandler = headerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setComment(@Nullable GameCommentBean comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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
        // Copied into a final local so each lambda keeps the handler that was current for this
        // pass; a later setHeaderHandler sets bit 0x1 again and rebuilds the listeners.
        final GameCommentHeaderViewHolder.OnOptionClickListener handler = headerHandler;
        if ((dirtyFlags & 0x1L) != 0) {
            // Each view reports a fixed option index: title 0, like 1, user 2, content 3 and the
            // type selector 4. For example, a tap on likeText calls handler.onClick(1).
            titleText.setOnClickListener(handler == null ? null : v -> handler.onClick(0));
            likeText.setOnClickListener(handler == null ? null : v -> handler.onClick(1));
            userText.setOnClickListener(handler == null ? null : v -> handler.onClick(2));
            contentText.setOnClickListener(handler == null ? null : v -> handler.onClick(3));
            llSelectType.setOnClickListener(handler == null ? null : v -> handler.onClick(4));
        }
        // The holder writes the comment field itself and then sets the handler, so either flag binds the empty line.
        if ((dirtyFlags & 0x3L) != 0) {
            // The line is visible only for a non-null comment whose getShowEmpty() is true; a null
            // comment or false hides it with GONE. For example, setComment with showEmpty true
            // sets 0x2, and since 0x2 & 0x3 is nonzero, the line shows.
            mboundView12.setVisibility(comment != null && comment.getShowEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
