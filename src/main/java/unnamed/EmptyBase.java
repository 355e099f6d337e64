/*
 * Concrete, final subclass of SimpleBase that adds no members.
 */
package unnamed;

public final class EmptyBase extends SimpleBase {
}
