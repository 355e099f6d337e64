/*
 * Holds a fixed set of named integer values as static fields on a class that is never
 * instantiated, so other code reads them by name.
 */
package androidx.fragment;

public final class R$drawable {
    /**
     * These fields are not final, so they are not compile-time constants and can be reassigned at
     * run time.
     */
    public static int notification_action_background = 0x7f08022f;
    public static int notification_bg = 0x7f080230;
    public static int notification_bg_low = 0x7f080231;
    public static int notification_bg_low_normal = 0x7f080232;
    public static int notification_bg_low_pressed = 0x7f080233;
    public static int notification_bg_normal = 0x7f080234;
    public static int notification_bg_normal_pressed = 0x7f080235;
    public static int notification_icon_background = 0x7f080236;
    public static int notification_template_icon_bg = 0x7f080237;
    public static int notification_template_icon_low_bg = 0x7f080238;
    public static int notification_tile_bg = 0x7f080239;
    public static int notify_panel_notification_icon_bg = 0x7f08023a;

    /**
     * Private so no instance can be made outside the class.
     */
    private R$drawable() {
    }
}
