/*
 * Holds the render state of a vector drawable and draws its tree of group and path nodes onto a
 * Canvas at a given pixel size. drawGroup walks the tree recursively: it composes each group's
 * transform onto its parent's matrix, and for each path it scales from viewport units to pixels.
 * Clip paths narrow the canvas clip for later children in the same group, while full paths are
 * trimmed, filled and stroked with lazily created paints. The scratch matrix, paths, PathMeasure
 * and paints are fields reused for every path, so drawing mutates this object. The copy
 * constructor builds a fresh state from another one and registers itself by name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorDrawableState
{
    public static final Matrix identityMatrix;
    public Paint fillPaint;
    public Paint strokePaint;
    public PathMeasure pathMeasure;
    /**
     * Scratch matrix holding the group's matrix followed by the viewport-to-pixel scale, rebuilt
     * for each path.
     */
    public final Matrix finalMatrix;
    public float rotation;
    public float trimStart;
    public float viewportWidth;
    public float viewportHeight;
    public int rootAlpha;
    public String name;
    public Boolean flag;
    /**
     * A copy gets a new table instead of sharing the source's, and the table is passed to
     * GroupNode when the group tree is built.
     */
    public final NamedStateMap namedStates;
    public final GroupNode group;
    public final Path renderPath;
    /**
     * Scratch path holding the outline mapped to pixels; it serves both as the clip and as the
     * path that is filled and stroked.
     */
    public final Path clipRenderPath;
    
    static {
        identityMatrix = new Matrix();
    }
    
    public VectorDrawableState() {
        this.finalMatrix = new Matrix();
        this.rotation = 0.0f;
        this.trimStart = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.name = null;
        this.flag = null;
        this.namedStates = new NamedStateMap();
        this.group = new GroupNode();
        this.renderPath = new Path();
        this.clipRenderPath = new Path();
    }
    
    /**
     * Copies the scalar fields and the two paths of another state; pathMeasure and the two paints
     * are not carried over and are created on the first draw that needs them.
     */
    public VectorDrawableState(final VectorDrawableState vectorDrawableState) {
        this.finalMatrix = new Matrix();
        this.rotation = 0.0f;
        this.trimStart = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.name = null;
        this.flag = null;
        this.namedStates = new NamedStateMap();
        // The group is built from the source's group together with this copy's own namedStates.
        this.group = new GroupNode(vectorDrawableState.group, this.namedStates);
        this.renderPath = new Path(vectorDrawableState.renderPath);
        this.clipRenderPath = new Path(vectorDrawableState.clipRenderPath);
        this.rotation = vectorDrawableState.rotation;
        this.trimStart = vectorDrawableState.trimStart;
        this.viewportWidth = vectorDrawableState.viewportWidth;
        this.viewportHeight = vectorDrawableState.viewportHeight;
        this.rootAlpha = vectorDrawableState.rootAlpha;
        this.name = vectorDrawableState.name;
        // An unnamed source adds nothing to the table.
        if (vectorDrawableState.name != null) {
            this.namedStates.put(vectorDrawableState.name, this);
        }
        this.flag = vectorDrawableState.flag;
    }
    
    /**
     * n and n2 are the target width and height in pixels; the group's matrix is overwritten with
     * the parent matrix times the group transform, so parents must be handled before their
     * children, as the recursion does.
     */
    public final void drawGroup(final GroupNode groupNode, final Matrix matrix, final Canvas canvas, final int n, final int n2) {
        final Matrix matrix2 = groupNode.matrix;
        final ArrayList children = groupNode.children;
        matrix2.set(matrix);
        matrix2.preConcat(groupNode.transform);
        // Saving here and restoring at the end confines any clipPath from this group's clip nodes
        // to the group's later children.
        canvas.save();
        for (int i = 0; i < children.size(); ++i) {
            final DefaultCallbacks defaultCallbacks = (DefaultCallbacks)children.get(i);
            if (defaultCallbacks instanceof GroupNode) {
                this.drawGroup((GroupNode)defaultCallbacks, matrix2, canvas, n, n2);
            }
            else if (defaultCallbacks instanceof AbstractPathNode) {
                Object primary = (AbstractPathNode)defaultCallbacks;
                // Viewport-to-pixel scale per axis: a 24 by 24 viewport drawn at 48 by 72 pixels
                // gives 2 and 3, and min is 2.
                final float n3 = n / this.viewportWidth;
                final float n4 = n2 / this.viewportHeight;
                final float min = Math.min(n3, n4);
                final Matrix finalMatrix = this.finalMatrix;
                finalMatrix.set(matrix2);
                finalMatrix.postScale(n3, n4);
                final float[] array = { 0.0f, 1.0f, 1.0f, 0.0f };
                // mapVectors ignores translation, so the two unit vectors show only the rotation,
                // scale and skew of the group matrix.
                matrix2.mapVectors(array);
                final float hypot = (float)Math.hypot(array[0], array[1]);
                final float hypot2 = (float)Math.hypot(array[2], array[3]);
                // n5 is the matrix determinant; for a uniform scale of 2, the vectors become (0,2)
                // and (2,0), the determinant is -4, both lengths are 2, and the scale factor is 4
                // / 2 = 2.
                final float n5 = array[0] * array[3] - array[1] * array[2];
                final float max = Math.max(hypot, hypot2);
                // scale factor of the matrix, used for the stroke width
                float n6;
                if (max > 0.0f) {
                    n6 = Math.abs(n5) / max;
                }
                else {
                    n6 = 0.0f;
                }
                // A zero scale factor means the matrix collapses the path, so the whole node is
                // skipped.
                if (n6 != 0.0f) {
                    final Path renderPath = this.renderPath;
                    renderPath.reset();
                    final PathDataNode[] pathData = ((AbstractPathNode)primary).pathData;
                    if (pathData != null) {
                        PathDataNode.nodesToPath(pathData, renderPath);
                    }
                    final Path clipRenderPath = this.clipRenderPath;
                    clipRenderPath.reset();
                    if (primary instanceof ClipPathNode) {
                        Path.FillType fillType;
                        // fillType 0 selects WINDING; any other value selects EVEN_ODD.
                        if (((AbstractPathNode)primary).fillType == 0) {
                            fillType = Path.FillType.WINDING;
                        }
                        else {
                            fillType = Path.FillType.EVEN_ODD;
                        }
                        clipRenderPath.setFillType(fillType);
                        clipRenderPath.addPath(renderPath, finalMatrix);
                        canvas.clipPath(clipRenderPath);
                    }
                    else {
                        primary = (FullPathNode)primary;
                        // Trimming runs only when the range is not the full 0 to 1.
                        if (((FullPathNode)primary).trimStart != 0.0f || ((FullPathNode)primary).trimEnd != 1.0f) {
                            final float trimStart = ((FullPathNode)primary).trimStart;
                            final float trimOffset = ((FullPathNode)primary).trimOffset;
                            // Start and end are shifted by trimOffset and wrapped into 0 to 1;
                            // with trimStart 0.25, trimEnd 1 and offset 0, the end wraps to 0.
                            final float n7 = (trimStart + trimOffset) % 1.0f;
                            final float n8 = (((FullPathNode)primary).trimEnd + trimOffset) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(renderPath, false);
                            final float length = this.pathMeasure.getLength();
                            final float n9 = n7 * length;
                            final float n10 = n8 * length;
                            renderPath.reset();
                            // A start past the end means the range wraps, so two segments are
                            // taken; for length 100 and the numbers above, they are 25 to 100 and
                            // then 0 to 0.
                            if (n9 > n10) {
                                this.pathMeasure.getSegment(n9, length, renderPath, true);
                                this.pathMeasure.getSegment(0.0f, n10, renderPath, true);
                            }
                            else {
                                this.pathMeasure.getSegment(n9, n10, renderPath, true);
                            }
                            renderPath.rLineTo(0.0f, 0.0f);
                        }
                        // From here on the outline is in pixels, since finalMatrix holds the
                        // viewport scale.
                        clipRenderPath.addPath(renderPath, finalMatrix);
                        final ComplexColorHolder primary2 = ((FullPathNode)primary).fillColor;
                        // A fill is drawn only when there is a shader or a non-zero color.
                        if (primary2.primary != null || primary2.intValue != 0) {
                            if (this.strokePaint == null) {
                                (this.strokePaint = new Paint(1)).setStyle(Paint.Style.FILL);
                            }
                            // strokePaint is the paint set to FILL style, so it fills the path.
                            final Paint strokePaint = this.strokePaint;
                            final Shader primary3 = (Shader)primary2.primary;
                            if (primary3 != null) {
                                // The shader's local matrix follows the path's pixel transform,
                                // and a fillAlpha of 0.5 rounds to a paint alpha of 128.
                                primary3.setLocalMatrix(finalMatrix);
                                strokePaint.setShader(primary3);
                                strokePaint.setAlpha(Math.round(((FullPathNode)primary).fillAlpha * 255.0f));
                            }
                            else {
                                strokePaint.setShader(null);
                                strokePaint.setAlpha(255);
                                final int fillColorValue = primary2.intValue;
                                final float fillAlpha = ((FullPathNode)primary).fillAlpha;
                                final PorterDuff.Mode defaultTintMode = VectorIconDrawable.defaultTintMode;
                                // The alpha is the color's own alpha times fillAlpha, truncated:
                                // 0x80FF0000 with fillAlpha 0.5 becomes 0x40FF0000.
                                strokePaint.setColor(fillColorValue & 0xffffff | (int)(Color.alpha(fillColorValue) * fillAlpha) << 24);
                            }
                            strokePaint.setColorFilter(null);
                            Path.FillType fillType2;
                            if (((AbstractPathNode)primary).fillType == 0) {
                                fillType2 = Path.FillType.WINDING;
                            }
                            else {
                                fillType2 = Path.FillType.EVEN_ODD;
                            }
                            clipRenderPath.setFillType(fillType2);
                            // The fill is drawn before the stroke, so the stroke lies on top.
                            canvas.drawPath(clipRenderPath, strokePaint);
                        }
                        final ComplexColorHolder primary4 = ((FullPathNode)primary).strokeColor;
                        if (primary4.primary != null || primary4.intValue != 0) {
                            if (this.fillPaint == null) {
                                (this.fillPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
                            }
                            // fillPaint is the paint set to STROKE style; the join and cap keep
                            // their last values when the node gives null.
                            final Paint fillPaint = this.fillPaint;
                            if (((FullPathNode)primary).strokeLineJoin != null) {
                                fillPaint.setStrokeJoin(((FullPathNode)primary).strokeLineJoin);
                            }
                            if (((FullPathNode)primary).strokeLineCap != null) {
                                fillPaint.setStrokeCap(((FullPathNode)primary).strokeLineCap);
                            }
                            fillPaint.setStrokeMiter(((FullPathNode)primary).strokeMiterLimit);
                            final Shader primary5 = (Shader)primary4.primary;
                            if (primary5 != null) {
                                primary5.setLocalMatrix(finalMatrix);
                                fillPaint.setShader(primary5);
                                fillPaint.setAlpha(Math.round(((FullPathNode)primary).strokeAlpha * 255.0f));
                            }
                            else {
                                fillPaint.setShader(null);
                                fillPaint.setAlpha(255);
                                final int strokeColorValue = primary4.intValue;
                                final float strokeAlpha = ((FullPathNode)primary).strokeAlpha;
                                final PorterDuff.Mode defaultTintMode = VectorIconDrawable.defaultTintMode;
                                fillPaint.setColor(strokeColorValue & 0xffffff | (int)(Color.alpha(strokeColorValue) * strokeAlpha) << 24);
                            }
                            fillPaint.setColorFilter(null);
                            // The stroke width scales with the smaller axis scale and the matrix
                            // scale: width 1 with min 2 and factor 2 draws 4 pixels wide.
                            fillPaint.setStrokeWidth(((FullPathNode)primary).strokeWidth * (min * n6));
                            canvas.drawPath(clipRenderPath, fillPaint);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }
    
    public float getAlpha() {
        // A rootAlpha of 255 reads as 1.0, and 0 reads as 0.0.
        return this.getRootAlpha() / 255.0f;
    }
    
    public int getRootAlpha() {
        return this.rootAlpha;
    }
    
    public void setAlpha(final float n) {
        // The cast truncates without clamping: 0.5 becomes 127, so getAlpha then returns about
        // 0.498.
        this.setRootAlpha((int)(n * 255.0f));
    }
    
    public void setRootAlpha(final int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }
}
