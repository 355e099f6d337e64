package unnamed;

/**
 * Told by a TabStrip which tab the user picked; requestFocus is true for a tap on the tab itself.
 */
public interface OnTabSelectedListener {
    void selectPage(int position, boolean requestFocus);
}
