package unnamed;

/**
 * One master of a rank landing list (RankItemList).
 */
public final class RankItem {
    public String name;
    public String icon;
    /** "prior" only: the master's message. */
    public String message;
    /** "latest" only: how long ago, as TimeFormatUtils.formatDuration gives it; null without a time. */
    public String time;
}
