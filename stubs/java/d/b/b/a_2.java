// Stand-in for RxJava's CompositeDisposable under its renamed name; hands on to io.reactivex.disposables.CompositeDisposable.
package d.b.b;

import io.reactivex.disposables.CompositeDisposable;

public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean a(b_2 disposable) {
        return disposables.add(disposable.disposable);
    }

    /** dispose */
    public void a() {
        disposables.dispose();
    }

    /** isDisposed */
    public boolean b() {
        return disposables.isDisposed();
    }
}
