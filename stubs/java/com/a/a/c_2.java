// Stand-in for ReLinker under its renamed name; hands on to com.getkeepsafe.relinker.ReLinker.
package com.a.a;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public final class c_2 {

    /** loadLibrary */
    public static void a(Context context, String library) {
        ReLinker.loadLibrary(context, library);
    }
}
