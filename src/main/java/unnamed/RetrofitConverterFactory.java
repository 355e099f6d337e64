/*
 * Supplies Retrofit converters in one of two modes chosen by kind. With 0, responses use
 * JsonResponseConverter and requests use SignedJsonBodyConverter, which ignores the declared type.
 * Any other value looks up Gson type adapters for the declared type in both directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitConverterFactory extends Converter.Factory {
    public final byte kind;
    /**
     * The Gson instance whose adapters and settings the converters use.
     */
    public final Gson retrofit;

    public RetrofitConverterFactory(Gson engine, byte kind) {
        this.kind = kind;
        this.retrofit = engine;


    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit componentRegistry) {
        if (kind == 0) {
            return new JsonResponseConverter(type);
        }
        TypeToken typeToken = TypeToken.get(type);
        return new MultiTypeHandler(retrofit, retrofit.getAdapter(typeToken));
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotation2Arr, Retrofit componentRegistry) {

        if (kind == 0) {
            return new SignedJsonBodyConverter(retrofit);
        }

        return new GsonRequestBodyConverter(retrofit, retrofit.getAdapter(TypeToken.get(type)));


    }
}
