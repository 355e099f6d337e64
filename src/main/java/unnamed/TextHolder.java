package unnamed;

import java.io.Serializable;

/**
 * Serializable wrapper for one string. toString gives "null" when value is null.
 */
public final class TextHolder implements Serializable {
    public String value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
