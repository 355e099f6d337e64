/*
 * Plain mutable holder of a label with selected and expanded flags.
 */
package unnamed;

public class ItemState {

    public String label;
    public boolean selected;

    public boolean expanded;

}
