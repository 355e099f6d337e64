package unnamed;

/**
 * One reward given to a master, as TypedCallback kind 4 reads the reward list: the giver's name
 * and icon, the amount, the state, the message and the create time; id pages the list.
 */
public final class RewardRecord {
    public int id;
    public String name;
    public String icon;
    public int amount;
    public int state;
    public long createTime;
    public String msg;
}
