package unnamed;

/**
 * Model side of the current-forecast page's presenter; the page only checks that it is there
 * before asking for previous predictions, and reads nothing from it.
 */
public final class PreviousPredictModel {
}
