package k.x.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import i.b0;
import i.d0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.f_2;
import k.s;

/**
 * Converter factory backed by one Gson instance, so writing and reading use the same Gson
 * configuration.
 */
public final class a extends f_2.a {

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static a f(Gson gson) {
        // Rejects null here, so a missing Gson fails at creation rather than at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new a(gson);
    }

    private final Gson a;

    private a(Gson gson) {
        this.a = gson;
    }

    @Override public f_2<?, b0> c(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, s retrofit) {
        // The adapter is looked up per call from the requested type; the factory keeps no per-type
        // state.
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }

    @Override public f_2<d0, ?> d(Type type, Annotation[] annotations,
                                                           s retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
