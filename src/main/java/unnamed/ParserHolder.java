/*
 * Holds one mutable ItemProvider reference in value, null until it is assigned.
 */
package unnamed;

public class ParserHolder {
    public ItemProvider value;
}
