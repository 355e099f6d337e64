/*
 * Serializable ParameterizedType built from a raw type, an owner type and type arguments, each
 * normalized through TypeUtils.canonicalize. Equality is delegated to TypeUtils.typesEqual against
 * any ParameterizedType.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  /**
   * Rejects a null owner for a raw class that is neither static nor top-level; every argument must
   * be non-null and non-primitive, or construction throws.
   */
  public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
    if(rawType instanceof Class) {
      Class rawClass = (Class)rawType;
      int modifiers = rawClass.getModifiers();
      boolean staticOrTopLevel;
      if(!Modifier.isStatic(modifiers) && rawClass.getEnclosingClass() != null) {
        staticOrTopLevel = false;
      } else {
        staticOrTopLevel = true;
      }

      // A non-static inner class needs an owner type
      Checks.checkArgument(ownerType != null || staticOrTopLevel);
    }

    this.ownerType = ownerType == null?null:TypeUtils.canonicalize(ownerType);
    this.rawType = TypeUtils.canonicalize(rawType);
    // The array is cloned before its entries are canonicalized in place, so the caller's array is
    // left untouched.
    this.typeArguments = (Type[])typeArguments.clone();
    int length = this.typeArguments.length;

    for(int i = 0; i < length; ++i) {
      Objects.requireNonNull(this.typeArguments[i]);
      TypeUtils.checkNotPrimitive(this.typeArguments[i]);
      this.typeArguments[i] = TypeUtils.canonicalize(this.typeArguments[i]);
    }

  }

  @Override
  public Type[] getActualTypeArguments() {
    // Returns a copy so callers cannot alter the stored arguments.
    return (Type[])this.typeArguments.clone();
  }

  @Override
  public Type getRawType() {
    return this.rawType;
  }

  @Override
  public Type getOwnerType() {
    return this.ownerType;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ParameterizedType && TypeUtils.typesEqual(this, (ParameterizedType)other);
  }

  @Override
  public int hashCode() {
    // XOR of the argument, raw and owner hashes; a null owner contributes 0.
    return Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode() ^ (this.ownerType != null?this.ownerType.hashCode():0);
  }

  @Override
  public String toString() {
    Type[] arguments = this.typeArguments;
    int length = arguments.length;
    if(length == 0) {
      return TypeUtils.typeToString(this.rawType);
    } else {
      // The capacity estimate allows 30 characters per name, so two arguments reserve 90; the
      // output takes the form Raw<A, B>.
      StringBuilder builder = new StringBuilder((length + 1) * 30);
      builder.append(TypeUtils.typeToString(this.rawType)).append("<").append(TypeUtils.typeToString(arguments[0]));

      for(int i = 1; i < length; ++i) {
         builder.append(", ").append(TypeUtils.typeToString(arguments[i]));
      }

      return builder.append(">").toString();
    }
  }
}
