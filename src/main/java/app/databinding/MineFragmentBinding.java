/*
 * Concrete binding for a user profile screen: it maps the layout's views, routes thirteen
 * clickable views to a PersonalFragmentHandler and renders a UserData into the avatar, nickname
 * and three counters. The constructor finds every view once through mapBindings. Each setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits and updates only the views whose inputs changed. Each click dispatcher holds
 * this binding and a fixed id, and that id is what onClick switches on.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.userinfo.UserData;

import app.client.core.generated.callback.VoucherClickDispatcher;
import app.client.core.ui.screen.personal.PersonalFragmentHandler;

/**
 * 个人中心页
 */
public class MineFragmentBinding extends FragmentPersonalBinding implements VoucherClickDispatcher.ClickCallback {

  /**
   * Null because there are no included layouts for mapBindings to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps view ids to their slots in the bindings array. Slots 19 to 28 come from this map, and
   * mapBindings fills the rest.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RoundImageView avatarImage;

  /**
   * One listener per clickable view, with ids 1 to 13. They are final and built once, so the views
   * keep the same instances across rebinds.
   */
  @Nullable
  public final View.OnClickListener clickListener1;
  @Nullable
  public final View.OnClickListener clickListener2;
  @Nullable
  public final View.OnClickListener clickListener3;
  @Nullable
  public final View.OnClickListener clickListener4;
  @Nullable
  public final View.OnClickListener clickListener5;
  @Nullable
  public final View.OnClickListener clickListener6;
  @Nullable
  public final View.OnClickListener clickListener7;
  @Nullable
  public final View.OnClickListener clickListener8;
  @Nullable
  public final View.OnClickListener clickListener9;
  @Nullable
  public final View.OnClickListener clickListener10;
  @Nullable
  public final View.OnClickListener clickListener11;
  @Nullable
  public final View.OnClickListener clickListener12;
  @Nullable
  public final View.OnClickListener clickListener13;
  /**
   * Pending-work bits: 0x1 for user data, 0x2 for the handler and 0x4 for a full refresh. It
   * starts at -1, but the constructor's invalidateAll sets it to 4.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final NestedScrollView scrollView;

  static {
    viewIdMap.put(R.id.cl_root, 19);
    viewIdMap.put(R.id.iv_background, 20);
    viewIdMap.put(R.id.cl_action, 21);
    viewIdMap.put(R.id.view_message_point, 22);
    viewIdMap.put(R.id.iv_frame, 23);
    viewIdMap.put(R.id.vp_card, 24);
    viewIdMap.put(R.id.ll_common_action, 25);
    viewIdMap.put(R.id.tv_common_action, 26);
    viewIdMap.put(R.id.ll_connect, 27);
    viewIdMap.put(R.id.tv_connect_us, 28);
  }

  public MineFragmentBinding(
          @Nullable
          DataBindingComponent bindingComponent, @NonNull View view) {
    // Asks mapBindings for 29 slots, 0 to 28, which covers the highest viewIdMap slot of 28.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 29, includedLayouts, viewIdMap));
  }

  public MineFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Zero observed local fields. Each cast ties a slot to an inherited view field, so a slot
    // number that does not match the layout gives the wrong view or a ClassCastException.
    super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[23]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (View) bindings[22]
            , (ViewPager) bindings[24]
    );
    // Clears the tags that mapBindings read. setRootTag then stores this binding on the root view.
    this.ttbLayout.setTag(null);
    this.voucherLayout.setTag(null);
    this.giftLayout.setTag(null);
    this.firstHeaderIcon.setTag(null);
    this.thirdHeaderIcon.setTag(null);
    this.secondHeaderIcon.setTag(null);
    this.secondMenuItem.setTag(null);
    this.firstMenuItem.setTag(null);
    this.sixthMenuItem.setTag(null);
    this.fifthMenuItem.setTag(null);
    this.thirdMenuItem.setTag(null);
    this.fourthMenuItem.setTag(null);
    // scrollView, closeButton and avatarImage are this class's own fields, taken from slots 0, 1
    // and 5.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.closeButton = (ImageView) bindings[1];
    this.closeButton.setTag(null);
    this.avatarImage = (RoundImageView) bindings[5];
    this.avatarImage.setTag(null);
    this.nicknameText.setTag(null);
    this.ttbAmountText.setTag(null);
    this.voucherCountText.setTag(null);
    this.giftCountText.setTag(null);
    setRootTag(view);
    // listeners
    clickListener11 = new VoucherClickDispatcher(this, 11);
    // Each id here must match its case in onClick. invalidateAll then sets bit 0x4, so the first
    // executeBindings attaches these listeners and draws the user views.
    clickListener7 = new VoucherClickDispatcher(this, 7);
    clickListener3 = new VoucherClickDispatcher(this, 3);
    clickListener12 = new VoucherClickDispatcher(this, 12);
    clickListener8 = new VoucherClickDispatcher(this, 8);
    clickListener1 = new VoucherClickDispatcher(this, 1);
    clickListener9 = new VoucherClickDispatcher(this, 9);
    clickListener5 = new VoucherClickDispatcher(this, 5);
    clickListener13 = new VoucherClickDispatcher(this, 13);
    clickListener4 = new VoucherClickDispatcher(this, 4);
    clickListener10 = new VoucherClickDispatcher(this, 10);
    clickListener6 = new VoucherClickDispatcher(this, 6);
    clickListener2 = new VoucherClickDispatcher(this, 2);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void onClick(int id, View view) {
    // Each case reads the handler once and calls it only if it is non-null, so a click before
    // setHandler does nothing. Ids follow executeBindings: 1 is closeButton, 2 to 4 are the first
    // to third header icons, 5 to 7 are the ttb, voucher and gift layouts, and 8 to 13 are the
    // first to sixth menu items.
    switch (id) {
    case 1:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.hideLoading();
      }
      break;
    }
    case 2:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onDestroy2();
      }
      break;
    }
    case 3:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onRefreshComplete();
      }
      break;
    }
    case 4:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onRetry4();
      }
      break;
    }
    case 5:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.showContent();
      }
      break;
    }
    case 6:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.showError();
      }
      break;
    }
    case 7:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.showEmpty();
      }
      break;
    }
    case 8:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.showLoading();
      }
      break;
    }
    case 9:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onStart2();
      }
      break;
    }
    case 10:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onPause();
      }
      break;
    }
    case 11:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onStop();
      }
      break;
    }
    case 12:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onResume2();
      }
      break;
    }
    case 13:
    {
      PersonalFragmentHandler handler = this.handler;
      boolean setValue = handler != null;
      if (setValue) {
        handler.onLoadMore();
      }
      break;
    }
    }
  }

  @Override
  public void invalidateAll() {
    // Sets exactly 0x4 and drops any pending 0x1 or 0x2. 0x4 alone passes both the 0x4 and 0x5
    // checks, so everything is redrawn anyway.
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including a lone 0x2 after setHandler.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 42 and 25 are the same ids the setters pass to notifyPropertyChanged. A wrong type for
    // either id throws ClassCastException, and any other id returns false.
    if (42 == variableId) {
      setUserData((UserData) variable);
    }
    else if (25 == variableId) {
      setHandler((PersonalFragmentHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable PersonalFragmentHandler handler) {
    // Only bit 0x2 is set, and no branch of executeBindings tests it. onClick reads this.handler
    // when a click happens, so the new handler takes effect on the next click.
    this.handler = handler;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setUserData(@Nullable UserData userData) {
    // Bit 0x1 falls inside mask 0x5, so the next pass redoes every view derived from the user.
    this.userData = userData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The bits are copied and cleared under the lock, so a setter that runs during binding marks
    // work for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With a null user the counts stay 0, so each counter shows "0", and the avatar loader gets a
    // null image string.
    UserData userData = this.userData;
    int userDataVoucherNoUseNum = 0;
    long userDataTtbAmount = 0;
    String userDataHeadImg = null;
    int userDataUserGiftNum = 0;
    String userDataNickname = null;
    Drawable userDataAuthDrawable = null;
    String stringValueOfUserDataVoucherNoUseNum = null;
    java.lang.String userDataTtbAmountJavaLangObjectNull = null;
    boolean userDataNull = false;
    java.lang.String userDataReLogin = null;
    java.lang.String stringValueOfUserDataUserGiftNum = null;
    Drawable userDataNullUserDataAuthDrawable = null;

    if ((dirtyFlags & 0x5L) != 0) {

      if (userData != null) {
        // read user.headImg
        userDataHeadImg = userData.getHeadImg();
        // read user.voucherNoUseNum
        userDataVoucherNoUseNum = userData.getVoucherNoUseNum();
        // read user.ttbAmount
        userDataTtbAmount = userData.getTtbAmount();
        // read user.userGiftNum
        userDataUserGiftNum = userData.getUserGiftNum();
      }


      // read (user) == null
      userDataNull = (userData) == (null);
      // Sets branch bits on the local copy: 0x10 and 0x40 when there is no user, 0x8 and 0x20 when
      // there is one. Example: setUserData(user) gives 0x1, this adds 0x8 and 0x20 to make 0x29,
      // and so the nickname and auth drawable are read below.
      if ((dirtyFlags & 0x5L) != 0) {
        if (userDataNull) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }


        // read (("")).concat(user.voucherNoUseNum)
        stringValueOfUserDataVoucherNoUseNum = ("").concat(java.lang.String.valueOf(userDataVoucherNoUseNum));
        // read (("")).concat(user.ttbAmount)
        userDataTtbAmountJavaLangObjectNull = ("").concat(java.lang.String.valueOf(userDataTtbAmount));
        // read (("")).concat(user.userGiftNum)
        stringValueOfUserDataUserGiftNum = ("").concat(java.lang.String.valueOf(userDataUserGiftNum));
    }
    // The nickname is read only under 0x20, which is set only for a non-null user.
    if ((dirtyFlags & 0x20L) != 0) {



        if (userData != null) {
          // read user.nickname
          userDataNickname = userData.getNickname();
        }
    }
    // The auth drawable is read only under 0x8, the other bit set for a non-null user.
    if ((dirtyFlags & 0x8L) != 0) {



        if (userData != null) {
          // read user.authDrawable
          userDataAuthDrawable = userData.getAuthDrawable();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // A null user gets no right drawable and the fixed prompt text in place of a nickname.
        if (userDataNull) {
          userDataNullUserDataAuthDrawable = null;
        }
        else {
          userDataNullUserDataAuthDrawable = userDataAuthDrawable;
        }
        if (userDataNull) {
          userDataReLogin = "请先登录/注册";
        }
        else {
          userDataReLogin = userDataNickname;
        }
    }
    // Listeners are attached only on a full refresh. They are final, so attaching them once is
    // enough.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ttbLayout.setOnClickListener(clickListener5);
      this.voucherLayout.setOnClickListener(clickListener6);
      this.giftLayout.setOnClickListener(clickListener7);
      this.firstHeaderIcon.setOnClickListener(clickListener2);
      this.thirdHeaderIcon.setOnClickListener(clickListener4);
      this.secondHeaderIcon.setOnClickListener(clickListener3);
      this.secondMenuItem.setOnClickListener(clickListener9);
      this.firstMenuItem.setOnClickListener(clickListener8);
      this.sixthMenuItem.setOnClickListener(clickListener13);
      this.fifthMenuItem.setOnClickListener(clickListener12);
      this.thirdMenuItem.setOnClickListener(clickListener10);
      this.fourthMenuItem.setOnClickListener(clickListener11);
      this.closeButton.setOnClickListener(clickListener1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Whenever 0x1 or 0x4 is set, all six user-derived updates run together, so a cleared user
      // resets every one of these views.
      ImageBindingAdapter.loadImage(this.avatarImage, userDataHeadImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nicknameText, userDataNullUserDataAuthDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userDataReLogin);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ttbAmountText, userDataTtbAmountJavaLangObjectNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherCountText, stringValueOfUserDataVoucherNoUseNum);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftCountText, stringValueOfUserDataUserGiftNum);
    }
  }

}
