/*
 * Serializable class with no state and only a public no-argument constructor.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {

    public SerializableMarker() {
    }
}
