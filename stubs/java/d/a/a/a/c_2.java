// Stand-in for Fabric under its renamed name; the crash and analytics service is not used here, so it starts its kits locally and logs to android.util.Log.
package d.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    private static final a_2 logger = new a_2();

    /** Fabric.with: runs each kit's start-up task. */
    public static void a(Context context, i... kits) {
        for (i kit : kits) {
            g().a("Fabric", "Initializing " + kit.b() + " " + kit.a());
            kit.e();
        }
    }

    /** Fabric.getLogger. */
    public static a_2 g() {
        return logger;
    }

    /** Fabric's Logger. */
    public static class a_2 {
        public void a(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
