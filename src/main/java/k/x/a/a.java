/*
 * Retrofit converter factory that writes request bodies and reads response bodies as JSON through
 * one shared Gson instance. For each declared type it gets a TypeAdapter from Gson and wraps it in
 * b for requests or c_2 for responses. Annotations are ignored, and a converter is returned for
 * every type Retrofit passes in.
 */
package k.x.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a extends Converter.Factory {

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static a f(Gson gson) {
        // A null Gson is rejected here, so the error appears when the factory is built rather than
        // on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new a(gson);
    }

    private final Gson a;

    private a(Gson gson) {
        this.a = gson;
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                           Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
