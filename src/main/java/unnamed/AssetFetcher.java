/*
 * Opens an asset from an AssetManager in one of two forms, chosen by the type byte: type 0 gives a
 * ParcelFileDescriptor through openFd, and any other value gives an InputStream. close must
 * receive the object that openAsset produced.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends BaseAssetFetcher {
  /**
   * Set only at construction, so openAsset and close pick the same branch and the cast in close
   * matches what was opened.
   */
  public final byte type;

  public AssetFetcher(AssetManager assetManager, String assetPath, byte type) {
    super(assetManager, assetPath);
    this.type = type;
  }

  @Override
  
  public Object openAsset(AssetManager assetManager, String path)
      throws IOException {
    switch (type){
    case 0:
      return assetManager.openFd(path).getParcelFileDescriptor();
    default:
      return assetManager.open(path);
    }
  }

  @Override
  public void close(Object data) throws IOException {
    switch (type){
      case 0:
        ((ParcelFileDescriptor) data).close();
        break;
      default:
        ((InputStream) data).close();
        break;
    }
  }
}
