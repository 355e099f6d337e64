package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Maps a descendant view's bounds into the coordinate system of an ancestor. */
public abstract class DescendantRects {

  public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

  /**
   * Computes the rect of descendant in the coordinate system of an ancestor.
   *
   * <p>Computed as: <code>
   *   ancestor_t_descendant = ancestor_t_c1 * c1_t_c2 * ... * cN_t_descendant
   *   descendant_rect_in_ancestor = ancestor_t_descendant * descendant_rect
   * </code>
   *
   * @param ancestor The ancestor view to compute rect relative to.
   * @param descendant The view to compute rect for.
   * @param rect Stores the final result.
   */
  public static void getDescendantRect(ViewGroup ancestor, View descendant, Rect rect) {
    rect.set(0, 0, descendant.getWidth(), descendant.getHeight());

    // The cached objects are per thread, which avoids an allocation per call. A reused matrix must
    // be reset to identity before composing.
    Matrix matrix = matrixCache.get();
    if (matrix == null) {
      matrix = new Matrix();
      matrixCache.set(matrix);
    } else {
      matrix.reset();
    }
    computeMatrix(ancestor, descendant, matrix);

    RectF rectF = rectFCache.get();
    if (rectF == null) {
      rectF = new RectF();
      rectFCache.set(rectF);
    }
    // The RectF needs no reset because set(rect) overwrites all four sides.
    rectF.set(rect);

    matrix.mapRect(rectF);
    // This adds 0.5 and truncates, so 10.5 becomes 11, but negative values truncate toward zero:
    // -0.7 becomes 0.
    rect.set(
        (int) (rectF.left + 0.5f),
        (int) (rectF.top + 0.5f),
        (int) (rectF.right + 0.5f),
        (int) (rectF.bottom + 0.5f));
  }

  /**
   * The method recurses to the topmost parent first, so transforms compose from ancestor to
   * descendant. It stops at the ancestor or at a non-View parent. For example, a child at left 30
   * in a parent at left 100 scrolled by 20 lands at x 110.
   */
  public static void computeMatrix(ViewGroup ancestor, View descendant, Matrix matrix) {
    ViewParent parent = descendant.getParent();
    if (parent instanceof View && parent != ancestor) {
      View descendantParent = (View) parent;
      computeMatrix(ancestor, descendantParent, matrix);
      matrix.preTranslate(-descendantParent.getScrollX(), -descendantParent.getScrollY());
    }

    matrix.preTranslate(descendant.getLeft(), descendant.getTop());
    Matrix childMatrix = descendant.getMatrix();
    if (!childMatrix.isIdentity()) {
      matrix.preConcat(childMatrix);
    }
  }
}
