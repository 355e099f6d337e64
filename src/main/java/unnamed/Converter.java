/*
 * Converts one object to another; a conversion may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Converter {
    Object convert(Object value) throws IOException;
}
