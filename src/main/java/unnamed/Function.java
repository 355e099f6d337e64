/*
 * Single-method transform from one object to another that may throw InterruptedException.
 */
package unnamed;

public interface Function
{

	Object apply(Object obj) throws InterruptedException;
}
