/*
 * Base Observable that holds the wrapped source Observable in a final field, set once at
 * construction.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class AbstractObservableWithUpstream extends Observable
{

	public final Observable delegate;

	public AbstractObservableWithUpstream(Observable observable)
	{
		delegate = observable;
	}
}
