// Stand-in for Toasty's error toast and its colour config under their renamed names; Toasty is not served, so this shows a plain android.widget.Toast.
package b.a.a;

import android.content.Context;
import android.widget.Toast;

public class b_2 {
    /** The colours last applied through a_2.b(). */
    public static int errorColor;
    public static int successColor;
    public static int infoColor;
    public static int warningColor;
    public static int textColor;

    /** Toasty.error: a toast with the text; withIcon has no effect on a plain toast. */
    public static Toast a(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    /** Toasty.Config. */
    public static class a_2 {
        private int errorColor;
        private int successColor;
        private int infoColor;
        private int warningColor;
        private int textColor;

        public static a_2 a() {
            return new a_2();
        }

        public a_2 b(int color) {
            errorColor = color;
            return this;
        }

        public a_2 d(int color) {
            successColor = color;
            return this;
        }

        public a_2 c(int color) {
            infoColor = color;
            return this;
        }

        public a_2 e(int color) {
            warningColor = color;
            return this;
        }

        public a_2 a(int color) {
            textColor = color;
            return this;
        }

        public void b() {
            b_2.errorColor = errorColor;
            b_2.successColor = successColor;
            b_2.infoColor = infoColor;
            b_2.warningColor = warningColor;
            b_2.textColor = textColor;
        }
    }
}
