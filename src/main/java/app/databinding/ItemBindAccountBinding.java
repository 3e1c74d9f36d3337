/*
 * Concrete data binding for an account row that keeps one UserAccountData variable and writes its
 * username and login game name into two TextViews. Changes travel through a dirty-flag word:
 * setAccount and invalidateAll set a bit under the object lock and request a rebind.
 * executeBindings later swaps the flags to zero and, if bit 0x1 or 0x2 was set, reads the account
 * and updates both views. The constructor maps the inflated views into slots and calls
 * invalidateAll, so the first rebind always fills the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.huli.R;

public class ItemBindAccountBinding extends BindAccountBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; slots 0
     * to 2 are found by their binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bind, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBindAccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the tagged views, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBindAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 4, 3, 2 and 1 in its own parameter order. Zero means there
        // are no observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views, so the views stay untagged
        // after binding.
        this.loginGameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any earlier bits are replaced;
                // 0x2 alone still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 47 is the variable id of account
        if (47 == variableId) {
            setAccount((com.dalsalor.zero.bean.login.LoginData.UserAccountData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.dalsalor.zero.bean.login.LoginData.UserAccountData Account) {
        this.account = Account;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.zero.bean.login.LoginData.UserAccountData account = this.account;
        java.lang.String accountGetLoginGameName = null;
        java.lang.String androidResourcesGetStringBindAccountLoginGameAccountGetLoginGameName = null;
        java.lang.String accountGetUsername = null;

        // The 0x3 mask covers both a new account (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (account != null) {
                    // read account.loginGameName
                    accountGetLoginGameName = account.getLoginGameName();
                    // read account.username
                    accountGetUsername = account.getUsername();
                }


                // read @string/bind_account_login_game
                androidResourcesGetStringBindAccountLoginGameAccountGetLoginGameName = loginGameText.getResources().getString(R.string.bind_account_login_game) + accountGetLoginGameName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginGameText, androidResourcesGetStringBindAccountLoginGameAccountGetLoginGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, accountGetUsername);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
