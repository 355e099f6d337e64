package unnamed;

/**
 * One master of a rank landing list (Queue2).
 */
public final class RankItem {
}
