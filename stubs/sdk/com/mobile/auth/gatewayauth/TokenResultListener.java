// Stand-in for the Aliyun one-key (number) login SDK com.mobile.auth.gatewayauth (a vendor-download AAR with
// no registry coordinates): the result of an environment check or a token request, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
