// Stand-in for RxJava's ObservableSource under its renamed name; extends io.reactivex.ObservableSource.
package d.b;

import io.reactivex.ObservableSource;

public interface h_2<T> extends ObservableSource<T> {
}
