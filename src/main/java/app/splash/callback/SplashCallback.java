/*
 * Wraps SplashActivity.startRequests as a Kotlin no-argument function that calls it and returns
 * null.
 */
package app.splash.callback;

import com.dalsalor.zero.main.splash.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class SplashCallback implements Function0 {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.startRequests();
        return null;
    }
}
