// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement. The SDK is ready from the start: registering hears true on the main looper.
package com.netease.nimlib.sdk.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

public class SdkLifecycleObserverImpl implements SdkLifecycleObserver {
    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        if (register && observer != null) {
            new Handler(Looper.getMainLooper()).post(() -> observer.onEvent(Boolean.TRUE));
        }
    }
}
