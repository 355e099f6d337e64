/*
 * Holds a model loader and a model cache, and passes the data fetcher, decoder, encoder and
 * transcoder lookups to fetcherSource. Those four getters ask fetcherSource on every call and keep
 * no result.
 */
package unnamed;

public final class LoaderBundle implements DataSource
{
	public final ObjectFactory loader;
	public final ModelCache modelCache;
	public final ComponentFactory fetcherSource;
	
	public LoaderBundle(ObjectFactory loader, ModelCache modelCache, ComponentFactory fetcherSource)
	{
		// Only the loader is checked here. A null loader is logged and then throws a
		// NullPointerException, so a constructed bundle always has a loader; modelCache and
		// fetcherSource are not checked.
		if (loader == null)
		{
			Logger2.error("ModelLoader must not be null");
			throw null;
		}
		this.loader = loader;
		this.modelCache = modelCache;
		this.fetcherSource = fetcherSource;
	}
	
	@Override
	public final Encoder getDataFetcher()
	{
		return fetcherSource.getDataFetcher();
	}
	
	@Override
	public final ModelCache getModelCache()
	{
		return modelCache;
	}
	
	@Override
	public final CodecSource getDecoder()
	{
		return fetcherSource.getDecoder();
	}
	
	@Override
	public final FrameFetcher getEncoder()
	{
		return fetcherSource.getEncoder();
	}
	
	@Override
	public final FrameFetcher getTranscoder()
	{
		return fetcherSource.getTranscoder();
	}
	
	@Override
	public final ObjectFactory getModelLoader()
	{
		return loader;
	}
}
