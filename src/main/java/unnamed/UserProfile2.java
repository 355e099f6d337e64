package unnamed;

import com.pelmebex.core.domain.UserInfo;

/**
 * Plain data holder: the counts default to 0 and the strings to null until filled.
 */
public class UserProfile2
{
    public String userId;
    public UserInfo userInfo;
    public String avatarUrl;
    public String time;
    public String title;
    public String content;
    public int likeCount;
    public int commentCount;
}
