/*
 * Contract for an operation that can be cancelled and cloned, with clone narrowed to return
 * Cancelable.
 */
package unnamed;

public interface Cancelable extends Cloneable {
	void cancel();

	Cancelable clone();
}
