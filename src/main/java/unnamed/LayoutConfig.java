/*
 * Shared layout settings kept in one lazily created instance. Display toggles default to true, the
 * sizes are final constants, and scale is the mutable factor the getters multiply in. getInstance
 * uses double-checked locking with a static ReentrantLock and a volatile field.
 */
package unnamed;

import com.pelmebex.core.util.SysInfo;

import java.util.concurrent.locks.ReentrantLock;

public class LayoutConfig {
  public static final ReentrantLock lock = new ReentrantLock();

  public boolean showTitle = true;
  public boolean showBorder = true;
  public boolean showShadow = true;
  public boolean showDivider = true;
  public boolean showIcon = true;
  public boolean showBadge = true;
  public boolean animated = true;
  /**
   * 200 for two specific package names and 30 for any other; evaluated once, when the instance is
   * built.
   */
  public int maxVisibleItems =  ("com.pelmebex.n11x5".equals(SysInfo.packageName)
    || "com.pelmebex.shishicai".equals(SysInfo.packageName)) ? 200 : 30;
  public final float paddingHorizontal = 2f;
  public final float paddingVertical = 2f;
  public final float spacingX = 3f;
  public final float spacingY = 3f;
  public final float itemWidth = 150f;
  public final float itemHeight = 50f;
  public final float baseSize = 32f;
  public final float cornerRadiusLarge = 65f;
  public final float cornerRadiusSmall = 65f;
  public final float textSizeSmall = 25f;
  public final float textSizeLarge = 25f;
  public final float textSize = 16f;

  public float scale = 1f;

  /**
   * Volatile so a thread taking the unlocked fast path sees a fully constructed object.
   */
  public static volatile LayoutConfig instance;
  public LayoutConfig() {}

  public static LayoutConfig getInstance() {
    if (instance == null) {
      try {
        lock.lock();
        // The second check under the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
          instance = new LayoutConfig();
        }
      } finally {
        lock.unlock();
      }
    }

    return instance;
  }

  public final int getScaledPadding() {
    // Truncated toward zero: scale 1.5 gives 30, scale 0.04 gives 0.
    return (int) (20f * scale);
  }

  public final float getScaledBaseSize() {
    return baseSize * scale;
  }

  /** Doubled scale, kept between 0.5 and 2. */
  public final float getClampedScale() {
    // Examples: scale 0.2 gives 0.4, raised to 0.5; scale 0.6 gives 1.2, returned as is; scale 1.5
    // gives 3, capped at 2.
    float temp = scale * 2f;
    if (temp < .5f) {
      temp = .5f;
    }

    if (temp > 2f) {
      return 2f;
    }
    else {
      return temp;
    }
  }
}
