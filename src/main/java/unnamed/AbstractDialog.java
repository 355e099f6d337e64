/*
 * Empty abstract subtype of BaseTarget that adds no members or behavior.
 */
package unnamed;

public abstract class AbstractDialog extends BaseTarget {
}
