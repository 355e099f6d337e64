package unnamed;

import java.util.ArrayList;

/** One page of a lottery's draw history: the page number (0 on the last page) and its draws. */
public class EntryPage {
    public int current;
    public final ArrayList entries = new ArrayList();
}
