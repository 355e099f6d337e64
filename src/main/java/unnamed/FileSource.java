/*
 * Single-method interface for anything that can return a File.
 */
package unnamed;

import java.io.File;

public interface FileSource {
  File getFile();
}
