package unnamed;

import io.reactivex.Observable;

/**
 * Base for observables that wrap another; delegate is fixed at construction.
 */
public abstract class ForwardingWrapper2 extends Observable
{

	public final Observable delegate;

	public ForwardingWrapper2(Observable observable)
	{
		delegate = observable;
	}
}
