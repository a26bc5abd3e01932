// Stand-in for Dagger's DoubleCheck under its renamed name; hands on to dagger.internal.DoubleCheck.lazy.
package a.a;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2 {

    public static <T> a.a_2<T> a(Provider<T> provider) {
        Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }
}
