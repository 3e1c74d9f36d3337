/*
 * Abstract base binding for fragment_personal. Its protected constructor sets 26 view fields once
 * from the views a subclass has mapped. It also declares the userData, handler and viewActions
 * variables. setUserData and setHandler are abstract, so storing and applying the first two
 * belongs to the concrete subclass. setViewActions adapts a HomeViewActions into a
 * PersonalFragmentHandler by forwarding each of the thirteen handler callbacks to one action, then
 * passes the result to setHandler. The static inflate and bind methods build the concrete binding
 * from R.layout.fragment_personal and return it typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.client.core.ui.screen.personal.PersonalFragmentHandler;
import app.home.callback.HomeViewActions;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.userinfo.UserData;

/**
 * Base of the binding of layout/fragment_personal (PersonalFragment): the header with the profile and
 * three icons, the coin, voucher and gift counters, the card pager and the six menu items;
 * MineFragmentBinding fills the fields, shows the user data and sends the clicks to the handler.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAction;
    @NonNull
    public final ConstraintLayout ttbLayout;
    @NonNull
    public final ConstraintLayout voucherLayout;
    @NonNull
    public final ConstraintLayout giftLayout;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView firstHeaderIcon;
    @NonNull
    public final ImageView ivHeadFrame;
    @NonNull
    public final ImageView thirdHeaderIcon;
    @NonNull
    public final ImageView secondHeaderIcon;
    @NonNull
    public final LinearLayout llCommonAction;
    @NonNull
    public final LinearLayout llConnect;
    @NonNull
    public final LinearLayout secondMenuItem;
    @NonNull
    public final LinearLayout firstMenuItem;
    @NonNull
    public final LinearLayout sixthMenuItem;
    @NonNull
    public final LinearLayout fifthMenuItem;
    @NonNull
    public final LinearLayout thirdMenuItem;
    @NonNull
    public final LinearLayout fourthMenuItem;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView ttbAmountText;
    @NonNull
    public final TextView tvCommonAction;
    @NonNull
    public final TextView tvConnectUs;
    @NonNull
    public final TextView voucherCountText;
    @NonNull
    public final TextView giftCountText;
    @NonNull
    public final View viewMessagePoint;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes the views it found in the inflated tree; each is stored once in a final
     * field, so a binding always refers to views of its own inflation.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clAction, ConstraintLayout ttbLayout, ConstraintLayout voucherLayout, ConstraintLayout giftLayout, ConstraintLayout clRoot, ImageView ivBackground, ImageView firstHeaderIcon, ImageView ivHeadFrame, ImageView thirdHeaderIcon, ImageView secondHeaderIcon, LinearLayout llCommonAction, LinearLayout llConnect, LinearLayout secondMenuItem, LinearLayout firstMenuItem, LinearLayout sixthMenuItem, LinearLayout fifthMenuItem, LinearLayout thirdMenuItem, LinearLayout fourthMenuItem, TextView nicknameText, TextView ttbAmountText, TextView tvCommonAction, TextView tvConnectUs, TextView voucherCountText, TextView giftCountText, View viewMessagePoint, ViewPager viewPager) {
        // The local field count comes from the subclass; this base does not observe anything
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAction = clAction;
        this.ttbLayout = ttbLayout;
        this.voucherLayout = voucherLayout;
        this.giftLayout = giftLayout;
        this.clRoot = clRoot;
        this.ivBackground = ivBackground;
        this.firstHeaderIcon = firstHeaderIcon;
        this.ivHeadFrame = ivHeadFrame;
        this.thirdHeaderIcon = thirdHeaderIcon;
        this.secondHeaderIcon = secondHeaderIcon;
        this.llCommonAction = llCommonAction;
        this.llConnect = llConnect;
        this.secondMenuItem = secondMenuItem;
        this.firstMenuItem = firstMenuItem;
        this.sixthMenuItem = sixthMenuItem;
        this.fifthMenuItem = fifthMenuItem;
        this.thirdMenuItem = thirdMenuItem;
        this.fourthMenuItem = fourthMenuItem;
        this.nicknameText = nicknameText;
        this.ttbAmountText = ttbAmountText;
        this.tvCommonAction = tvCommonAction;
        this.tvConnectUs = tvConnectUs;
        this.voucherCountText = voucherCountText;
        this.giftCountText = giftCountText;
        this.viewMessagePoint = viewMessagePoint;
        this.viewPager = viewPager;
    }

    /**
     * Stored only by the concrete setUserData; getUserData returns the last value stored, and null
     * before any call.
     */
    @Nullable
    protected UserData userData;
    /**
     * Click target for the layout; it changes only through the concrete setHandler, called
     * directly or from setViewActions.
     */
    @Nullable
    protected PersonalFragmentHandler handler;

    public abstract void setUserData(@Nullable UserData userData);

    @Nullable
    public UserData getUserData() {
        return userData;
    }

    public abstract void setHandler(@Nullable PersonalFragmentHandler handler);

    @Nullable
    public PersonalFragmentHandler getHandler() {
        return handler;
    }

    /**
     * Kept so getViewActions returns the last value given to setViewActions; the handler built
     * from it captures the parameter, not this field.
     */
    @Nullable
    protected HomeViewActions viewActions;

    /**
     * PersonalFragment hands itself over as HomeViewActions; the layout's clicks reach it through the
     * handler that MineFragmentBinding calls. Ids 1 to 13 of MineFragmentBinding's click dispatcher:
     * 1 close/profile button, 2 and 4 the first and third header icon, 3 the second (messages) icon,
     * 5 coins, 6 vouchers, 7 gifts, 8 to 13 the six menu items (the fifth is the pet-fund entry, whose
     * visibility PersonalFragment switches).
     */
    public void setViewActions(@Nullable HomeViewActions viewActions) {
        this.viewActions = viewActions;
        // Clearing the actions clears the handler too, so clicks stop reaching the previous
        // actions.
        if (viewActions == null) {
            setHandler(null);
            return;
        }
        // A new handler is built on each call and holds no state. Each callback forwards to the
        // action on its line at click time, and the pairing goes by position, not by name. For
        // example, calling showError here runs viewActions.onClickRetry, not
        // viewActions.showError, so check both sides before renaming either.
        setHandler(new PersonalFragmentHandler() {
            @Override public void hideLoading() { viewActions.hideLoading(); }          // 1 profile / login
            @Override public void onDestroy2() { viewActions.onClickSettings(); }       // 2 first header icon
            @Override public void onRefreshComplete() { viewActions.onRefreshComplete(); } // 3 messages
            @Override public void onRetry4() { viewActions.onClickDownload(); }         // 4 third header icon
            @Override public void showContent() { viewActions.showContent(); }          // 5 coins
            @Override public void showError() { viewActions.onClickRetry(); }          // 6 vouchers
            @Override public void showEmpty() { viewActions.showEmpty(); }              // 7 gifts
            @Override public void showLoading() { viewActions.showLoading(); }          // 8 rebate applications
            @Override public void onStart2() { viewActions.onClickMyGame(); }           // 9 my games
            @Override public void onPause() { viewActions.onClickService(); }           // 10 customer service
            @Override public void onStop() { viewActions.onClickTransfer(); }           // 11 transfer centre
            @Override public void onResume2() { viewActions.onClickPetFund(); }         // 12 pet fund
            @Override public void onLoadMore() { viewActions.onLoadMore(); }            // 13 complaints
        });
    }

    @Nullable
    public HomeViewActions getViewActions() {
        return viewActions;
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the parent only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding the library builds for R.layout.fragment_personal, typed as
        // this abstract base.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the tree is inflated detached and without parent layout parameters.
        return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
    }

    public static FragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_personal, since its layout id picks the concrete
        // class that this cast narrows to the base.
        return (FragmentPersonalBinding) bind(component, view, R.layout.fragment_personal);
    }
}
