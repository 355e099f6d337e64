package unnamed;

/**
 * One row of the cash income or withdrawal list: id (the next page's max_id), state (negative
 * failed, zero in progress, positive done), name, amount and create time.
 */
public final class WithdrawRecord {
    public int id;
    public int state;
    public String name = "";
    public String amount = "";
    public long createTime;
}
