package k.x.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import i.b0;
import i.v;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import k.f_2;

final class b<T>
        implements f_2<T, b0> {
    private static final v c = v.c("application/json; charset=UTF-8");
    private static final Charset d = Charset.forName("UTF-8");

    private final Gson a;
    private final TypeAdapter<T> b;

    b(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override public b0 a(T value) throws IOException {
        j.c_2 buffer = new j.c_2();
        // Encodes as UTF-8 to match the charset declared in the content type.
        Writer writer = new OutputStreamWriter(buffer.o0(), d);
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, value);
        // Closing flushes the writer into the buffer, so it must happen before the buffer is read.
        jsonWriter.close();
        return b0.e(c, buffer.r0());
    }
}
