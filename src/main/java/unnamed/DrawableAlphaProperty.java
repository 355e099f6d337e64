/*
 * Exposes a Drawable's alpha as an animatable Property, so property animators read the value
 * through getAlpha and write it through setAlpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {

  /**
   * Shared instance to hand to animators; the name string only labels the property.
   */
  public static final DrawableAlphaProperty ALPHA_COMPAT =
      new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");

  private static final WeakHashMap<Drawable, Integer> drawableAlphaValues = new WeakHashMap<>();

  public DrawableAlphaProperty(Class<Integer> type, String name) {
    super(type, name);
  }

  @Override public Integer get(Drawable drawable) {
    return drawable.getAlpha();
  }

  @Override public void set(Drawable drawable, Integer alpha) {
    drawable.setAlpha(alpha);
  }
}
