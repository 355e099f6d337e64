/*
 * Subscribes upstream through a wrapper that carries a fresh executor from source and the stored
 * position; ObjectFilter subscribers get a FlowableMapSubscriber and any other subscriber gets an
 * ObserveOnSubscriber.
 */
package unnamed;

public final class AddElementTask extends OperatorBase
{
	public final RequestSource source;
	public final int position;
	
	public AddElementTask(Publisher publisher, RequestSource source, int position)
	{
		super(publisher);
		this.source = source;
		this.position = position;
	}
	
	@Override
	public final void onDispatch(Subscriber subscriber)
	{
		// createExecutor runs on each dispatch, so two subscriptions never share one executor.
		TimedExecutor executor = source.createExecutor();
		if (subscriber instanceof ObjectFilter)
		{
			upstream.subscribe(new FlowableMapSubscriber((ObjectFilter) subscriber, executor, position));
		}
		else
		{
			upstream.subscribe(new ObserveOnSubscriber(subscriber, executor, position));
		}
	}
}
