// Stand-in for AndroidX's FragmentManager under its renamed name; hands on to androidx.fragment.app.FragmentManager.
package androidx.e.a;

import androidx.fragment.app.FragmentManager;

public class h {
    private final FragmentManager manager;

    public h(FragmentManager manager) {
        this.manager = manager;
    }

    public m a() {
        return new m(manager.beginTransaction());
    }
}
