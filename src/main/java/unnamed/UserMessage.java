/*
 * Data holder for a user message: its type, text content, timestamp and attached user info.
 */
package unnamed;

import com.pelmebex.core.domain.UserInfo;

public class UserMessage {
    public int type;
    public String content;
    public long timestamp;
    public UserInfo userInfo;
}
