/*
 * Immutable WildcardType holding one upper bound and at most one lower bound, checked in the
 * constructor. A lower bound forces the upper bound to be Object, giving "? super X"; otherwise
 * the upper bound gives "? extends X", or "?" for Object. equals accepts any WildcardType through
 * ErrorReporter.typesEqual.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl2 implements WildcardType {
    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl2(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            ArgumentChecks.throwIllegalArgument();
            // If the helper ever returns, throw null raises a NullPointerException, so
            // construction never continues past a failed check.
            throw null;
        }
        if (upperBounds.length != 1) {
            ArgumentChecks.throwIllegalArgument();
            throw null;
        }

        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            ErrorReporter.checkType(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                ArgumentChecks.throwIllegalArgument();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            Objects.requireNonNull(upperBounds[0]);
            ErrorReporter.checkType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[] {upperBound};
    }

    @Override
    public final Type[] getLowerBounds() {
        // With no lower bound, the shared EMPTY_TYPES array is returned rather than a new one.
        return lowerBound != null ? new Type[] {lowerBound} : ErrorReporter.EMPTY_TYPES;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && ErrorReporter.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final int hashCode() {
        // A missing lower bound hashes as 1, so "?" hashes to 1 ^ (31 + Object.class.hashCode()).
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
    }

    @Override
    public final String toString() {
        if (lowerBound != null) {
            return "? super " + ErrorReporter.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + ErrorReporter.typeToString(upperBound);
        }
    }
}
