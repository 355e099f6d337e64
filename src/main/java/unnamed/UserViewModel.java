/*
 * An ApiManager that adds a UserManager field, null until something assigns it.
 */
package unnamed;

import com.pelmebex.login.UserManager;

public final class UserViewModel extends ApiManager {

    public UserManager userManager;

}
