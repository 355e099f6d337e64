/*
 * Contract for an object that reports its state array, reacts to a new state array by returning a
 * boolean, and can jump straight to its current state.
 */
package unnamed;

public interface DrawableState {
    int[] getState();

    boolean onStateChange(int[] state);

    void jumpToCurrentState();
}
