/*
 * Plugs Gson into Retrofit so that response bodies become the declared return type and
 * request-body parameters become UTF-8 JSON. For each type, Retrofit asks the factory for a
 * converter. The factory looks up the Gson TypeAdapter for that type once and wraps it in a
 * ResponseConverter or RequestConverter, and both share the factory's Gson instance. Responses are
 * read leniently but must be consumed up to the end of the document.
 */
package com.ralnevel.jianzhubaba.http;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 Gson 转换器: 把接口返回的 JSON 转成对应的 bean, 请求体 bean 转成 JSON.
 * 解析宽松 (lenient); 响应体不是完整的 JSON (含空响应体) 时抛出异常, 由 Retrofit 回调 onFailure.
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    /**
     * Content type attached to every request body built by RequestConverter; its charset matches
     * the UTF-8 writer used there.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            // Rejects a null Gson when the factory is built, not later at the first conversion.
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a List<String> return type gets an adapter for
        // List<String> rather than for a raw List.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);
    }

    static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // The reader takes the Gson instance's own settings first; leniency is then
                // switched on explicitly on top of them.
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                jsonReader.setLenient(true);
                T result = adapter.read(jsonReader);
                // After one value is read, any token left over is rejected, e.g. a body of
                // {"a":1}{"b":2} fails here instead of silently dropping the second object.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Closed in finally so the response body is released even when reading or the
                // trailing-data check throws.
                value.close();
            }
        }
    }

    static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The JSON is built in an in-memory Okio buffer, and the writer encodes explicitly as
            // UTF-8 to agree with MEDIA_TYPE.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter also closes and flushes the OutputStreamWriter; without it,
            // characters still held in the writer would be missing from the buffer.
            jsonWriter.close();
            // readByteString drains the whole buffer into the bytes of the request body.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
