package unnamed;

/**
 * One tab of the week/month rank page: its title and the rank type (1 week, 2 month) its page asks for.
 */
public final class RankTabInfo {
    public final String name;
    public final byte type;

    public RankTabInfo(String name, int type) {
        this.name = name;
        this.type = (byte) type;
    }
}
