package unnamed;

/**
 * Lottery types shared by the draw screens: the types that have trend charts (the draw pages show
 * their trend button only for these; the pick and history pages read indexes 0 to 12), and the
 * share platform a pending share goes to. They are the national number lotteries and the two local
 * ones of the trend-chart list.
 */
public final class LotteryTypes {

    public static final LotteryType[] allTypes = new LotteryType[]{LotteryType.SHUANGSEQIU, LotteryType.DALETOU, LotteryType.FUCAI3D, LotteryType.QILECAI, LotteryType.PAILIE3, LotteryType.PAILIE5, LotteryType.QIXINGCAI,
            LotteryType.XINQIXINGCAI, LotteryType.JINUO, LotteryType.FUCAI3DSHIJIHAO, LotteryType.XIN3D, LotteryType.FUCAI15XUAN5, LotteryType.DONGFANG6JIA1};

    public static String pendingTag;
}
