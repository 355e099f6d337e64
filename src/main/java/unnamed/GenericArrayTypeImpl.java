/*
 * Immutable generic array type whose component is canonicalized on construction.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeUtils.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any GenericArrayType that TypeUtils.typeEquals accepts, not only to this class.
        return obj instanceof GenericArrayType && TypeUtils.typeEquals(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the component type followed by "[]".
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
