// Stand-in for RxJava's Observable under its renamed name; a real io.reactivex.Observable that hands each operator on to the wrapped one.
package d.b;

import d.b.d.f_2;
import d.b.d.g;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class g_2<T> extends Observable<T> implements h_2<T> {
    private final Observable<T> source;

    public g_2(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** fromIterable */
    public static <T> g_2<T> a(Iterable<? extends T> items) {
        return new g_2<>(Observable.fromIterable(items));
    }

    /** merge */
    public static <T> g_2<T> a(h_2<? extends h_2<? extends T>> sources) {
        return new g_2<>(Observable.merge(sources));
    }

    /** interval */
    public static g_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return new g_2<>(Observable.interval(initialDelay, period, unit));
    }

    /** timer */
    public static g_2<Long> a(long delay, TimeUnit unit) {
        return new g_2<>(Observable.timer(delay, unit));
    }

    /** error */
    public static <T> g_2<T> a(Throwable error) {
        return new g_2<>(Observable.error(error));
    }

    /** error */
    public static <T> g_2<T> a(Callable<? extends Throwable> errorSupplier) {
        return new g_2<>(Observable.error(errorSupplier));
    }

    /** just */
    public static <T> g_2<T> b(T item) {
        return new g_2<>(Observable.just(item));
    }

    /** subscribeOn */
    public final g_2<T> b(Scheduler scheduler) {
        return new g_2<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public final g_2<T> a(Scheduler scheduler) {
        return new g_2<>(source.observeOn(scheduler));
    }

    /** doOnNext */
    public final g_2<T> b(f_2<? super T> onNext) {
        return new g_2<>(source.doOnNext(onNext));
    }

    /** doOnSubscribe */
    public final g_2<T> c(f_2<? super d.b.b.b_2> onSubscribe) {
        return new g_2<>(source.doOnSubscribe(disposable -> onSubscribe.accept(new d.b.b.b_2(disposable))));
    }

    /** doOnError */
    public final g_2<T> a(f_2<? super Throwable> onError) {
        return new g_2<>(source.doOnError(onError));
    }

    /** flatMap */
    public final <R> g_2<R> a(g<? super T, ? extends h_2<? extends R>> mapper) {
        return new g_2<>(source.flatMap(mapper));
    }

    /** retryWhen; the handler gets the errors as a g_2 */
    public final g_2<T> c(g<? super g_2<Throwable>, ? extends h_2<?>> handler) {
        return new g_2<>(source.retryWhen(errors -> handler.apply(new g_2<>(errors))));
    }

    /** subscribe */
    public final d.b.b.b_2 d(f_2<? super T> onNext) {
        return new d.b.b.b_2(source.subscribe(onNext));
    }

    /** subscribe */
    public final d.b.b.b_2 a(f_2<? super T> onNext, f_2<? super Throwable> onError) {
        return new d.b.b.b_2(source.subscribe(onNext, onError));
    }

    /** subscribe */
    public final d.b.b.b_2 a(f_2<? super T> onNext, f_2<? super Throwable> onError, Action onComplete) {
        return new d.b.b.b_2(source.subscribe(onNext, onError, onComplete));
    }
}
