/*
 * Uploads a list of local image files with the Qiniu UploadManager under a single token. The
 * constructor derives one storage key per path from the current date, the file's MD5 and its image
 * type. run() reads each file into memory and puts it under the key at the same index, passing a
 * TypedDelegate bound to this task as the completion handler. uploadFiles must keep its order and
 * size between construction and run(), because keys are matched by index.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelmebex.common.DoubleBallApplication;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Upload keys are built in the constructor, one per path at the same index. run() pairs each file
 * with fileKeys.get(i).
 */
public final class ImageUploadTask implements Runnable {
    public final PostDraft publisher;
    /**
     * uploadFiles holds path strings; keys are computed eagerly here, so every file is hashed and
     * its header decoded on the constructing thread.
     */
    public ImageUploadTask(PostDraft publisher, String token, ArrayList uploadFiles) {

        this.publisher = publisher;
        this.fileKeys = new ArrayList();
        Configuration configuration = new Configuration.Builder().build();
        this.uploadManager = new UploadManager(configuration);
        this.uploadedUrls = new ArrayList();
        this.urlBuffer = new StringBuffer();
        this.failed = false;
        this.token = token;
        this.uploadFiles = uploadFiles;

        for (int index = 0; index < this.uploadFiles.size(); ++index) {
            String path = (String) this.uploadFiles.get(index);
            // The date prefix is formatted once per file, so files in one batch can get different
            // prefixes if the day changes during the loop.
            String date = new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(System.currentTimeMillis()));
            File file = new File(path);
            if (file.isFile()) {
                file.length();
            }

            // Keys have the shape yyyyMMdd/<md5>.<ext><millis>, with the millisecond timestamp
            // appended directly after the extension and no separator.
            StringBuilder key = new StringBuilder().append(date).append("/");
            String md5 = null;
            // The labeled block lets a read failure skip the hex conversion. md5 then stays null,
            // as it also does for a path that is not a regular file, and StringBuilder writes the
            // text null into the key's hash part.
            md5Block: {
                if (file.isFile()) {
                    byte[] buffer = new byte[1024];
                    MessageDigest digest;
                    FileInputStream stream = null;
                    try {
                        digest = MessageDigest.getInstance("MD5");
                        stream = new FileInputStream(file);
                        while (true) {
                            int read = stream.read(buffer, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            digest.update(buffer, 0, read);
                        }
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                        }
                        break md5Block;
                    }

                    byte[] hash = digest.digest();
                    StringBuilder hex = new StringBuilder("");
                    if (hash != null && hash.length > 0) {
                        for (byte b : hash) {
                            // Masking with 0xff makes the byte unsigned, and the padding keeps two
                            // digits per byte: byte -1 gives ff and byte 10 gives a, padded to 0a.
                            // A 16-byte MD5 therefore yields 32 hex characters.
                            String digits = Integer.toHexString(b & 0xff);
                            if (digits.length() < 2) {
                                hex.append(0);
                            }
                            hex.append(digits);
                        }
                        md5 = hex.toString();
                    }
                }
            }

            key.append(md5).append(".");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the image header to fill outMimeType without allocating
            // pixels. An unreadable or non-image file leaves it empty, so the extension falls back
            // to jpg.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String extension = options.outMimeType;
            if (TextUtils.isEmpty(extension)) {
                extension = "jpg";
            } else {
                // Dropping the first six characters removes the image/ prefix, e.g. image/png
                // becomes png.
                extension = extension.substring(6, extension.length());
            }

            if (ViewUtils2.debugLogEnabled) {
                LogUtil.debug(extension);
            }

            this.fileKeys.add(key.append(extension).append(System.currentTimeMillis()).toString());
        }

        long averageSize = this.uploadFiles.isEmpty() ? 0L : 0L / this.uploadFiles.size();
    }


    public final String token;
    public final ArrayList uploadFiles;
    public TypedDelegate callback;
    public final UploadManager uploadManager;
    public final ArrayList uploadedUrls;
    public final ArrayList fileKeys;

    public final StringBuffer urlBuffer;

    public boolean failed;

    @Override
    public final void run() {
        // Each file is read whole into a byte array before its put, and a new TypedDelegate with
        // mode 21 is created for each file.
        for (int i = 0; i < this.uploadFiles.size(); ++i) {
            byte[] fileData = ImageSourceFactory.readBytes(DoubleBallApplication.instance, (String) this.uploadFiles.get(i));
            // fileKeys was filled in the same order as uploadFiles, so index i gives this file's
            // key.
            String key = (String) this.fileKeys.get(i);
            TypedDelegate co = new TypedDelegate(this, (byte) 21);
            this.uploadManager.put(fileData, key, token, co, null);
        }

    }
}
