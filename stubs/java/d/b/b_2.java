// Stand-in for RxJava's Completable under its renamed name; hands on to io.reactivex.Completable.
package d.b;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

public final class b_2 {
    private final Completable source;

    private b_2(Completable source) {
        this.source = source;
    }

    /** fromAction */
    public static b_2 a(Action action) {
        return new b_2(Completable.fromAction(action));
    }

    /** subscribeOn */
    public b_2 b(Scheduler scheduler) {
        return new b_2(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public b_2 a(Scheduler scheduler) {
        return new b_2(source.observeOn(scheduler));
    }

    /** subscribe */
    public d.b.b.b_2 b(Action onComplete) {
        return new d.b.b.b_2(source.subscribe(onComplete));
    }
}
