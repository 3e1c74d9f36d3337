/*
 * Gives the comment-posting screen typed access to 15 views. A static id-to-slot table lets the
 * base class collect them from the tree, and the private constructor casts each into a final
 * field. Here inflate calls LayoutInflater directly and hands the resulting view to bind. bind
 * returns the binding already stored on that view when its type matches, and otherwise constructs
 * a new one. There are no variables or observed fields, so mDirtyFlags only records whether a
 * rebind is pending.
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
 * Binding of layout/activity_commit_comment (caller: GameCommentActivity, which names it ActivityGameCommentBinding): title bar with back and publish, comment/strategy type switch, star rating, text with its counter, image grid or one video, rule link.
 */
public class ActivityCommitCommentBinding extends ViewDataBinding {

    /**
     * Null since no included layouts need nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.rating_bar maps to slot 8, which the constructor casts to
        // StarRatingBar for ratingBar. Slot numbers here and in the constructor must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_back_img_v, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_commit, 4);
        sViewsWithIds.put(R.id.comment_type_layout, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
        sViewsWithIds.put(R.id.tv_strategy, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.tv_word_count, 10);
        sViewsWithIds.put(R.id.rv_images, 11);
        sViewsWithIds.put(R.id.fl_video, 12);
        sViewsWithIds.put(R.id.iv_video_delete, 13);
        sViewsWithIds.put(R.id.tv_comment_rule, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout titleBar;
    @NonNull
    public final android.widget.ImageView titleBackImgV;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.LinearLayout commentTypeLayout;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvStrategy;
    @NonNull
    public final com.dalsalor.zero.custom.StarRatingBar ratingBar;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.TextView tvWordCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final android.widget.ImageView ivVideoDelete;
    @NonNull
    public final android.widget.TextView tvCommentRule;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at start, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommitCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in 0 and the id views in 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCommitCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (android.widget.LinearLayout) bindings[1];
        this.titleBackImgV = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvCommit = (android.widget.TextView) bindings[4];
        this.commentTypeLayout = (android.widget.LinearLayout) bindings[5];
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvStrategy = (android.widget.TextView) bindings[7];
        // The view under rating_bar must be this custom type, or the cast throws
        // ClassCastException.
        this.ratingBar = (com.dalsalor.zero.custom.StarRatingBar) bindings[8];
        this.etContent = (android.widget.EditText) bindings[9];
        this.tvWordCount = (android.widget.TextView) bindings[10];
        this.rvImages = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.flVideo = (android.widget.FrameLayout) bindings[12];
        this.ivVideoDelete = (android.widget.ImageView) bindings[13];
        this.tvCommentRule = (android.widget.TextView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag, the next step, is what lets DataBindingUtil.getBinding in bind find this
        // instance again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a pass that will run executeBindings.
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
            // True while any flag bit is set, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so no variable is ever reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock. No view is updated, because no expressions
        // are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToParent false, so root only supplies layout params, and then adds
        // the view itself when asked. With attachToRoot true, root must be non-null or addView
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_commit_comment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A freshly inflated view carries no binding yet, so bind constructs one.
        return bind(view);
    }

    @NonNull
    public static ActivityCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommitCommentBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // getBinding reads the binding that setRootTag stored on the view, so binding the same
        // root twice returns the first instance instead of walking the tree again.
        if (existing instanceof ActivityCommitCommentBinding) {
            return (ActivityCommitCommentBinding) existing;
        }
        // A view with no binding, or with a binding of another type, gets a new one built with the
        // default component. The view should be the root of activity_commit_comment, since every
        // field is cast from views found by this layout's ids.
        return new ActivityCommitCommentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
