/*
 * Receives one int index when a selection is made.
 */
package unnamed;

public interface SelectionCallback {
    public void onIndexSelected(int index);
}
