/*
 * Represents an array type whose element type is componentType, in the form Java reflection uses.
 * Equality accepts any GenericArrayType and passes the comparison to af.i. hashCode is the
 * component type's hash, and toString appends "[]" to the text af.F gives for the component.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl2 implements GenericArrayType {
   public final Type componentType;

   public GenericArrayTypeImpl2(Type componentType) {
      this.componentType = componentType;
   }

   public final boolean equals(Object other) {
      return other instanceof GenericArrayType && af.i(this, (GenericArrayType)other);
   }

   public final Type getGenericComponentType() {
      return this.componentType;
   }

   public final int hashCode() {
      return this.componentType.hashCode();
   }

   public final String toString() {
      return af.F(this.componentType) + "[]";
   }
}
