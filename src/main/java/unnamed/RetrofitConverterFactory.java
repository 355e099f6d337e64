package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Kind 0 uses the plain JSON converters. Any other kind looks up a type adapter from the engine on
 * each call.
 */
public final class RetrofitConverterFactory extends ConverterFactory {
    public final byte kind;
    public final JsonEngine retrofit;

    public RetrofitConverterFactory(JsonEngine engine, byte kind) {
        this.kind = kind;
        this.retrofit = engine;


    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, ComponentRegistry componentRegistry) {
        // The kind 0 response converter needs only the type, not the engine.
        if (kind == 0) {
            return new JsonResponseConverter(type);
        }
        TypeDescriptor typeToken = new TypeDescriptor<>(type);
        return new MultiTypeHandler(retrofit, retrofit.getAdapter(typeToken));
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotation2Arr, ComponentRegistry componentRegistry) {

        // The kind 0 request converter ignores the declared type.
        if (kind == 0) {
            return new SimpleRequestBodyConverter(retrofit);
        }

        return new TypedRequestBodyConverter(retrofit, retrofit.getAdapter(new TypeDescriptor<>(type)));


    }
}
