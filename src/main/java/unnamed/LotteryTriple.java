/*
 * Immutable value made of a label and two Float values. Equality, hashing and the text form each
 * use all three fields. equals and hashCode dereference every field, so a triple with a null field
 * throws NullPointerException when it is compared or hashed.
 */
package unnamed;

import java.io.Serializable;

public final class LotteryTriple implements Serializable {
    public final Float firstValue;
    public final String label;
    public final Float secondValue;

    public LotteryTriple(String label, Float first, Float second) {
        this.label = label;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryTriple)) {
            return false;
        }
        LotteryTriple other = (LotteryTriple) obj;
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
        return this.label.equals(other.label) &&
               this.firstValue.equals(other.firstValue) &&
               this.secondValue.equals(other.secondValue);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix: the label's hash, then times 31 plus first, then times
        // 31 plus second. It covers the same fields that equals compares.
        int result = this.label.hashCode();
        int multiplier = 31;
        result = result * multiplier + this.firstValue.hashCode();
        result = result * multiplier + this.secondValue.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // The output looks like "(a, 1.0, 2.5)", and a null Float prints as "null".
        sb.append("" + this.label);
        String comma = ", ";
        sb.append(comma);
        Float first = this.firstValue;
        sb.append(first);
        sb.append(comma);
        Float second = this.secondValue;
        sb.append(second);
        sb.append(")");
        return sb.toString();
    }
}
