package unnamed;

import java.util.ArrayList;

/**
 * One group of the lottery list by region: a province title (empty for the nationwide group) and
 * its lotteries' latest results (LotteryResult), in the server's order.
 */
public final class ProvinceGroup {
    public String title;
    public ArrayList results;
}
