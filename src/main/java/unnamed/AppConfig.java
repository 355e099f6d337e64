package unnamed;

/**
 * Choices of this build of the app: web pages show the app's default page header
 * (fragment_webview_default_header) in place of their own bar when useDefaultHeader is set.
 */
public final class AppConfig {
    public static boolean useDefaultHeader;

    private AppConfig() {
    }
}
