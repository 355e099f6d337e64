/*
 * Holds a fixed name and an item list that starts null.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public ArrayList items;
    public final String name;

    public NamedList(String name) {
        this.name = name;
    }
}
