// Stand-in for Retrofit's Response under its renamed name; holds a retrofit2.Response and its body as the code reads it.
package f;

import retrofit2.Response;

public final class r<T> {
    private final Response<?> response;
    private final T body;

    public r(Response<?> response, T body) {
        this.response = response;
        this.body = body;
    }

    /** code */
    public int a() {
        return response.code();
    }

    /** body */
    public T d() {
        return body;
    }
}
