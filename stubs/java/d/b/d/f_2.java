// Stand-in for RxJava's Consumer under its renamed name; extends io.reactivex.functions.Consumer.
package d.b.d;

import io.reactivex.functions.Consumer;

public interface f_2<T> extends Consumer<T> {
}
