package unnamed;

/**
 * One master of a rank landing list (RankItemList).
 */
public final class RankItem {
}
