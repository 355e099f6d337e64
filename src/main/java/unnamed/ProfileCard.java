/*
 * Plain data holder for a profile card: avatar URL, level, title, subtitle, score and the UserInfo
 * behind it, all public and left unset by the constructor.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

public class ProfileCard {
    public String avatarUrl;
    public int level;
    public String title;
    public String subtitle;
    public int score;
    public UserInfo user;

    public ProfileCard() {
    }

}
