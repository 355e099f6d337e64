package unnamed;

/**
 * Owner of a TabSwicher's pager, moved to the tapped tab.
 */
public interface TabSelectedListener {
}
