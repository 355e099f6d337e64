package unnamed;

/** A prize level of a draw: its name ("一等奖") and the field that holds its winners ("win1"). */
public class LotteryItem2 {
    public final String name;
    public final String key;

    public LotteryItem2(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
