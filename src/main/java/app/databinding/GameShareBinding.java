/*
 * Binds the share layout: it exposes its container and a bindable ShareInfo, and creates itself
 * from R.layout.layout_game_share via ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;
import com.dalsalor.zero.dialog.GameShareDialog.ShareInfo;

public abstract class GameShareBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @Bindable
    public ShareInfo mShareInfo;

    public GameShareBinding(Object localFieldCount, View root, int localFieldCount0,
            LinearLayout container) {
        super(localFieldCount, root, localFieldCount0);
        this.container = container;
    }

    public abstract void setShareInfo(@Nullable ShareInfo shareInfo);

    @NonNull
    public static GameShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component registered with DataBindingUtil, so callers need
        // not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false inflates the view standalone; the caller must
        // add getRoot() to a window or parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_share, null, false, component);
    }
}
