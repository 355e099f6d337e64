package unnamed;

/**
 * One cash-out record as the detail page shows it.
 */
public final class WithdrawDetail {
    public String amount = "";
    public long createTime;
    public int cashState;
    public String accountName = "";
    public String msg = "";
    public String orderNumber = "";
    public String fee = "";
    public String realAmount = "";
}
