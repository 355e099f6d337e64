/*
 * A stateless key where every SingletonKey equals every other, with a hash taken from the class to
 * match.
 */
package unnamed;

public final class SingletonKey extends JsonWritable {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SingletonKey);
    }

    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
