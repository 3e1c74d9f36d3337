// Stand-in for the APK channel reader Walle (com.meituan.android.walle), which no registry serves. The
// channel is written into a signed APK's signing block; off-device there is no such APK, so no channel
// is found and null is returned, as the reader does for an APK without one.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
