// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), which no registry serves: the headless
// fragment that asks for permissions and hands the answer back to the waiting request.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface ResultListener {
        void onResult(boolean allGranted);
    }

    /**
     * RxPermissions uses the one request code 42 for every request; here each request gets its own
     * code, wrapping back to 42 after 255.
     */
    private static final int REQUEST_BASE = 42;
    private final Map<Integer, ResultListener> pending = new HashMap<>();
    private int nextCode = REQUEST_BASE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, ResultListener listener) {
        int code = nextCode++;
        if (nextCode > 0xff) nextCode = REQUEST_BASE;
        pending.put(code, listener);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = pending.remove(requestCode);
        if (listener == null) return;
        boolean all = grantResults.length == permissions.length;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) all = false;
        }
        listener.onResult(all);
    }
}
