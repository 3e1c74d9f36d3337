/*
 * Data-binding class for a LinearLayout-rooted layout whose single TextView shows a content
 * string. setContent stores the string, sets dirty bit 0x1 and requests a rebind; executeBindings
 * snapshots and clears the flags and, if that bit was set, writes the string into the TextView.
 * Flag reads and writes happen under the binding's lock, while mContent is assigned outside it.
 */
package app.client.core.databinding;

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
 * Binding of layout/game_info_open_server_item (caller: GameInfoHeader): one line of the open-server / test-time flipper.
 */
public class OpenServerItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private java.lang.String mContent;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets 0x3, so the first pass
     * writes mContent, still null, into the view.
     */
    private long mDirtyFlags = -1L;

    public OpenServerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the id views in 1 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OpenServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Rejects every variable id, so the text changes only through setContent.
        return false;
    }

    /**
     * Example: with flags at 0, setContent of "abc" makes them 0x1, and the next pass clears them
     * and sets the text to abc; null is passed through and shows as empty text.
     */
    public void setContent(@Nullable java.lang.String content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.String getContent() {
        return mContent;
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
            // Clearing inside the lock means a setContent landing after the snapshot sets the bit
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        // Bit 0x2, set only by invalidateAll, is cleared with the rest but writes nothing by
        // itself.
        if ((dirtyFlags & 0x1L) != 0) {
            tvContent.setText(mContent);
        }
    }

    @NonNull
    public static OpenServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root without attaching lets it supply layout params; with attachToRoot
        // true, root must be non-null.
        View view = inflater.inflate(R.layout.game_info_open_server_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OpenServerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenServerItemBinding bind(@NonNull View view) {
        // Built directly, so no mapper entry is needed for this layout.
        return new OpenServerItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
