package unnamed;

/**
 * The lotteries whose trend charts the app offers, by trend key: the saved-numbers dialog shows its
 * trend entry only for a lottery listed here (the same lotteries the trend-chart list screen shows).
 */
public final class TrendLotteries {
    public static final String[] keys = {
            "shuangseqiu", "daletou", "fucai3d", "qilecai", "pailie3", "pailie5", "n7xingcai", "huadong_fucai15x5", "huadong_dongfang6jia1"
    };
}
