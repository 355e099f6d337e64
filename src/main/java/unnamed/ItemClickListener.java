package unnamed;

/**
 * Listener for taps on a VerticalScrolledListview row.
 */
public interface ItemClickListener {
}
