/*
 * Abstract data binding for one game-account row, holding four views and the bound
 * UserAccountData. Each static inflate or bind ends in ViewDataBinding's inflateInternal or bind
 * with the item_game_accont layout id. The concrete object therefore comes from the registered
 * mapper and is returned as this base type. The account field is the shared state that setAccount
 * implementations fill and getAccount reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_game_accont: one game account of the user with its bind state; ItemBindAccountBinding is the class that the mapper builds.
 */
public abstract class BindAccountBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView loginGameText;
    @NonNull
    public final android.widget.TextView usernameText;

    @Bindable
    protected com.dalsalor.zero.bean.login.LoginData.UserAccountData account;

    protected BindAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.TextView tvBind,
            android.widget.TextView loginGameText,
            android.widget.TextView usernameText) {
        // Only stores the views; filling them from account happens in the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvBind = tvBind;
        this.loginGameText = loginGameText;
        this.usernameText = usernameText;
    }

    /**
     * Null is allowed, which clears the row's account.
     */
    public abstract void setAccount(@Nullable com.dalsalor.zero.bean.login.LoginData.UserAccountData account);

    @Nullable
    public com.dalsalor.zero.bean.login.LoginData.UserAccountData getAccount() {
        return account;
    }

    @NonNull
    public static BindAccountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short form supplies the default component; the deprecated form takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindAccountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds for whichever subclass the mapper builds for this layout id.
        return ViewDataBinding.<BindAccountBindingBase>inflateInternal(inflater, R.layout.item_game_accont, root, attachToRoot, component);
    }

    @NonNull
    public static BindAccountBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindAccountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<BindAccountBindingBase>inflateInternal(inflater, R.layout.item_game_accont, null, false, component);
    }

    public static BindAccountBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindAccountBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already tagged on the view, otherwise asks the mapper to build one.
        return (BindAccountBindingBase) bind(component, view, R.layout.item_game_accont);
    }
}
