/*
 * Plain holder pairing a boolean with a long value; it has no behaviour.
 */
package unnamed;

public final class ExpiringFlag {
    public boolean enabled;
    public long lastUpdated;
}
