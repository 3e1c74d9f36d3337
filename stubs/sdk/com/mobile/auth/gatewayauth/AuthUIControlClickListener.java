// Stand-in for the Aliyun one-key (number) login SDK com.mobile.auth.gatewayauth (a vendor-download AAR with
// no registry coordinates): taps on the sign-in page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
