package unnamed;

import java.io.Serializable;

/**
 * Serializable wrapper for one string. toString gives "null" when value is null.
 * Holds one string, either set after construction or given at construction.
 */
public final class TextHolder implements Serializable {
    public String value;

    public TextHolder() {
    }

    public TextHolder(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
