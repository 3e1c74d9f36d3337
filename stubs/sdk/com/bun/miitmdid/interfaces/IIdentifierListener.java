// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor-download AAR with no registry coordinates):
// the callback of MdidSdkHelper.InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
