/*
 * Holds a raw list of items with a start and an end time, both zero at first.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedItemList {
    public final ArrayList items = new ArrayList<>();
    public long startTime = 0;
    public long endTime = 0;
}
