/*
 * Value key built from an ordered pair of classes. Equality and hash code both derive from the two
 * classes, so it works as a hash map key.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;

    public MultiClassKey(Class class1, Class class2) {
        firstClass = class1;
        secondClass = class2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey other = (MultiClassKey) obj;
        // Both fields must be non-null here. Order matters, so (A, B) does not equal (B, A).
        return firstClass.equals(other.firstClass) && secondClass.equals(other.secondClass);
    }

    @Override
    public final int hashCode() {
        int result = firstClass.hashCode();
        return result * 31 + secondClass.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
    }

    /**
     * Leaves both classes null, so they must be set before the key is compared or hashed.
     */
    public MultiClassKey() {}
}
