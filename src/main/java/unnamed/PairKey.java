/*
 * Key wrapping one non-null Integer. Equality, hash and text depend on that value alone, with a
 * constant 0 as a fixed second part. XOR with the hash of 0 leaves the value's own hash, so 7
 * hashes to 7 and prints as Pair{7 0}.
 */
package unnamed;

public final class PairKey {

    public final Integer value;

    public PairKey(Integer value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PairKey) {
            Integer zero = 0;
            if (((PairKey)obj).value.equals(this.value) && zero.equals(zero)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int valueHash = this.value.hashCode();
        Integer zero = 0;
        return valueHash ^ zero.hashCode();
    }

    @Override
    public final String toString() {
        Integer zero = 0;
        return "Pair{" + this.value + " " + zero + "}";
    }
}
