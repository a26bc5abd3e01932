// Stand-in for AndroidX's FragmentActivity under its renamed name; extends androidx.fragment.app.FragmentActivity.
package androidx.e.a;

import androidx.fragment.app.FragmentActivity;

public class d_2 extends FragmentActivity {
    public h j() {
        return new h(getSupportFragmentManager());
    }
}
