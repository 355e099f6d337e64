package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type, taken either from the type argument of a subclass or from a given {@link Type}.
 */
public class GenericTypeToken<T> {
	public final Type type;
	public final Class rawType;
	public final int hash;

	/**
	 * Reads the type from the type argument of the subclass.
	 */
	public GenericTypeToken() {
		Type superclass = getClass().getGenericSuperclass();

		// A plain Class superclass means the subclass gave no type argument; throw null raises a
		// NullPointerException.
		if (superclass instanceof Class) {
			DebugLog.fatal("Missing type parameter.");
			throw null;
		}

		this.type = TypeUtils.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
		this.rawType = TypeUtils.rawType(this.type);
		// Computed once; equals uses typesEqual on the canonical type.
		this.hash = this.type.hashCode();
	}

	public GenericTypeToken(Type type) {
		// Fails with NullPointerException on a null type before anything is stored.
		type.getClass();
		this.type = TypeUtils.canonicalize(type);
		this.rawType = TypeUtils.rawType(this.type);
		this.hash = this.type.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof GenericTypeToken
				&& TypeUtils.typesEqual(type, ((GenericTypeToken<?>) o).type);
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	@Override
	public final String toString() {
		return TypeUtils.typeToString(type);
	}
}
