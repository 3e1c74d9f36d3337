// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement, see standin/NimStore.java. For IMManager's InitObserver: the in-process SDK is ready at
// once, so a registered observer hears true (on the main looper).
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
