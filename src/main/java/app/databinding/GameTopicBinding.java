/*
 * Binds the game topic screen: a recycler list, a pinned game card wrapped in its own binding, and
 * a bottom comment bar. Two settable values drive it. setEventHandler (bit 0x1) and
 * setHeaderScrolled (bit 0x2) each store a value, mark their bit and request a rebind.
 * executeBindings then wires the bar's clicks to the handler and shows or hides the pinned card.
 * inflate and bind construct the binding directly, and setVariable accepts nothing, so values
 * reach it only through the typed setters.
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
 * Binding of layout/activity_game_topic (caller: GameTopicActivity): the topic list, the pinned game card shown once the header has scrolled away, and the bottom comment bar (write, count, like) whose taps go to the eventHandler's CommentActions.
 */
public class GameTopicBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        // The pinned card is found by its id like a plain view; the constructor then wraps it in
        // its own binding.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.comment_layout, 3);
        sViewsWithIds.put(R.id.tv_write_comment, 4);
        sViewsWithIds.put(R.id.comment_count, 5);
        sViewsWithIds.put(R.id.like_icon, 6);
        sViewsWithIds.put(R.id.like_text, 7);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.ItemGameTopicTopBinding topLayout;
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final android.widget.TextView tvWriteComment;
    @NonNull
    public final android.widget.TextView commentCount;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.TextView likeText;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Typed as Object; executeBindings acts on it only when it implements CommentActions.
     */
    @Nullable
    private java.lang.Object mEventHandler;
    /**
     * Boxed: null, like false, keeps the pinned card hidden.
     */
    @Nullable
    private java.lang.Boolean mHeaderScrolled;
    private long mDirtyFlags = -1L;

    public GameTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Builds the nested binding over the card's root, so the card's own views are reached
        // through topLayout's fields.
        this.topLayout = app.databinding.ItemGameTopicTopBinding.bind((View) bindings[2]);
        this.commentLayout = (android.widget.LinearLayout) bindings[3];
        this.tvWriteComment = (android.widget.TextView) bindings[4];
        this.commentCount = (android.widget.TextView) bindings[5];
        this.likeIcon = (android.widget.ImageView) bindings[6];
        this.likeText = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets both bits that the setters use, 0x1 and 0x2, so the first pass runs both
            // branches. For example, with nothing set yet, the card goes GONE and no click is
            // wired.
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
        // Returns false for every id; values are accepted only through setEventHandler and
        // setHeaderScrolled.
        return false;
    }

    public void setEventHandler(@Nullable java.lang.Object eventHandler) {
        // The field is written before the bit is marked, so the scheduled pass reads the new
        // handler.
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.Object getEventHandler() {
        return mEventHandler;
    }

    public void setHeaderScrolled(@Nullable java.lang.Boolean headerScrolled) {
        this.mHeaderScrolled = headerScrolled;
        synchronized(this) {
            // Only bit 0x2 is marked, so the next pass updates the card and leaves the click
            // listeners alone.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.Boolean getHeaderScrolled() {
        return mHeaderScrolled;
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
            // Reading and clearing together under the lock means a setter that runs during this
            // pass marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        // When the handler is null or not a CommentActions, the listeners from an earlier pass
        // stay in place.
        if ((dirtyFlags & 0x1L) != 0 && mEventHandler instanceof app.shared.core.ui.comment.action.CommentActions) {
            final app.shared.core.ui.comment.action.CommentActions actions = (app.shared.core.ui.comment.action.CommentActions) mEventHandler;
            // Each listener captures actions, so the handler present at this pass keeps receiving
            // taps until a later pass with bit 0x1 replaces it.
            tvWriteComment.setOnClickListener(v -> actions.showCommentDialog());
            commentCount.setOnClickListener(v -> actions.scrollToComment());
            // The icon and the text both call agreeTopic, so a tap on either one triggers the same
            // like action.
            likeIcon.setOnClickListener(v -> actions.agreeTopic());
            likeText.setOnClickListener(v -> actions.agreeTopic());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The pinned card shows only once the topic header has scrolled out of view.
            topLayout.getRoot().setVisibility(Boolean.TRUE.equals(mHeaderScrolled) ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static GameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached so that the parent's layout params still apply. The view is added only
        // when attachToRoot is true, which needs a non-null root.
        View view = inflater.inflate(R.layout.activity_game_topic, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GameTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Each call creates a new binding over the given view.
     */
    @NonNull
    public static GameTopicBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new GameTopicBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
