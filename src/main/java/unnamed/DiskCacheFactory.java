/*
 * Hands out the process-wide disk cache store, built on first use from the provider's directory
 * and the byte limit given at construction. It returns null when there is no usable directory.
 */
package unnamed;

import java.io.File;

public abstract class DiskCacheFactory {
	public final int diskCacheSize;
	public final FileSource cacheDirectoryProvider;

	public DiskCacheFactory(FileSource cacheDirectoryProvider, int diskCacheSizeBytes) {
		this.diskCacheSize = diskCacheSizeBytes;
		this.cacheDirectoryProvider = cacheDirectoryProvider;
	}

	public final DiskCacheStore createDiskCache() {
		File file = cacheDirectoryProvider.getFile();
		// mkdirs is false for a directory that already exists, so the second test is what accepts
		// one already present.
		if ((file != null) && ((file.mkdirs()) || ((file.exists()) && (file.isDirectory())))) {
			int size = this.diskCacheSize;
			DiskCacheStore store;
			// one shared store for the whole process
			synchronized (DiskCacheStore.class) {
				store = DiskCacheStore.instance;
				if (store == null) {
					store = new DiskCacheStore(file, size);
					DiskCacheStore.instance = store;
				}
			}
			return store;
		}
		return null;
	}
}
