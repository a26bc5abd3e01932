// Stand-in for Okio's BufferedSink under its renamed name; hands on to okio.BufferedSink (I/O errors come out unchecked, as the callers declare none).
package e;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSink;
import okio.Source;

public final class d_2 {
    private final BufferedSink sink;

    d_2(BufferedSink sink) {
        this.sink = sink;
    }

    /** writeAll */
    public long a(Source source) {
        try {
            return sink.writeAll(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            sink.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
