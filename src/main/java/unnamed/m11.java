/*
 * Extends t70 with a getSavedStateRegistry method that returns a FragmentSaveState.
 */
package unnamed;

public interface m11 extends t70 {
    FragmentSaveState getSavedStateRegistry();
}
