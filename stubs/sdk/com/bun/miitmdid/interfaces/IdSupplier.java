// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor-download AAR with no registry coordinates):
// the identifiers a supported device gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
