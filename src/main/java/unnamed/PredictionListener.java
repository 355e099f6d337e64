/*
 * Joins PredictionBaseListener and Disposable2 into one type and adds no members.
 */
package unnamed;

public interface PredictionListener extends PredictionBaseListener, Disposable2 {
}
