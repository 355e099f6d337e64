/*
 * RankListItem subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultRankListItem extends RankListItem {
}
