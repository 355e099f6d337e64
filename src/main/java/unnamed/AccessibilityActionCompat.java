/*
 * Defines a fixed table of accessibility actions. Each one pairs an integer id with a platform
 * AccessibilityNodeInfo.AccessibilityAction and, for some, a class describing the action's
 * arguments. Six instances are exposed as static fields, and the rest are built while the class
 * initializes. For ids that have a platform constant, the static block passes that constant only
 * when the running SDK level is high enough; otherwise it passes null and the constructor builds
 * an action from the bare id. Every field is final, so instances do not change after construction.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat clearFocusAction = new AccessibilityActionCompat(null, 2, null, null);
    public static final AccessibilityActionCompat clickAction = new AccessibilityActionCompat(null, 16, null, null);
    public static final AccessibilityActionCompat collapseAction = new AccessibilityActionCompat(null, 524288, null, null);
    public static final AccessibilityActionCompat dismissAction = new AccessibilityActionCompat(null, 1048576, null, null);
    public static final AccessibilityActionCompat expandAction = new AccessibilityActionCompat(null, 262144, null, null);
    public static final AccessibilityActionCompat focusAction = new AccessibilityActionCompat(null, 1, null, null);
    /**
     * Holds the platform action: either the one passed in or one created from the id. It is
     * declared as Object, but the constructor always stores an
     * AccessibilityNodeInfo.AccessibilityAction.
     */
    public final Object action;
    public final int id;
    public final GlobalConfig converter;
    /**
     * Argument class paired with the action, such as GranularityArguments or TextArguments; null
     * where the action takes no arguments in this table.
     */
    public final Class viewClass;

    static {
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        new AccessibilityActionCompat(null, 64, null, null);
        new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, GranularityArguments.class);
        new AccessibilityActionCompat(null, 512, null, GranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, null, HtmlElementArguments.class);
        new AccessibilityActionCompat(null, 2048, null, HtmlElementArguments.class);
        new AccessibilityActionCompat(null, 4096, null, null);
        new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SelectionArguments.class);
        new AccessibilityActionCompat(null, 2097152, null, TextArguments.class);
        // The SDK level is read once so every check below compares the same value. Each platform
        // constant is only touched when the level on its line is high enough, so older devices
        // never load it.
        int i = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, 16908342, null, null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, 16908343, null, ScrollPositionArguments.class);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, 16908344, null, null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, 16908345, null, null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, 16908346, null, null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, 16908347, null, null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, 16908348, null, null);
        new AccessibilityActionCompat(i >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, 16908349, null, ProgressArguments.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, 16908354, null, WindowMoveArguments.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, 16908356, null, null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, 16908357, null, null);
    }

    public AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction accessibilityAction, int i, GlobalConfig globalConfig, Class cls) {
        this.id = i;
        this.converter = globalConfig;
        // With no platform action given, one is made from the id with a null label. For example,
        // an id of 16 yields an action that carries only 16 and no description.
        if (accessibilityAction == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, null);
        } else {
            this.action = accessibilityAction;
        }
        this.viewClass = cls;
    }
}
