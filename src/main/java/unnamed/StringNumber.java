/*
 * A Number that keeps its original text and parses that text again on every conversion. Equality
 * and the hash code follow the string only, so "1" and "1.0" are unequal even though they are
 * numerically the same.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    /**
     * Tries int first, then long cast down to its low 32 bits, then BigDecimal. For example,
     * "4294967297" gives 1 and "3.9" gives 3. Text that BigDecimal cannot parse throws
     * NumberFormatException.
     */
    @Override
    public final int intValue() {
        final String value = this.value;
        try {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException ex) {
            final long long1;
            try {
                long1 = Long.parseLong(value);
            }
            catch (NumberFormatException ex2) {
                return new BigDecimal(value).intValue();
            }
            return (int)long1;
        }
    }

    @Override
    public final long longValue() {
        final String value = this.value;
        try {
            return Long.parseLong(value);
        }
        catch (NumberFormatException ex) {
            // The BigDecimal fallback handles decimal and exponent forms, truncating toward zero:
            // "2.5" gives 2.
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof StringNumber) {
            final String otherValue = ((StringNumber)o).value;
            final String ownValue = this.value;
            if (ownValue == otherValue || ownValue.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
