/*
 * Serializable mutable long whose toString prints the bare number, so 42 gives "42".
 */
package unnamed;

import java.io.Serializable;

public final class LongWrapper implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
