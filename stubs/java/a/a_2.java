// Stand-in for Dagger's Lazy under its renamed name; b() is Lazy.get.
package a;

public interface a_2<T> {
    T b();
}
