// Stand-in for Dagger's Factory under its renamed name; extends dagger.internal.Factory, b() is its untyped get.
package a.a;

import dagger.internal.Factory;

public interface b_2<T> extends Factory<T> {
    Object b();
}
