/*
 * Adds no bytes to a disk-cache digest and is shared as a single instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements HashableKey {

	public static final EmptySignature INSTANCE;

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
	}

	static {
		EmptySignature signature = new EmptySignature();
		INSTANCE = signature;
	}
}
