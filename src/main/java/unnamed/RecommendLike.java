package unnamed;

/** Base of the tab pages (BaseTabPage). */
public abstract class RecommendLike {
}
