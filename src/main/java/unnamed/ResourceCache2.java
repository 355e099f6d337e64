/*
 * Cache contract keyed by HashableKey: store a MultiTypeHandler, fetch its File, or delete it.
 */
package unnamed;

import java.io.File;

public interface ResourceCache2 {
    void delete(HashableKey hashableKey);

    File getFile(HashableKey hashableKey);

    void store(HashableKey hashableKey, MultiTypeHandler multiTypeHandler);
}
