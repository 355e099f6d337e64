/*
 * Builds a Glide model loader chosen by kind. Kinds 0 to 3 build ParcelFileDescriptor loaders and
 * kinds 5 to 8 build InputStream loaders. Kind 4 builds a SimpleLoader without consulting the
 * factory, and any other value falls to a ModelLoaderWrapper. Each of the other loaders wraps a
 * loader fetched from the GenericLoaderFactory.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorFileLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorResourceLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorStringLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorUriLoader;
import com.bumptech.glide.load.model.stream.StreamFileLoader;
import com.bumptech.glide.load.model.stream.StreamResourceLoader;
import com.bumptech.glide.load.model.stream.StreamStringLoader;
import com.bumptech.glide.load.model.stream.StreamUriLoader;

import java.io.InputStream;

public final class TypedLoaderFactory implements LoaderFactoryBuilder
{
	public final byte kind;
	
	public TypedLoaderFactory(byte kind)
	{
		this.kind = kind;
	}
	
	@Override
	public final ObjectFactory build(Context context, GenericLoaderFactory factory)
	{
		switch (kind) {
			case 0:
				// Kinds 0 to 2 and 5 to 7 request a Uri-keyed loader from the factory.
				return new FileDescriptorFileLoader(factory.a(Uri.class, ParcelFileDescriptor.class), (byte) 0);
			case 1:
				return new FileDescriptorResourceLoader(context, factory.a(Uri.class, ParcelFileDescriptor.class), (byte) 0);
			case 2:
				return new FileDescriptorStringLoader(factory.a(Uri.class, ParcelFileDescriptor.class), (byte) 1);
			case 3:
				// Kinds 3 and 8, and the default, request a GlideUrl-keyed loader instead of a
				// Uri-keyed one.
				return new FileDescriptorUriLoader(context, factory.a(GlideUrl.class, ParcelFileDescriptor.class), (byte) 1);
			case 4:
				// This is the only kind that does not use the factory argument.
				return new SimpleLoader((byte) 2);
			case 5:
				return new StreamFileLoader(factory.a(Uri.class, InputStream.class), (byte) 0);
			case 6:
				return new StreamResourceLoader(context, factory.a(Uri.class, InputStream.class), (byte) 0);
			case 7:
				return new StreamStringLoader(factory.a(Uri.class, InputStream.class), (byte) 1);
			case 8:
				return new StreamUriLoader(context, factory.a(GlideUrl.class, InputStream.class), (byte) 1);
			// Kind 9, and any byte not matched above, ends here.
			default:
				return new ModelLoaderWrapper(factory.a(GlideUrl.class, InputStream.class), (byte) 1);
		}
	}
}
