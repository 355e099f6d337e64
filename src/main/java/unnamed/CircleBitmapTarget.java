/*
 * A Glide target that shows a loaded bitmap in the given ImageView as a circle, built with
 * RoundedBitmapDrawableFactory from the context's resources. Glide calls onResourceReady on
 * success and onLoadFailed on failure.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class CircleBitmapTarget
  extends SimpleTarget<Bitmap>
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
    if (this.callback != null)
    {
      if (paramException != null) {
        paramException.getMessage();
      }
      this.callback.getClass();
    }
  }
  
  @Override
  public final void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> params)
  {
    Resources res = context.getResources();
    // Passing the resources lets the drawable take the display density into account instead of
    // treating the bitmap as raw pixels.
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
    // Half the shorter side as corner radius makes the bitmap a circle: a 200 by 120 bitmap gets
    // a radius of 60.
    drawable.setCircular(true);
    // This replaces any earlier drawable on the view; the GlideAnimation argument is not applied.
    imageView.setImageDrawable(drawable);
  }
}
