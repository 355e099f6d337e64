/*
 * Serializable share settings with an empty title and summary, and a tag list that starts with
 * three tags.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SocialConfig implements Serializable {
    public String summary = "";
    public String title = "";
    public final ArrayList tags = new ArrayList(java.util.Arrays.asList("social", "news", "socialmodel"));
}
