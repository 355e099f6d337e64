/*
 * Acts as both RxJava stages. As a Function, apply turns a url into a Bitmap, or returns the url
 * on failure. As a Consumer with taskType 0, accept writes each Bitmap to a JPEG in the app cache
 * dir and records its path in the owner's cache, keyed by a static sequence counter. Once at least
 * seven paths are recorded, it copies them into the PredictionActivity presenter and may show the
 * lead dialog or update the popup. Any other taskType makes accept an error handler that clears
 * the loading flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.pelmebex.core.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * 下载专家预测引导图片并缓存到本地，集齐后刷新预测页面。
 */
public final class PredictionImageTask implements io.reactivex.functions.Function, io.reactivex.functions.Consumer
{
    // Non-Static Final Fields

    public final FragmentHost owner;

    /**
     * 0 selects the image-result handler; any other value selects the error handler.
     */
    public final byte taskType;

    public PredictionImageTask(FragmentHost owner, byte taskType)
    {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public void accept(Object result)
    {
        switch (this.taskType)
        {
            case 0:
            {
                // The index comes from a static counter that goes up at the end of every case-0
                // call, even when nothing is saved. So if the third result fails, index 2 never
                // appears in the cache.
                final int sequence = FragmentHost.sequence;
                // apply returns the url string on failure, so a non-Bitmap result skips the save.
                final Bitmap image = result instanceof Bitmap ? (Bitmap) result : null;

                if (image != null)
                {
                    final HashMap idImages = this.owner.cache;
                    String dirName = new File(this.owner.activity.getCacheDir(), "imagecache").getPath();
                    File file = new File(dirName);

                    if (!file.exists())
                    {
                        file.mkdirs();
                    }
                    String pathName = ImageSourceFactory.getIndexHTML(sequence,
                            "prediction_lead", ".jpg");

                    // The file is written only when external storage reports "mounted".
                    if (Environment.getExternalStorageState().equals("mounted"))
                    {
                        try
                        {
                            file = new File(dirName, pathName);
                            BufferedOutputStream output =
                                    new BufferedOutputStream(new FileOutputStream(file));
                            // JPEG at quality 100; if compress reports failure, the partial file
                            // is deleted.
                            boolean written = image.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.flush();
                            output.close();
                            if (!written)
                            {
                                file.delete();
                            }
                        }
                        catch (FileNotFoundException e1)
                        {
                            e1.printStackTrace();
                        }
                        catch (IOException e2)
                        {
                            e2.printStackTrace();
                            file.delete();
                        }
                        // The path is recorded only if the file exists after the write, so a
                        // failed write leaves that index out.
                        file = new File(dirName, pathName);
                        if (file.exists())
                        {
                            idImages.put(sequence, file.getAbsolutePath());
                        }

                        // The check runs on every saved image once seven or more exist, so later
                        // images repeat the hand-off to the presenter.
                        if (idImages.size() >= 7)
                        {
                            PredictionActivity presenter = this.owner.presenter;
                            HashMap cache = this.owner.cache;

                            // Clears loading, copies the paths into the presenter's imageCache,
                            // and recomputes hasSkill from them.
                            presenter.loading = false;
                            presenter.imageCache.putAll(cache);
                            presenter.hasSkill = PredictionActivity.checkSkill(presenter.imageCache);

                            if ((presenter.hasSkill) && (presenter.shouldShow))
                            {
                                new PredictionLeadDialog(presenter.getActivity(), presenter.imageCache).show();
                            }

                            // When a popup exists, its skill view is shown or hidden to match
                            // hasSkill.
                            if (presenter.popup != null)
                            {
                                presenter.hasSkill = PredictionActivity.checkSkill(presenter.imageCache);
                                View contentView = presenter.popup.getContentView();
                                int id = R.id.pp_prediction_skill;
                                int visible;
                                if (!presenter.hasSkill)
                                {
                                    visible = View.GONE;
                                }
                                else
                                {
                                    visible = View.VISIBLE;
                                }
                                AppUtils.setChildVisibility(contentView, id, visible);
                            }
                        }
                    }
                }

                FragmentHost.sequence++;
                break;
            }

            default:
            {
                final PredictionActivity listener = this.owner.presenter;
                listener.loading = false;
                // In the error role, the result must be a Throwable.
                final Throwable error = (Throwable) result;
                error.printStackTrace();
            }
        }
    }

    /**
     * Downloads the url and decodes it to a Bitmap. Any failure, including a bad url or a non-HTTP
     * connection, returns the url string instead of a Bitmap.
     */
    @Override
    public Object apply(Object param)
    {
        final String urlString = (String) param;

        try
        {
            URLConnection connection = new URL(urlString).openConnection();
            // The buffer is sized to the content length when the server sends a positive one.
            int contentLength = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // 服务器未返回长度时使用默认缓冲区大小
            BufferedInputStream input = contentLength > 0
                    ? new BufferedInputStream(inputStream, contentLength)
                    : new BufferedInputStream(inputStream);
            final Bitmap image = BitmapFactory.decodeStream(input);
            input.close();
            inputStream.close();

            // decodeStream returns null for data it cannot decode, and that case also yields the
            // url string.
            return image != null ? image : urlString;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return urlString;
        }
    }
}
