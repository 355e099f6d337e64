package unnamed;

import com.pelmebex.core.domain.UserInfo;

/**
 * Plain data holder for one user's entry: the user plus a remark, tag, rate and count.
 */
public class UserRecord {
    public String remark;
    public float rate;
    public int count;
    public UserInfo user;
    public String tag;
}
