/*
 * Immutable pair of an int index and any value, with value-based equality, hashing and a readable
 * toString. This makes it usable as a map key or set element.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexedValue)) {
            return false;
        }
        IndexedValue other = (IndexedValue) o;
        if (this.index != other.index) {
            return false;
        }
        if (!AppLogger.equalsNullSafe(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the index times 31 plus the value's hash, with 0 for a null value. For
        // example, index 2 with value "a" (hash 97) gives 62 + 97 = 159.
        int result = this.index * 31;
        Object value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
