package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image load target that shows the loaded bitmap clipped to a circle. The string given to the
 * constructor is not kept.
 */
public final class CircleBitmapTarget
  extends AbstractDialog
{
  public final ImageView imageView;
  public final ImageLoadListener callback;
  public final Object tag;
  public final Context context;
  
  public CircleBitmapTarget(String paramString, ImageView paramImageView, Object paramObject, Context paramContext, ImageLoadListener paramListener)
  {
    this.context = paramContext;
    this.imageView = paramImageView;
    this.callback = paramListener;
    this.tag = paramObject;
  }
  
  @Override
  public final void onLoadFailed(Exception paramException, Drawable paramDrawable)
  {
    // A failure does not change the image view. It is only looked at when a listener is set.
    if (this.callback != null)
    {
      if (paramException != null) {
        paramException.getMessage();
      }
      this.callback.getClass();
    }
  }
  
  @Override
  public final void onResourceReady(Object model, ItemFilter params)
  {
    Bitmap bitmap = (Bitmap)model;
    Resources res = context.getResources();
    RoundBitmapDrawable drawable = new RoundBitmapDrawable(res, bitmap);
    drawable.circular = true;
    drawable.applyGravity = true;
    // Half the shorter side as corner radius makes the bitmap a circle
    drawable.cornerRadius = Math.min(drawable.bitmapHeight, drawable.bitmapWidth) / 2;
    // The shader is set on the paint and a redraw is requested, so the new radius shows. For
    // example, a 200 by 120 bitmap gets a radius of 60.
    drawable.paint.setShader(drawable.shader);
    drawable.invalidateSelf();
    imageView.setImageDrawable(drawable);
  }
}
