/*
 * Plain holder pairing a user's info with their profile; both fields start null.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;

public final class UserBundle {
    public UserInfo userInfo;
    /**
     * 用户配置
     */
    public UserProfile userProfile;
}
