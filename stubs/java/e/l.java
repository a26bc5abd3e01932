// Stand-in for Okio's Okio under its renamed name; hands on to okio.Okio.
package e;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Okio;
import okio.Sink;

public final class l {

    /** sink */
    public static Sink a(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    /** buffer */
    public static d_2 a(Sink sink) {
        return new d_2(Okio.buffer(sink));
    }
}
