package unnamed;

/**
 * One lottery's latest issue on the live-draw screen: region ("全国" or a province), issue, lottery
 * code, the drawn numbers (empty before the draw), the draw time and whether it is picked for
 * sharing.
 */
public class LotteryIssueItem {
    public String region;
    public String issue;
    public String code;
    public String openCode;
    public long openTime;
    public String extra;
    public boolean selected;

    public LotteryIssueItem(String region, String issue, String code, String openCode, long openTime) {
        this.region = region;
        this.issue = issue;
        this.code = code;
        this.openCode = openCode;
        this.openTime = openTime;
    }
}
