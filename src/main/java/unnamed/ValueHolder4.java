/*
 * Plain mutable record: enabled flag, float range, object value, index.
 */
package unnamed;

public final class ValueHolder4 {
    public boolean enabled;
    public float startValue;
    public float endValue;
    public Object value;
    public int index;
}
