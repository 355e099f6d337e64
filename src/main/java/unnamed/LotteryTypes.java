package unnamed;

/**
 * Lottery types shared by the draw screens: the types that have trend charts (the draw pages show
 * their trend button only for these), and the share platform a pending share goes to.
 */
public final class LotteryTypes {

    public static final LotteryType[] allTypes = new LotteryType[]{LotteryType.SHUANGSEQIU, LotteryType.DALETOU, LotteryType.FUCAI3D, LotteryType.QILECAI, LotteryType.PAILIE3, LotteryType.PAILIE5, LotteryType.QIXINGCAI};

    public static String pendingTag;
}
