package unnamed;

/**
 * Marks the owner of a CirclePhoneLayout that is told when the layout's waiting animation has run
 * its course: the layout's task (WheelRunnable kind 4) then shows that owner's results or, if
 * they have not arrived, keeps the animation and says so.
 */
public interface AnimationCompleteListener {
}
