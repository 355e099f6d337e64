/*
 * Contract for writing a value to a buffered stream, reporting success, and naming itself by an
 * id.
 */
package unnamed;

import java.io.BufferedOutputStream;

public interface Encoder {
    boolean encode(Object value, BufferedOutputStream os);

    String getId();
}
