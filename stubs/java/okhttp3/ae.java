// Stand-in for OkHttp's ResponseBody under its renamed name; hands on to the okhttp3.ResponseBody it wraps.
package okhttp3;

import okio.BufferedSource;

public final class ae {
    private final ResponseBody body;

    public ae(ResponseBody body) {
        this.body = body;
    }

    /** contentLength */
    public long b() {
        return body.contentLength();
    }

    /** source */
    public BufferedSource c() {
        return body.source();
    }

    public void close() {
        body.close();
    }
}
