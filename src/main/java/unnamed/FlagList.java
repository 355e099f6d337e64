/*
 * Holds a mutable item list beside an enabled flag that starts true.
 */
package unnamed;

import java.util.ArrayList;

public class FlagList {
    public boolean enabled = true;
    public final ArrayList items = new ArrayList();
}
