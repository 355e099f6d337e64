/*
 * Mutable holder of a start value, an end value, a kind, a flag and an object.
 */
package unnamed;

public final class ValueHolder {
    public float endValue;
    public boolean enabled;
    public int kind;
    public float startValue;
    public Object value;
}
