// Stand-in for RxJava's Disposable under its renamed name; hands on to io.reactivex.disposables.Disposable.
package d.b.b;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** dispose */
    public void a() {
        disposable.dispose();
    }

    /** isDisposed */
    public boolean b() {
        return disposable.isDisposed();
    }
}
