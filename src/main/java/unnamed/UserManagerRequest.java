/*
 * An ApiManager subtype that holds a reference to a UserManager.
 */
package unnamed;

import com.pelmebex.login.UserManager;

public final class UserManagerRequest extends ApiManager
{
    // Non-Static Fields

    public UserManager userManager;
}
