/*
 * Abstract callback that receives a single ResultCallback5 through onResult; subclasses decide
 * what to do with it.
 */
package unnamed;

public abstract class ResultCallback4 {
    public abstract void onResult(ResultCallback5 result);
}
