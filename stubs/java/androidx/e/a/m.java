// Stand-in for AndroidX's FragmentTransaction under its renamed name; hands on to androidx.fragment.app.FragmentTransaction.
package androidx.e.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class m {
    private final FragmentTransaction transaction;

    m(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public m a(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
