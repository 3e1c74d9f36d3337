/*
 * Adapts MainActivity.onMyClick to a Kotlin one-argument function. invoke casts its argument to
 * View, forwards it and returns null, so a non-View argument throws ClassCastException.
 */
package app.client.core.main.home.activity;

import android.view.View;

import com.dalsalor.zero.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MyClickAction implements Function1 {
    public final MainActivity activity;

    public MyClickAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object view) {
        this.activity.onMyClick((View) view);
        return null;
    }
}
