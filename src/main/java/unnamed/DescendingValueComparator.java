package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their numeric value, largest first. */
public final class DescendingValueComparator implements Comparator<Object> {
  @Override
  public final int compare(Object lhs, Object rhs) {
    Map.Entry entry = (Map.Entry) lhs;
    Map.Entry entry2 = (Map.Entry) rhs;
    // Subtracting the first value from the second puts larger values first: for 3 and 7 the result
    // is 4, so 7 sorts before 3.
    return ((Number) entry2.getValue()).intValue() - (((Number) entry.getValue()).intValue());
  }
}
