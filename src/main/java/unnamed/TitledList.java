/*
 * Mutable holder pairing a title with an untyped list of items, with no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class TitledList {
    public String title;
    public ArrayList items;
}
