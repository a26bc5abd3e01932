// Stand-in for MultiDexApplication under its renamed name; multidex is not served here (nor needed on the host), so it is a plain android.app.Application.
package androidx.h;

import android.app.Application;

public class b_2 extends Application {
}
