// Stand-in for RxJava's Function under its renamed name; extends io.reactivex.functions.Function.
package d.b.d;

import io.reactivex.functions.Function;

public interface g<T, R> extends Function<T, R> {
}
