/*
 * Shows a nullable score string in the one TextView of layout_game_score, under a LinearLayout
 * root. setScore stores the string and raises bit 0x1, and invalidateAll raises bit 0x2; both then
 * request a rebind. executeBindings takes a snapshot of the bits and clears them under the lock,
 * then writes the text if either bit was set. The constructor ends with invalidateAll, so the
 * first pass writes the score held at that moment, null until setScore runs.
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
 * Binding of layout/layout_game_score: the score text of the game header (GameInfoBindingImpl
 * sets it through setScore).
 */
public class LayoutGameScoreBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: the score TextView has no id of its own, so mapBindings finds it through its
        // binding tag and puts it in slot 1.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvScore;
    @Nullable
    private String mScore;
    /**
     * Bit 0x1 marks a changed score and bit 0x2 a full rebind. The starting value of -1L keeps
     * hasPendingBindings true until the constructor resets the flags.
     */
    private long mDirtyFlags = -1L;

    public LayoutGameScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the score text in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGameScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both mapped views drop their mapping tags once they are held in fields.
        this.mboundView0.setTag(null);
        this.tvScore = (android.widget.TextView) bindings[1];
        this.tvScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1. The text still gets rebound, because the 0x3 mask
            // in executeBindings accepts either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setScore(@Nullable String score) {
        // The field is written outside the lock; only the dirty bit is raised under it.
        this.mScore = score;
        synchronized(this) {
            // ORs the bit in, so a pending full rebind marked by 0x2 is kept.
            mDirtyFlags |= 0x1L;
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
            // Taking the snapshot and clearing under one lock means a setScore that lands after
            // this point raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask covers both bits. After setScore("95") the flags are 0x1, 0x1 & 0x3 is nonzero,
        // and the TextView shows 95. With neither bit set, the view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, mScore);
        }
    }

    @NonNull
    public static LayoutGameScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit component. With attachToRoot false the parent only
        // supplies layout params.
        return ViewDataBinding.<LayoutGameScoreBinding>inflateInternal(inflater, R.layout.layout_game_score, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<LayoutGameScoreBinding>inflateInternal(inflater, R.layout.layout_game_score, null, false, component);
    }

    public static LayoutGameScoreBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects that the view was inflated from layout_game_score.
        return (LayoutGameScoreBinding) bind(component, view, R.layout.layout_game_score);
    }
}
