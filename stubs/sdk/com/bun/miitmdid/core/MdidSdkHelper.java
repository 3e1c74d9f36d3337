// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor-download AAR with no registry coordinates).
// Off-device no phone maker's identifier service exists, so InitSdk reports the device as not supported:
// the listener hears OnSupport(false, null) and the "device not supported" code is returned.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
