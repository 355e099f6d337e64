/*
 * Turns a File, or a path or URI string, into a Uri and hands it to the wrapped rh0; kind 0
 * expects a File.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public abstract class UriResolvingLoader implements rh0 {
    public final byte kind;
    public final rh0 loader;

    public UriResolvingLoader(rh0 loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final vj a(int width, int height, Object model) {
        switch (this.kind) {
            case 0:
                return this.loader.a(width, height, Uri.fromFile((File) model));
            default:
                String str = (String) model;
                // An empty or null string yields null without calling the loader.
                if (TextUtils.isEmpty(str)) {
                    return null;
                }
                // Absolute paths become file Uris and other strings are parsed; a result with no
                // scheme, e.g. images/a.png, falls back to a file Uri.
                Uri parse = str.startsWith("/") ? Uri.fromFile(new File(str)) : Uri.parse(str);
                if (parse.getScheme() == null) {
                    parse = Uri.fromFile(new File(str));
                }
                return this.loader.a(width, height, parse);
        }
    }
}
