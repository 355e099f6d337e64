/*
 * Plain holder for three strings, all null until assigned.
 */
package unnamed;

public final class StringTriple {
    public String first;
    public String second;
    public String third;
}
