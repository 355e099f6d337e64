/*
 * A CornerSize that returns one fixed size whatever bounds it is given, with equality and hashing
 * based on that size alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantCornerSize implements CornerSize {
    public final float size;

    public ConstantCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ConstantCornerSize)) {
            return false;
        } else {
            ConstantCornerSize that = (ConstantCornerSize)other;
            // Sizes are compared with float ==, not Float.compare.
            return this.size == that.size;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is Arrays.hashCode over the single boxed Float, which is 31 +
        // Float.hashCode(size).
        Object[] values = new Object[1];
        float value = this.size;
        Float boxed = Float.valueOf(value);
        values[0] = boxed;
        return Arrays.hashCode(values);
    }
}
