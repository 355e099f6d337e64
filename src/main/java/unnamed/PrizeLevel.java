package unnamed;

/** A prize level of a draw: its name ("一等奖") and the field that holds its winners ("win1"). */
public class PrizeLevel {
    public final String name;
    public final String key;

    public PrizeLevel(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
