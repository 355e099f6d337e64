/*
 * Supplies one fixed serializer, but only for a requested type whose class is exactly one of the
 * two stored classes; subclasses and every other type get null. toString names both classes and
 * the adapter.
 */
package unnamed;

public final class ExactTypeAdapterFactory implements TaskFactory {

    public final Class exactType;
    public final Class baseType;
    public final Serializer adapter;

    public ExactTypeAdapterFactory(Class exactType, Class baseType, Serializer adapter) {
        this.exactType = exactType;
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public final Serializer create(g00 gson, jd1 type) {
        Class superType = type.a;
        if (superType != exactType && superType != baseType) {
            return null;
        }
        return adapter;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.baseType.getName() + "+" + this.exactType.getName() + ",adapter=" + this.adapter + "]";
    }
}
