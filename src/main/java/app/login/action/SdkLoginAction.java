/*
 * Adapts a Kotlin no-argument function so that invoking it calls performStartCheck on the held
 * activity and returns null.
 */
package app.login.action;

import com.dalsalor.zero.main.login.activity.SdkLoginActivity;

import kotlin.jvm.functions.Function0;

public final class SdkLoginAction implements Function0 {
   public final SdkLoginActivity activity;

   public SdkLoginAction(SdkLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.performStartCheck();
      return null;
   }
}
