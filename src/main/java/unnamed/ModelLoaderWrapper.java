package unnamed;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;

/**
 * Either reuses a cached equal GlideUrl model, or wraps a URL into a GlideUrl
 * and hands it to the delegate factory.
 */
public final class ModelLoaderWrapper implements ObjectFactory {
	public final Object delegate;

	public final byte kind;

	/**
	 * @param delegate　转换执行策略.
	 */
	public ModelLoaderWrapper(Object delegate, byte kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final DataFetcher2 create(int i0, int i1, Object in) {
		switch (kind) {
			default :
				return ((ObjectFactory) delegate).create(i0, i1, new GlideUrl((URL) in));
			case 0 :
				GlideUrl glideUrl = (GlideUrl) in;
				final MultiModeCallback cast = (MultiModeCallback) delegate;
				final ResultPool cache = (ResultPool) cast.delegate;
				final ArrayDeque keyPool = ModelKey.keyPool;
				ModelKey key = (ModelKey) keyPool.poll();
				if (key == null) {
					key = new ModelKey();
				}
				key.model = glideUrl;
				key.width = 0;
				key.height = 0;
				// Avoid converting repeated input models.
				final GlideUrl cached = (GlideUrl) ((LinkedHashMap) cache.map).get(key);
				keyPool.offer(key);
				if (cached == null) {
					ModelKey newKey = (ModelKey) keyPool.poll();
					if (newKey == null) {
						newKey = new ModelKey();
					}
					newKey.model = glideUrl;
					newKey.width = 0;
					newKey.height = 0;
					cache.put2(newKey, glideUrl);
				} else {
					glideUrl = cached;
				}
				return new UrlDataFetcher(glideUrl);
		}
	}
}
