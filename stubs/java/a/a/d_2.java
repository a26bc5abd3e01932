// Stand-in for Dagger's Preconditions under its renamed name; hands on to dagger.internal.Preconditions.checkNotNull.
package a.a;

import dagger.internal.Preconditions;

public final class d_2 {

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
