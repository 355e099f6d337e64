/*
 * Groups several adapter factories in one class, picked by id: 0 arrays, 1 java.util.Date, 2
 * Object, 3 java.sql.Date, 4 java.sql.Time, 5 Timestamp, and any other id enums. create returns an
 * adapter only when the requested type fits the chosen kind, and null otherwise.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class DefaultTypeAdapterFactory implements TaskFactory {
    public final byte id;

    public DefaultTypeAdapterFactory(byte id) {
        this.id = id;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        TypeAdapter typeAdapter;
        switch (this.id) {
            case 0:
                Type type = typeToken.type;
                Type genericComponentType;
                // Accepts generic arrays such as List<String>[] and array classes such as int[];
                // every other type yields null.
                if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
                    typeAdapter = null;
                } else {
                    if (type instanceof GenericArrayType) {
                        genericComponentType = ((GenericArrayType) type).getGenericComponentType();
                    } else {
                        genericComponentType = ((Class) type).getComponentType();
                    }

                    Type componentType = genericComponentType;
                    // The element adapter comes from gson, so for String[][] the component
                    // String[] is looked up there as well.
                    TypeAdapter componentTypeAdapter = gson.getAdapter(new TypeToken(componentType));
                    typeAdapter = new TypeAdapterHolder(gson, componentTypeAdapter, ColorBlender.getRawType(componentType));
                }
                return typeAdapter;
            case 1:
                // Matching uses ==, so subclasses such as java.sql.Date or Timestamp never get the
                // java.util.Date adapter from this case.
                return typeToken.rawType == Date.class ? new TypeAdapterHolder() : null;
            case 2:
                return typeToken.rawType == Object.class ? new ObjectTypeAdapter(gson) : null;
            case 3:
                return typeToken.rawType == java.sql.Date.class ? new SqlDateTimeAdapter((byte) 0) : null;
            case 4:
                return typeToken.rawType == Time.class ? new SqlDateTimeAdapter((byte) 1) : null;
            case 5:
                if (typeToken.rawType == Timestamp.class) {
                    // Timestamp reuses whatever adapter gson gives for java.util.Date, wrapped in
                    // NullSafeTypeAdapter kind 3.
                    TypeAdapter dateTypeAdapter = gson.getAdapter(new TypeToken(Date.class));
                    return new NullSafeTypeAdapter(dateTypeAdapter, (byte) 3);
                } else {
                    return null;
                }
            default:
                Class rawType = typeToken.rawType;
                if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
                    // An enum constant with a body is an anonymous subclass whose isEnum() is
                    // false, so its superclass, the declared enum, is used; Enum itself is
                    // excluded above.
                    if (!rawType.isEnum()) {
                        rawType = rawType.getSuperclass();
                    }
                    return new TypeAdapterHolder(rawType);
                } else {
                    return null;
                }
        }
    }
}
