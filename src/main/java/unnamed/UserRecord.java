package unnamed;

import com.pelmebex.core.domain.UserInfo;

/**
 * One master of a prediction rank list: the user, hit rate, rank, recent record and hits in a row.
 */
public class UserRecord {
    public String nInM;
    public float hitRate;
    public int rank;
    public UserInfo user;
    public String evenIn;
}
