/*
 * Builds and maintains the drawables behind a Material card: a shaped background, a ripple, a
 * padding layer and a checked-icon layer. The constructor reads the corner radius attribute into a
 * shape, and setShapeAppearance pushes that shape to every shape drawable that exists.
 * createCardLayers stacks the foreground layers lazily. wrapWithPadding, updateInsets and
 * updateBackground turn corner sizes and elevation into insets, so they need shapeAppearance,
 * which the constructor sets.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewHelper {
   /**
    * State set under which the checked icon layer shows its icon.
    */
   public static final int[] CHECKED_STATE_SET = new int[]{16842912};
   /**
    * Cosine of 45 degrees. (1 - COS_45) * r is about 0.293 * r, so a 10 px radius gives about 2.93
    * px.
    */
   public static final double COS_45 = Math.cos(Math.toRadians(45.0D));
   public int checkedIconInset;
   public final int checkedIconMargin;
   public final int checkedIconSize;
   public Drawable checkedIcon;
   public ColorStateList checkedIconTint;
   public boolean checked;
   public final ChartView cardBackground;
   public final MaterialCardView cardView;
   public final ChartView cardPadding;
   public boolean dragged;
   public LayerDrawable checkedLayer;
   public Drawable foregroundDrawable;
   public final Rect insetRect;
   public RippleDrawable rippleDrawable;
   public ChartView rippleShape;
   public ColorStateList rippleColor;
   public ShapeAppearanceModel shapeAppearance;
   public ColorStateList strokeColor;

   /**
    * Order matters: cardPadding is created before setShapeAppearance so it also receives the
    * shape. rippleShape is still null here and takes the shape from its own constructor in
    * createCardLayers.
    */
   public CardViewHelper(MaterialCardView cardView, AttributeSet attrs, int defStyleAttr) {
      int defStyleRes = MaterialCardView.n;
      this.insetRect = new Rect();
      this.checked = false;
      this.cardView = cardView;
      this.cardBackground = new ChartView(cardView.getContext(), attrs, defStyleAttr, defStyleRes);
      this.cardBackground.initialize(cardView.getContext());
      this.cardBackground.prepare();
      StatViews shapeAppearanceModelBuilder = this.cardBackground.state.shape.e();
      TypedArray a = cardView.getContext().obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, R.style.CardView);
      // When cardCornerRadius is set, all four corners get that one constant size, replacing
      // whatever the builder held.
      if (a.hasValue(R.styleable.CardView_cardCornerRadius)) {
         float cornerSize = a.getDimension(R.styleable.CardView_cardCornerRadius, 0.0F);
         shapeAppearanceModelBuilder.topLeftCorner = new ConstantCornerSize(cornerSize);
         shapeAppearanceModelBuilder.topRightCorner = new ConstantCornerSize(cornerSize);
         shapeAppearanceModelBuilder.bottomRightCorner = new ConstantCornerSize(cornerSize);
         shapeAppearanceModelBuilder.bottomLeftCorner = new ConstantCornerSize(cornerSize);
      }

      this.cardPadding = new ChartView();
      this.setShapeAppearance(shapeAppearanceModelBuilder.build());
      Resources resources = cardView.getResources();
      this.checkedIconMargin = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_margin);
      this.checkedIconSize = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_size);
      // Recycled last; no attribute is read from it after this.
      a.recycle();
   }

   /**
    * Returns how far a corner's curve pulls content inward for radius r. RoundedEndPath corners
    * give (1 - COS_45) * r, so 10 gives about 2.93. SharedState corners give r / 2, so 10 gives 5.
    * Any other corner type gives 0.
    */
   public static float getEdgeCornerSize(BackpressureHelper cornerSize, float intendedCornerRadius) {
      if (cornerSize instanceof RoundedEndPath) {
         return (float) ((1.0D - COS_45) * (double) intendedCornerRadius);
      } else {
         return cornerSize instanceof SharedState ? intendedCornerRadius / 2.0F : 0.0F;
      }
   }

   /**
    * Largest edge inset among the four corners. The top-left radius comes from the background's
    * getCornerRadius; the other three are computed from the background's shape against its current
    * bounds, so the result follows those bounds.
    */
   public final float getMaxCornerRadius() {
      BackpressureHelper topLeftCorner = this.shapeAppearance.a;
      BackpressureHelper topRightCorner = this.shapeAppearance.b;
      BackpressureHelper bottomRightCorner = this.shapeAppearance.c;
      BackpressureHelper bottomLeftCorner = this.shapeAppearance.d;
      ChartView chart = this.cardBackground;
      float topLeftCornerSize = getEdgeCornerSize(topLeftCorner, chart.getCornerRadius());
      float topRightCornerSize = getEdgeCornerSize(topRightCorner, chart.state.shape.f.getCornerSize(chart.getBoundsAsRectF()));
      float bottomRightCornerSize = getEdgeCornerSize(bottomRightCorner, chart.state.shape.g.getCornerSize(chart.getBoundsAsRectF()));
      float bottomLeftCornerSize = getEdgeCornerSize(bottomLeftCorner, chart.state.shape.h.getCornerSize(chart.getBoundsAsRectF()));
      return Math.max(Math.max(topLeftCornerSize, topRightCornerSize), Math.max(bottomRightCornerSize, bottomLeftCornerSize));
   }

   /**
    * Built once and cached: later calls return the same LayerDrawable, and rippleColor is read
    * only when the ripple is first created. The layers are, in order, the ripple, the padding
    * shape and the checked-icon state list.
    */
   public final LayerDrawable createCardLayers() {
      if (this.rippleDrawable == null) {
         this.rippleShape = new ChartView(this.shapeAppearance);
         ColorStateList rippleColor = this.rippleColor;
         ChartView rippleShape = this.rippleShape;
         this.rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
      }

      if (this.checkedLayer == null) {
         StateListDrawable stateListDrawable = new StateListDrawable();
         Drawable icon = this.checkedIcon;
         if (icon != null) {
            stateListDrawable.addState(CHECKED_STATE_SET, icon);
         }

         Drawable[] layers = new Drawable[]{this.rippleDrawable, this.cardPadding, stateListDrawable};
         this.checkedLayer = new LayerDrawable(layers);
         // Tags the third layer so setCheckedIconInternal can swap in a new icon drawable by id.
         this.checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
      }

      return this.checkedLayer;
   }

   /**
    * With compat padding, vertical insets are ceil(corner + 1.5 * max elevation) and horizontal
    * insets are ceil(corner + max elevation). The corner part is added only when
    * shouldAddCornerPadding holds. For example, corner 2.93 and elevation 4 give 9 vertical and 7
    * horizontal. Without compat padding the drawable is wrapped with zero insets.
    */
   public final NoPaddingInsetDrawable wrapWithPadding(Drawable drawable) {
      MaterialCardView cardView = this.cardView;
      int paddingH = 0;
      int paddingV = 0;
      if (cardView.getUseCompatPadding()) {
         float v = this.shouldAddCornerPadding() ? this.getMaxCornerRadius() : 0.0F;
         paddingV = (int)Math.ceil(v + cardView.getMaxCardElevation() * 1.5F);
         float h = this.shouldAddCornerPadding() ? this.getMaxCornerRadius() : 0.0F;
         paddingH = (int)Math.ceil(h + cardView.getMaxCardElevation());
      }

      return new NoPaddingInsetDrawable(drawable, paddingH, paddingV, paddingH, paddingV);
   }

   public final void setCheckedIconInternal(Drawable checkedIcon) {
      this.checkedIcon = checkedIcon;
      if (checkedIcon != null) {
         // mutate keeps the tint from reaching other drawables that share the same state; the
         // wrapped copy is what gets tinted and stored.
         this.checkedIcon = TypeUtils.wrap(checkedIcon.mutate());
         this.checkedIcon.setTintList(this.checkedIconTint);
      }

      // Before createCardLayers has run there is no layer to update; the stored icon is used when
      // the layers are first built.
      if (this.checkedLayer != null) {
         StateListDrawable iconDrawable = new StateListDrawable();
         Drawable checkedIcon2 = this.checkedIcon;
         if (checkedIcon2 != null) {
            iconDrawable.addState(CHECKED_STATE_SET, checkedIcon2);
         }

         this.checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, iconDrawable);
      }
   }

   /**
    * Keeps every existing shape drawable on the same shape. rippleShape is null until
    * createCardLayers runs, hence the checks.
    */
   public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
      this.shapeAppearance = shapeAppearanceModel;
      this.cardBackground.setShapeAppearanceModel(shapeAppearanceModel);
      ChartView shapeDrawable = this.cardPadding;
      if (shapeDrawable != null) {
         shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
      }

      ChartView shapeDrawable2 = this.rippleShape;
      if (shapeDrawable2 != null) {
         shapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
      }
   }

   public final boolean shouldAddCornerPadding() {
      MaterialCardView cardView = this.cardView;
      return cardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && cardView.getUseCompatPadding();
   }

   public final void updateInsets() {
      MaterialCardView cardView = this.cardView;
      // The inset is the max corner radius (when overlap prevention applies to a non-round-rect
      // background, or corner padding applies), minus (1 - COS_45) of the card radius when overlap
      // prevention and compat padding are both on. For example, 4.0 - 2.93 = 1.07, which the int
      // cast truncates to 1.
      int inset = (int) ((cardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect() || this.shouldAddCornerPadding() ? this.getMaxCornerRadius() : 0.0F)
            - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float)((1.0D - COS_45) * (double)cardView.getCardViewRadius()) : 0.0F));
      Rect insetRect = this.insetRect;
      int left = insetRect.left + inset;
      int top = insetRect.top + inset;
      int right = insetRect.right + inset;
      int bottom = insetRect.bottom + inset;
      cardView.c.set(left, top, right, bottom);
      // Let the card's background delegate apply its shadow padding.
      CardShadowDelegate wrapperBackgroundDelegate = cardView.e;
      CardView delegateView = (CardView) wrapperBackgroundDelegate.cardView;
      if (!delegateView.getUseCompatPadding()) {
         wrapperBackgroundDelegate.setShadowPadding(0, 0, 0, 0);
         return;
      }
      RoundedBackgroundDrawable background = (RoundedBackgroundDrawable) wrapperBackgroundDelegate.background;
      float padding = background.padding;
      float radius = background.radius;
      // Both paddings are rounded up to whole pixels with ceil.
      int horizontal = (int) Math.ceil(ShadowPaddingCalculator.horizontalPadding(padding, radius, delegateView.getPreventCornerOverlap()));
      int vertical = (int) Math.ceil(ShadowPaddingCalculator.verticalPadding(padding, radius, delegateView.getPreventCornerOverlap()));
      wrapperBackgroundDelegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
   }

   public final void updateBackground() {
      MaterialCardView cardView = this.cardView;
      // While checked, the background is left as it is. The foreground is rewrapped in every case,
      // so its insets follow the current padding.
      if (!this.checked) {
         cardView.setBackgroundInternal(this.wrapWithPadding(this.cardBackground));
      }
      cardView.setForeground(this.wrapWithPadding(this.foregroundDrawable));
   }
}
