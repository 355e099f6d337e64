/*
 * Callback contract whose one method takes an integer code plus any number of arguments.
 */
package unnamed;

public interface ArgEventHandler {

	void dispatch(int code, Object... args);
}
