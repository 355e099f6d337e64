/*
 * Value implementation of ParameterizedType: the constructor validates the owner and the
 * arguments. The argument array is cloned both on the way in and in getActualTypeArguments, so
 * changing either array leaves the stored one unchanged. equals defers to RxPlugins.typesEqual for
 * any ParameterizedType, and hashCode and toString are built from the raw type, the arguments and
 * the owner.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl2 implements ParameterizedType {

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl2(Type[] typeArguments, Type ownerType, Type rawType)
    {
        if ((rawType instanceof Class)) {
            Class rawClass = (Class)rawType;
            // The owner must be present exactly when the raw class is nested: an owner for a
            // top-level class, or no owner for a nested class such as Map.Entry, goes to the
            // rejection call.
            if ((ownerType != null) != (rawClass.getEnclosingClass() != null)) {
                HttpClientFactory.throwIllegalArgument();
            }
        }
        // Each argument must be non-null and not primitive; a null array fails at this loop.
        for (Type typeArgument : typeArguments) {
            RxPlugins.checkNotNull(typeArgument, "typeArgument == null");
            RxPlugins.checkNotPrimitive(typeArgument);
        }
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = ((Type[])typeArguments.clone());
    }

    public boolean equals(Object other) {
        return ((other instanceof ParameterizedType)) && (RxPlugins.typesEqual(this, (ParameterizedType)other));
    }

    public Type[] getActualTypeArguments() {
        return (Type[])this.typeArguments.clone();
    }

    public Type getOwnerType() {
        return this.ownerType;
    }

    public Type getRawType() {
        return this.rawType;
    }

    /**
     * A missing owner contributes 0 to the XOR.
     */
    public int hashCode() {
        int i = Arrays.hashCode(this.typeArguments);
        int j = this.rawType.hashCode();
        Type owner = this.ownerType;
        int k = 0;
        if (owner != null) {
            k = owner.hashCode();
        }
        return j ^ i ^ k;
    }

    public String toString() {
        if (this.typeArguments.length == 0) {
            return RxPlugins.typeToString(this.rawType);
        }
        StringBuilder builder = new StringBuilder(30 * (1 + this.typeArguments.length));
        builder.append(RxPlugins.typeToString(this.rawType)).append("<").append(RxPlugins.typeToString(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            builder.append(", ").append(RxPlugins.typeToString(this.typeArguments[i]));
        }
        return builder.append(">").toString();
    }
}
