// Stand-in for ButterKnife's internal Utils under its renamed name; hands on to butterknife.internal.Utils.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b_2 {
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
