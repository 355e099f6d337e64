package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {
   /**
    * Decodes with the platform default charset. Every line, including the last, ends in "\r\n"; an
    * empty file gives "".
    */
   public static String readText(File file) throws IOException {
      FileInputStream stream = new FileInputStream(file);
      try {
         StringBuffer buffer = new StringBuffer();
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
         try {
            while(true) {
               String line = reader.readLine();
               if (line == null) {
                  break;
               }

               buffer.append(line);
               buffer.append("\r\n");
            }
         } finally {
            // Closing the reader also closes stream. The second close in the outer finally has no
            // further effect.
            reader.close();
         }
         return buffer.toString();
      } finally {
         stream.close();
      }
   }

   public static void writeText(final File file, final String text) throws IOException {
      OutputStream stream = null;

      try {
         stream = new DataOutputStream(new FileOutputStream(file));
         // Encodes with the default charset. Errors while opening or writing are printed and then
         // thrown to the caller, as is a failing close().
         stream.write(text.getBytes());
      } catch (Exception e) {
         e.printStackTrace();
         if (e instanceof IOException) {
            throw (IOException) e;
         }
         throw new RuntimeException(e);
      } finally {
         if (stream != null) {
            stream.close();
         }

      }
   }

   /**
    * Deletes everything under the folder at path, and the folder itself when deleteSelf is set. A
    * path that is missing or not a folder is left alone.
    */
   public static void deleteDirectory(String path, boolean deleteSelf) {
      File dir = new File(path);
      if (!dir.isDirectory()) {
         return;
      }
      File[] children = dir.listFiles();
      if (children != null) {
         for (File child : children) {
            if (child.isDirectory()) {
               deleteDirectory(child.getAbsolutePath(), true);
            } else {
               child.delete();
            }
         }
      }
      if (deleteSelf) {
         dir.delete();
      }
   }
}
