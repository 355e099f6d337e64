/*
 * Resolves content URIs to files beneath named root directories, refusing any result that escapes
 * its root.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class RootedPathStrategy implements PathStrategy {
    /**
     * Maps tag strings to root directories; a URI whose tag is absent here yields null.
     */
    public final HashMap roots = new HashMap();

    public RootedPathStrategy(String authority) {
        this.authority = authority;
    }

    public final String authority;


    /**
     * Resolves a URI of the form /root-tag/relative-path to a file inside the configured root.
     */
    public final File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        // For "/files/a/b.txt" the split index is 6, giving tag "files" and relative path
        // "a/b.txt"; a path with no second slash makes substring throw.
        int splitIndex = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, splitIndex));
        path = Uri.decode(path.substring(splitIndex + 1));
        File root;
        if ((root = (File) this.roots.get(tag)) != null) {
            File file = new File(root, path);

            try {
                // Canonicalising resolves ".." segments and symlinks so the containment check
                // compares the real location; if it fails, null is returned.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                Logger2.report(file, "Failed to resolve canonical path for ");
                return null;
            }

            String rootPath = root.getPath();
            // The trailing separator stops root "/data/app" from accepting "/data/apple/x";
            // "../etc" under that root canonicalises to "/data/etc" and throws SecurityException.
            String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            if (!file.getPath().equals(rootPath) && !file.getPath().startsWith(rootPrefix)) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            } else {
                return file;
            }
        } else {
            Logger2.report(uri, "Unable to find configured root for ");
            return null;
        }
    }
}
