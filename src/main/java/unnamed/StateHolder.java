/*
 * Mutable record pairing two StateNode references with column, row and kind values.
 */
package unnamed;

public final class StateHolder {

    public int columnIndex;
    public int rowIndex;
    public StateNode first;
    public StateNode second;
    public byte kind;

}
