package unnamed;

/** A tab of the home lottery list: its title and the category key it shows ("quanguo", "gaopin" ...). */
public class LotteryTab {
    public final String title;
    public final String key;

    public LotteryTab(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
