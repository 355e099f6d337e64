/*
 * Bases equality and hash code only on the wrapped BalancedTreeMap, so two ValueMaps with equal
 * maps compare equal.
 */
package unnamed;

public final class ValueMap extends BaseList {
    public final BalancedTreeMap map = new BalancedTreeMap();

    public ValueMap() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ValueMap) && ((ValueMap) obj).map.equals(this.map));
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

}
