/*
 * Concrete BaseExecutor with no members of its own; it only inherits.
 */
package unnamed;

public final class SharedState extends BaseExecutor {
}
