package unnamed;

import com.pelmebex.core.domain.UserInfo;

/**
 * Plain data holder: the ints default to 0 and the strings to null until filled.
 */
public class BuyRecord
{
    public String userId;
    public UserInfo userInfo;
    public String issue;
    public String result;
    public String lotteryKey;
    public String keyName;
    public int isUnwin;
    public int id;
}
