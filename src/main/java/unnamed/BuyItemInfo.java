package unnamed;

import java.util.ArrayList;

/**
 * One co-purchase (合买) offer of a shop and, for the signed-in user, their order in it; filled by
 * CommonUtils.parseShopInfo from the server's JSON.
 */
public final class BuyItemInfo {
    public Long id;
    public Integer orderId;
    public String shopName;
    public String shopIcon;
    public String shopWeixin;
    public String description;
    public Long createTime;
    /** 0 on sale, 1 sold out waiting for the draw, 2 drawn. */
    public int state;
    public int remainCount;
    public Double unitPrice;
    public Double totalSellPrice;
    public Double totalCoPurPrice;
    public double awardPrice;
    public Integer orderState;
    public int buyCount;
    public String withdrawCashCode;
    public Double withdrawCashPrice;
    public ArrayList<String> lotteryTickets;
}
