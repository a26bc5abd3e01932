// Stand-in for Toasty's error toast and its colour config; Toasty is not served, so this shows a plain android.widget.Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    /** The colours last applied through Config.apply(). */
    public static int errorColor;
    public static int successColor;
    public static int infoColor;
    public static int warningColor;
    public static int textColor;

    /** Toasty.error: a toast with the text; withIcon has no effect on a plain toast. */
    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        // The error colour and text colour set through Config.apply() are not used here, unlike
        // Toasty, which tints its error toast with them.
        return Toast.makeText(context, text, duration);
    }

    /** Toasty.Config. */
    public static class Config {
        private int errorColor;
        private int successColor;
        private int infoColor;
        private int warningColor;
        private int textColor;

        public static Config getInstance() {
            return new Config();
        }

        public Config setErrorColor(int color) {
            errorColor = color;
            return this;
        }

        public Config setSuccessColor(int color) {
            successColor = color;
            return this;
        }

        public Config setInfoColor(int color) {
            infoColor = color;
            return this;
        }

        public Config setWarningColor(int color) {
            warningColor = color;
            return this;
        }

        public Config setTextColor(int color) {
            textColor = color;
            return this;
        }

        public void apply() {
            Toasty.errorColor = errorColor;
            Toasty.successColor = successColor;
            Toasty.infoColor = infoColor;
            Toasty.warningColor = warningColor;
            Toasty.textColor = textColor;
        }
    }
}
