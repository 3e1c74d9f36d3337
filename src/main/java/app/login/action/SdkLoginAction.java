package app.login.action;

import com.dalsalor.zero.main.login.activity.SdkLoginActivity;

import g.y.b.a;

public final class SdkLoginAction implements a {
   public final SdkLoginActivity activity;

   public SdkLoginAction(SdkLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.onStartCheck();
      return null;
   }
}
