// Stand-in for Retrofit's RxJava2CallAdapterFactory under its renamed name; hands on to retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory and wraps its Observables as g_2, Responses as r and bodies as ae.
package f.a.a;

import com.google.gson.reflect.TypeToken;

import d.b.g_2;

import f.r;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import okhttp3.ae;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    /** create */
    public static h a() {
        return new h();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != g_2.class) {
            return delegate.get(returnType, annotations, retrofit);
        }
        // g_2<r<X>> is asked for as Observable<Response<X>>, with ResponseBody in place of ae so
        // that Retrofit's built-in body converter (streaming under @Streaming) reads it.
        Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wrapResponse = getRawType(itemType) == r.class;
        boolean wrapBody = wrapResponse
                && getParameterUpperBound(0, (ParameterizedType) itemType) == ae.class;
        Type observedType = itemType;
        if (wrapResponse) {
            Type bodyType = wrapBody ? ResponseBody.class : getParameterUpperBound(0, (ParameterizedType) itemType);
            observedType = TypeToken.getParameterized(Response.class, bodyType).getType();
        }
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Observable<Object>> adapter = (CallAdapter<Object, Observable<Object>>) delegate.get(
                TypeToken.getParameterized(Observable.class, observedType).getType(), annotations, retrofit);
        return new CallAdapter<Object, g_2<Object>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public g_2<Object> adapt(Call<Object> call) {
                Observable<Object> observable = adapter.adapt(call);
                if (wrapResponse) {
                    observable = observable.map(item -> {
                        Response<?> response = (Response<?>) item;
                        Object body = response.body();
                        return new r<>(response, wrapBody && body != null ? new ae((ResponseBody) body) : body);
                    });
                }
                return new g_2<>(observable);
            }
        };
    }
}
