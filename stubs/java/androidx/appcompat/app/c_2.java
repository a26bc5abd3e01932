// Stand-in for AppCompat's AppCompatActivity under its renamed name; extends androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import androidx.e.a.h;

public class c_2 extends AppCompatActivity {
    public h j() {
        return new h(getSupportFragmentManager());
    }
}
