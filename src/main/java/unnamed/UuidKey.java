/*
 * A key that gets a random UUID when built; equals and hashCode compare only that UUID.
 * updateDigest always throws UnsupportedOperationException.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.UUID;

public final class UuidKey implements HashableKey {
    public final UUID uuid = UUID.randomUUID();

    @Override
    public final void updateDigest(MessageDigest sink) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UuidKey && ((UuidKey) obj).uuid.equals(uuid);
    }

    @Override
    public final int hashCode() {
        return uuid.hashCode();
    }
}
