/*
 * Lays out and draws one line of text that moves between an expanded and a collapsed placement
 * inside the given view group. recalculate() needs the view to have a nonzero size. It measures
 * the ellipsized text at each state's size to derive a baseline and left edge from that state's
 * gravity and bounds, then reapplies the current fraction. setExpansion() interpolates bounds,
 * position, text size, color and shadow for a fraction clamped to 0..1. draw() paints displayText
 * at currentX, currentY with the current scale. The appearance setters read attributes, start a
 * typeface callback and then call recalculate().
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.WeakHashMap;

public final class jf {
    public final Rect collapsedBounds;

    public final RectF currentBounds;
    /**
     * Drawable-state set used to pick colors from each ColorStateList; while it is null, each
     * list's default color is used.
     */
    public int[] stateColors;
    public final TextPaint textPaintCopy;
    public int expandedGravity = Gravity.CENTER_VERTICAL;
    public int collapsedGravity = Gravity.CENTER_VERTICAL;

    /**
     * Full source text. displayText holds the version ellipsized to the available width, and
     * draw() uses only displayText.
     */
    public CharSequence text;
    public CharSequence displayText;

    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;

    /**
     * Size last set on the paint. Once set, it is either collapsedTextSize or expandedTextSize;
     * sizes in between are drawn by scaling the canvas by scale.
     */
    public float currentTextSize;

    public TimeInterpolator positionInterpolator;
    public TimeInterpolator sizeInterpolator;

    public final ViewGroup view;

    /**
     * Both state sizes start equal, so expansion changes no size until an appearance sets one.
     */
    public float collapsedTextSize = 15.f;
    public float expandedTextSize = 15.f;

    public Typeface collapsedTypeface;
    public Typeface expandedTypeface;
    public Typeface currentTypeface;
    public ColorStateList collapsedShadowColor;
    public float collapsedShadowDx;
    public float collapsedShadowDy;
    public float collapsedShadowRadius;

    public ColorStateList expandedShadowColor;
    public float expandedShadowDx;
    public float expandedShadowDy;
    public float expandedShadowRadius;

    /**
     * Collapsed text origin: the left edge and baseline that recalculate() computes from
     * collapsedGravity and collapsedBounds.
     */
    public float collapsedLeft;
    public float collapsedTop;

    /**
     * Expanded text origin, computed the same way from expandedGravity and expandedBounds.
     */
    public float expandedLeft;
    public float expandedTop;


    /**
     * Last applied fraction. blendColors weights the expanded color by 1 minus this value, so 0
     * shows expanded colors and 1 shows collapsed ones.
     */
    public float expandFraction;
    public float currentX;
    public float currentY;

    public boolean isRtl;
    public boolean drawText;
    public Bitmap expandedBitmap;
    /**
     * Canvas scale factor set by calculateText. It is 1 when the target size matches a state size
     * within 0.001.
     */
    public float scale;

    public final Rect expandedBounds;
    /**
     * When set, forces the next calculateText with a positive target width to reapply paint
     * settings and re-ellipsize; it is cleared there.
     */
    public boolean dirty;

    /**
     * Pending typeface callbacks, one per state; setting a new appearance marks the previous one
     * cancelled.
     */
    public FontLoadCallback collapsedTextStyle;
    public FontLoadCallback expandedTextStyle;

    public final TextPaint textPaint;

    public jf(ViewGroup view) {
        this.view = view;
        textPaint = new TextPaint(129);
        textPaintCopy = new TextPaint(textPaint);
        collapsedBounds = new Rect();
        expandedBounds = new Rect();
        currentBounds = new RectF();
    }

    /**
     * Returns 0 for a null list. With stateColors set, it returns the color for that state, or 0
     * when no state matches; otherwise it returns the list's default color.
     */
    public final int getCurrentColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        } else {
            return this.stateColors != null ? colorStateList.getColorForState(this.stateColors, 0) : colorStateList.getDefaultColor();
        }
    }

    public final void updateDrawTextState() {
        // drawText becomes true only when both state rectangles have positive width and height,
        // and draw() paints nothing otherwise. It must be called again after either bounds change.
        this.drawText = this.collapsedBounds.width() > 0 && this.collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0;
    }

    /**
     * The interpolator reshapes the fraction first; then the value is interpolated from startValue
     * toward endValue with MathUtil.interpolate.
     */
    public static float lerp(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }

        LinearInterpolator linear = f4.linear;
        return MathUtil.interpolate(endValue, startValue, fraction, startValue);
    }

    /**
     * Blends each ARGB channel by weight, truncating toward zero. Ratio 0 returns color1 and ratio
     * 1 returns color2. Black 0xFF000000 and white 0xFFFFFFFF at 0.5 give 127 per color channel,
     * which is 0xFF7F7F7F.
     */
    public static int blendColors(int color1, float ratio, int color2) {
        float inverseRatio = 1.0F - ratio;
        int a = (int)((float) Color.alpha(color1) * inverseRatio + (float) Color.alpha(color2) * ratio);
        int r = (int)((float) Color.red(color1) * inverseRatio + (float) Color.red(color2) * ratio);
        int g = (int)((float)Color.green(color1) * inverseRatio + (float)Color.green(color2) * ratio);
        int b = (int)((float)Color.blue(color1) * inverseRatio + (float)Color.blue(color2) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * Clamps the fraction, e.g. -0.2 becomes 0 and 1.3 becomes 1. It then does nothing if the
     * clamped value equals the stored fraction; recalculate() is the path that reapplies an
     * unchanged fraction after the bounds move.
     */
    public final void setExpansion(float fraction) {
        if(fraction < 0.0F) {
            fraction = 0.0F;
        } else if(fraction > 1.0F) {
            fraction = 1.0F;
        }

        if(fraction != this.expandFraction) {
            this.expandFraction = fraction;
            float currentLeft = lerp(this.expandedBounds.left, this.collapsedBounds.left, fraction, this.positionInterpolator);
            this.currentBounds.left = currentLeft;
            float currentTop = lerp(this.expandedTop, this.collapsedTop, fraction, this.positionInterpolator);
            this.currentBounds.top = currentTop;
            float currentRight = lerp(this.expandedBounds.right, this.collapsedBounds.right, fraction, this.positionInterpolator);
            this.currentBounds.right = currentRight;
            float currentBottom = lerp(this.expandedBounds.bottom, this.collapsedBounds.bottom, fraction, this.positionInterpolator);
            this.currentBounds.bottom = currentBottom;
            // The text origin uses the same interpolator as the bounds, so the position and the
            // box move in step.
            this.currentX = lerp(this.expandedLeft, this.collapsedLeft, this.expandFraction, positionInterpolator);
            this.currentY = lerp(this.expandedTop, this.collapsedTop, this.expandFraction, positionInterpolator);
            // The interpolated size goes through calculateText, which sets one of the two state
            // sizes plus a scale rather than a fractional paint size.
            float textSize = lerp(this.expandedTextSize, this.collapsedTextSize, fraction, this.sizeInterpolator);
            this.updateTextSize(textSize);
            // This compares references: when both states share one ColorStateList object, blending
            // is skipped.
            if(this.collapsedTextColor != this.expandedTextColor) {
                this.textPaint.setColor(blendColors(this.getCurrentColor(this.expandedTextColor), fraction, getCurrentColor(this.collapsedTextColor)));
            } else {
                this.textPaint.setColor(this.getCurrentColor(this.collapsedTextColor));
            }

            float shadowRadius = MathUtil.interpolate(this.collapsedShadowRadius, this.expandedShadowRadius, fraction, this.expandedShadowRadius);
            float shadowDx = MathUtil.interpolate(this.collapsedShadowDx, this.expandedShadowDx, fraction, this.expandedShadowDx);
            float shadowDy = MathUtil.interpolate(this.collapsedShadowDy, this.expandedShadowDy, fraction, this.expandedShadowDy);
            int color = blendColors(this.getCurrentColor(this.expandedShadowColor), fraction, getCurrentColor(this.collapsedShadowColor));
            this.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
            WeakHashMap viewMap = rg1.viewMap;
            this.view.postInvalidateOnAnimation();
        }

    }

    /**
     * The argument is a target text size, not a pixel width. After calculateText, the view redraws
     * on its next animation frame.
     */
    public final void updateTextSize(float width) {
        calculateText(width);
        WeakHashMap viewMap = rg1.viewMap;
        view.postInvalidateOnAnimation();
    }

    public final void draw(Canvas canvas) {
        // Saving here and restoring at the end keeps the scale confined to this call.
        int saveCount = canvas.save();
        if(this.displayText != null  && this.drawText) {
            float x = this.currentX;
            float y = this.currentY;
            textPaint.ascent();
            textPaint.descent();
            if(this.scale != 1.0F) {
                // Scaling pivots on the text origin, so shrinking text stays anchored at currentX,
                // currentY.
                canvas.scale(this.scale, this.scale, x, y);
            }

            canvas.drawText(this.displayText, 0, this.displayText.length(), x, y,  textPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * Only two paint sizes are used. A target within 0.001 of collapsedTextSize uses that size
     * with scale 1 and the collapsed width. Any other target uses expandedTextSize with scale
     * equal to target divided by the expanded size; for example, expanded 30 and target 20 give a
     * scale of about 0.667.
     */
    public final void calculateText(float width) {
        if (this.text != null) {
            float currentTextSize;
            float availableWidth = this.collapsedBounds.width();
            float expandedAvailableWidth = this.expandedBounds.width();
            float traget;
            boolean changed = false;
            boolean newFont;
            if (Math.abs(width - this.collapsedTextSize) < 0.001F) {
                currentTextSize = this.collapsedTextSize;
                this.scale = 1.0F;
                if (this.currentTypeface != this.collapsedTypeface) {
                    this.currentTypeface = this.collapsedTypeface;
                    changed = true;
                }

                traget = availableWidth;
            } else {
                currentTextSize = this.expandedTextSize;
                if (this.currentTypeface != this.expandedTypeface) {
                    this.currentTypeface = this.expandedTypeface;
                    changed = true;
                }

                if (Math.abs(width - this.expandedTextSize) < 0.001F) {
                    this.scale = 1.0F;
                } else {
                    this.scale = width / this.expandedTextSize;
                }

                // Caps the expanded ellipsis width so the text, shrunk to collapsed size, still
                // fits the collapsed box. For example, collapsed width 100, expanded width 300 and
                // sizes 15 and 30 give 150, which exceeds 100. The cap is then min(200, 300) =
                // 200, which is 100 at half scale.
                float textSizeRatio = this.collapsedTextSize / this.expandedTextSize;
                float widthRatio;
                if (expandedAvailableWidth * textSizeRatio > availableWidth) {
                    widthRatio = Math.min(availableWidth / textSizeRatio, expandedAvailableWidth);
                } else {
                    widthRatio = expandedAvailableWidth;
                }

                traget = widthRatio;
            }

            // With no positive width, the size is not stored and dirty stays set; only a typeface
            // change then forces re-ellipsizing.
            if (traget > 0.0F) {
                newFont = this.currentTextSize != currentTextSize || this.dirty || changed;
                this.currentTextSize = currentTextSize;
                this.dirty = false;
            } else {
                newFont = changed;
            }

            if (this.displayText == null || newFont) {
                this.textPaint.setTextSize(this.currentTextSize);
                this.textPaint.setTypeface(this.currentTypeface);
                // Linear text is turned on only while the text is scaled.
                this.textPaint.setLinearText(this.scale != 1.0F);
                // The text is cut with an ellipsis at the end to fit traget at the current paint
                // size.
                CharSequence title = TextUtils.ellipsize(this.text, this.textPaint, traget, TextUtils.TruncateAt.END);
                if (!TextUtils.equals(title, this.displayText)) {
                    this.displayText = title;
                    WeakHashMap viewMap = rg1.viewMap;
                    // Direction is re-detected only when the shown text changes, using one of two
                    // m91 heuristics chosen by the view's layout direction.
                    this.isRtl = (this.view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? m91.scopedFlagged : m91.scoped).isRtl(title, title.length());
                }
            }
        }

    }

    /**
     * Does nothing until the view has a positive width and height. It measures the collapsed
     * state, then the expanded state, each through calculateText at that state's size. It then
     * restores the previous size and reapplies expandFraction without checking whether the value
     * changed.
     */
    public final void recalculate() {
        View view = this.view;
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            float previousTextSize = this.currentTextSize;
            calculateText(this.collapsedTextSize);
            float textWidth = this.displayText != null ? this.textPaint.measureText(this.displayText, 0, this.displayText.length()) : 0F;
            // START and END gravity resolve against isRtl from the text, not against the view's
            // own direction.
            int hGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, this.isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            //noinspection ResourceType
            switch(hGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                // BOTTOM puts the baseline on the bottom edge, and TOP subtracts the negative
                // ascent so glyph tops meet the top edge. For centering, ascent -20 and descent 5
                // give a height of 25 and a baseline at centerY + 7.5.
                case Gravity.BOTTOM:
                    collapsedTop = collapsedBounds.bottom;
                    break;
                case Gravity.TOP:
                    collapsedTop = collapsedBounds.top - textPaint.ascent();
                    break;
                case Gravity.CENTER_VERTICAL:
                default:
                    float textHeight = textPaint.descent() - textPaint.ascent();
                    float textOffset = (textHeight / 2) - textPaint.descent();
                    collapsedTop = collapsedBounds.centerY() + textOffset;
                    break;
            }
            //noinspection ResourceType
            switch(hGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    // For example, centerX 200 and text width 80 give a left edge of 160.
                    collapsedLeft = this.collapsedBounds.centerX() - textWidth / 2f;
                    break;
                case Gravity.RIGHT:
                    collapsedLeft = collapsedBounds.right - textWidth;
                    break;
                case Gravity.LEFT:
                default:
                    collapsedLeft = this.collapsedBounds.left;
                    break;
            }


            // Measurement repeats at the expanded size with scale 1, so textWidth is the unscaled
            // expanded width.
            calculateText(this.expandedTextSize);
            if(this.displayText != null) {
                textWidth = this.textPaint.measureText(this.displayText, 0, this.displayText.length());
            } else {
                textWidth = 0F;
            }

            hGravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            switch(hGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    expandedTop = this.expandedBounds.bottom;
                    break;
                case Gravity.TOP:
                    expandedTop = this.expandedBounds.top - this.textPaint.ascent();
                    break;
                case Gravity.CENTER_VERTICAL:
                default:
                    float differance = this.textPaint.descent() - this.textPaint.ascent();
                    float centerVerticalBaseLine = differance / 2.0F - this.textPaint.descent();
                    this.expandedTop = (float)this.expandedBounds.centerY() + centerVerticalBaseLine;
                    break;
            }
            switch(hGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    expandedLeft = this.expandedBounds.centerX() - textWidth / 2.0F;
                    break;
                case Gravity.RIGHT:
                    expandedLeft = this.expandedBounds.right - textWidth;
                    break;
                case Gravity.LEFT:
                default:
                    expandedLeft = this.expandedBounds.left;
                    break;
            }

            // Any expanded bitmap is recycled and cleared every time the layout is recomputed.
            if(this.expandedBitmap != null) {
                this.expandedBitmap.recycle();
                this.expandedBitmap = null;
            }

            // Puts the paint back to the size it had before measurement.
            this.updateTextSize(previousTextSize);
            // The rest mirrors setExpansion but always runs, so new positions take effect even
            // when the fraction has not changed.
            float leftValue = lerp(this.expandedBounds.left, this.collapsedBounds.left, this.expandFraction, this.positionInterpolator);
            currentBounds.left = leftValue;
            float topValue = lerp(this.expandedTop, this.collapsedTop, this.expandFraction, this.positionInterpolator);
            currentBounds.top = topValue;
            float rightValue = lerp(this.expandedBounds.right, this.collapsedBounds.right, this.expandFraction, this.positionInterpolator);
            currentBounds.right = rightValue;
            float bottomValue = lerp(this.expandedBounds.bottom, this.collapsedBounds.bottom, this.expandFraction, this.positionInterpolator);
            currentBounds.bottom = bottomValue;
            this.currentX = lerp(expandedLeft, collapsedLeft, expandFraction, positionInterpolator);
            this.currentY = lerp(expandedTop, collapsedTop, expandFraction, positionInterpolator);
            float textSize = lerp(this.expandedTextSize, this.collapsedTextSize, this.expandFraction, this.sizeInterpolator);
            this.updateTextSize(textSize);
            if(collapsedTextColor != expandedTextColor) {
                textPaint.setColor(blendColors(getCurrentColor(expandedTextColor), expandFraction, getCurrentColor(collapsedTextColor)));
            } else {
                textPaint.setColor(getCurrentColor(collapsedTextColor));
            }
            float shadowRadius = MathUtil.interpolate(collapsedShadowRadius, expandedShadowRadius, expandFraction, expandedShadowRadius);
            float shadowDx = MathUtil.interpolate(collapsedShadowDx, expandedShadowDx, expandFraction, expandedShadowDx);
            float shadowDy = MathUtil.interpolate(collapsedShadowDy, expandedShadowDy, expandFraction, expandedShadowDy);
            int color = blendColors(getCurrentColor(expandedShadowColor), this.expandFraction, getCurrentColor(collapsedShadowColor));
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
            WeakHashMap viewMap = rg1.viewMap;
            view.postInvalidateOnAnimation();
        }
    }

    /**
     * A null color, a zero size or a null shadow color keeps the current value, while shadow
     * offsets and radius are always overwritten. The previous expanded callback is flagged
     * cancelled before a new one with TypefaceSetter mode 1 loads the typeface, and recalculate()
     * then redoes the layout.
     */
    public final void setExpandedTextAppearance(int resId) {
        l91 appearance = new l91(this.view.getContext(), resId);
        ColorStateList textColor = appearance.textColor;

        if (textColor != null) {
            expandedTextColor = textColor;
        }

        float textSize = appearance.textSize;

        if (textSize != 0.0f) {
            expandedTextSize = textSize;
        }

        ColorStateList textShadowColor = appearance.shadowColor;

        if (textShadowColor != null) {
            expandedShadowColor = textShadowColor;
        }

        expandedShadowDx = appearance.shadowDx;
        expandedShadowDy = appearance.shadowDy;
        expandedShadowRadius = appearance.shadowRadius;
        if (expandedTextStyle != null) {
            expandedTextStyle.cancelled = true;
        }

        TypefaceSetter setter = new TypefaceSetter(this, (byte) 1);
        appearance.resolve();
        Typeface cached = appearance.typeface;
        expandedTextStyle = new FontLoadCallback(setter, cached);
        appearance.loadTypeface(this.view.getContext(), expandedTextStyle);
        this.recalculate();
    }

    /**
     * This compares references, so passing the same list object after mutating it triggers no
     * recalculate.
     */
    public final void setCollapsedTextColor(ColorStateList textColor) {
        if (this.collapsedTextColor != textColor) {
            this.collapsedTextColor = textColor;
            this.recalculate();
        }

    }

    /**
     * Same steps as setExpandedTextAppearance, applied to the collapsed fields with TypefaceSetter
     * mode 0.
     */
    public final void setCollapsedTextAppearance(int resId) {
        l91 appearance = new l91(this.view.getContext(), resId);
        ColorStateList textColor = appearance.textColor;

        if (textColor != null) {
            this.collapsedTextColor = textColor;
        }

        float textSize = appearance.textSize;

        if (textSize != 0.0f) {
            this.collapsedTextSize = textSize;
        }

        ColorStateList textShadowColor = appearance.shadowColor;
        if (textShadowColor != null) {
            this.collapsedShadowColor = textShadowColor;
        }

        this.collapsedShadowDx = appearance.shadowDx;
        this.collapsedShadowDy = appearance.shadowDy;
        this.collapsedShadowRadius = appearance.shadowRadius;
        if (this.collapsedTextStyle != null) {
            this.collapsedTextStyle.cancelled = true;
        }

        TypefaceSetter setter = new TypefaceSetter(this, (byte) 0);
        appearance.resolve();
        Typeface cached = appearance.typeface;
        this.collapsedTextStyle = new FontLoadCallback(setter, cached);
        appearance.loadTypeface(this.view.getContext(), this.collapsedTextStyle);
        this.recalculate();
    }
}
