// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), which no registry serves. request(...)
// emits true at once when every permission is already granted (ContextCompat.checkSelfPermission);
// otherwise it asks the system through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(FragmentActivity activity) {
        this((Activity) activity);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With no permissions this stub emits true, where RxPermissions throws
     * IllegalArgumentException and asks for at least one permission.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) {
                if (!isGranted(p)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return Observable.just(true);
            }
            return Observable.<Boolean>create(emitter -> {
                RxPermissionsFragment fragment = fragment();
                fragment.request(permissions, granted -> {
                    emitter.onNext(granted);
                    emitter.onComplete();
                });
            });
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
