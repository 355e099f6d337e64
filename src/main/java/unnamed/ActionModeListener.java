/*
 * Callbacks for a host that is told when a support action mode starts or finishes, or asked to
 * create one.
 */
package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeBase mode);

    void onSupportActionModeStarted(ActionModeBase mode);

    ActionModeBase onWindowStartingSupportActionMode(MenuActionListener callback);
}
