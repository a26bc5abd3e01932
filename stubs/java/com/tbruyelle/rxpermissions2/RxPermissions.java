// Stand-in for RxPermissions; RxPermissions is not served, so this is written from its callers and asks the platform.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * requestEach: emits one Permission per permission with its state as the platform reports it now,
     * and asks the platform for those not granted.
     */
    public io.reactivex.Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            results.add(new Permission(permission, granted, rationale));
            if (!granted) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Nothing observes this request's result: missing permissions are emitted as not
            // granted at once, where RxPermissions waits for the user's answer.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return io.reactivex.Observable.fromIterable(results);
    }
}
