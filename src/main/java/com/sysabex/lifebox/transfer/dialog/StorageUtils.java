/*
 * Returns the free bytes on primary external storage, or -1 when it is not mounted.
 * sendStorageInfo treats -1 as invalid and sends no request.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static long getFreeExternalStorageSpace() {
        File root = Environment.getExternalStorageDirectory();
        boolean mExternalStorageAvailable = android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        if (mExternalStorageAvailable) {
            return root.getFreeSpace();
        }
        return -1;
    }

}
