package unnamed;

import java.io.Serializable;

/**
 * The last row of a list that has no further pages; the list shows its text.
 */
public final class FooterItem implements Serializable {
    public final String text = "没有更多了";
}
