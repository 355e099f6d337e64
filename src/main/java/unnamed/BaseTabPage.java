/*
 * Abstract subclass of RecommendLike that adds no members of its own.
 */
package unnamed;

public abstract class BaseTabPage extends RecommendLike {}
