/*
 * Layout widget for a guideline: a line with a single anchor, positioned at a fixed offset from
 * the parent's start, at a fixed offset back from the parent's end, or at a fraction of the
 * parent's size. The anchor list and the anchor array are reset to hold only that anchor, and
 * setOrientation rebuilds them when the axis changes. addToSolver expresses the position as solver
 * equations, and applyToWidget resolves it directly through anchor node dependencies.
 * resolveAnchors reads the solved value back into x or y and stretches the line across the parent.
 */
package unnamed;

import java.util.ArrayList;

public final class Guideline extends LayoutWidget {
   /**
    * Fraction of the parent's size, used only when begin and end are both -1; -1 means unset.
    */
   public float percent;
   /**
    * Offset from the parent's start edge; -1 means unset, and when it is set it takes precedence
    * over end and percent.
    */
   public int begin;
   /**
    * Offset back from the parent's end edge, used only when begin is unset.
    */
   public int end;
   /**
    * The single anchor this guideline exposes: top or left, depending on orientation.
    */
   public WidgetAnchor anchor;
   // 1 = vertical guideline (placed along x), 0 = horizontal guideline (placed along y)
   public int orientation;

   public Guideline() {
      // Starts with no position set and anchored at the top, matching orientation 0.
      this.percent = -1.0F;
      this.begin = -1;
      this.end = -1;
      this.anchor = this.top;
      this.orientation = 0;
      this.anchorList.clear();
      this.anchorList.add(this.anchor);

      WidgetAnchor[] anchors = this.anchorArray;
      for (int i = 0; i < anchors.length; ++i) {
         anchors[i] = this.anchor;
      }

   }

   public final void setOrientation(int orientation) {
      // Setting the current orientation again changes nothing, so the anchor collections are not
      // rebuilt.
      if (this.orientation != orientation) {
         this.orientation = orientation;
         ArrayList list = this.anchorList;
         list.clear();
         WidgetAnchor guide;
         if (this.orientation == 1) {
            guide = this.left;
            this.anchor = guide;
         } else {
            guide = this.top;
            this.anchor = guide;
         }

         list.add(guide);
         WidgetAnchor[] anchors = this.anchorArray;
         int length = anchors.length;

         for (int i = 0; i < length; ++i) {
            anchors[i] = this.anchor;
         }

      }
   }

   @Override
   public final void addToSolver(EquationSystem system) {
      LayoutWidget parent = this.parent;
      if (parent != null) {
         // Parent anchors 2 and 4 bound a guideline with orientation 1; anchors 3 and 5 replace
         // them below for orientation 0.
         WidgetAnchor begin = parent.getAnchor(2);
         WidgetAnchor end = parent.getAnchor(4);
         LayoutWidget container = this.parent;
         int wrapContent;
         // Behavior 2 on the parent's matching axis turns on extra bounds that keep the guide at
         // or before the parent's end, and in the end case also at or after its begin.
         if (container != null && container.dimensionBehaviors[0] == 2) {
            wrapContent = 1;
         } else {
            wrapContent = 0;
         }

         if (this.orientation == 0) {
            begin = parent.getAnchor(3);
            end = parent.getAnchor(5);
            container = this.parent;
            wrapContent = container == null || container.dimensionBehaviors[1] != 2 ? 0 : 1;
         }

         // Only one rule applies, checked in the order begin, end, percent. Each fixes the guide
         // with an equality at strength 6, while the wrap-content bounds use strength 5.
         if (this.begin != -1) {
            Variable guide = system.variableFor(this.anchor);
            system.addEquality(guide, system.variableFor(begin), this.begin, 6);
            if (wrapContent != 0) {
               system.addGreaterThan(system.variableFor(end), guide, 0, 5);
            }
         } else if (this.end != -1) {
            Variable guide = system.variableFor(this.anchor);
            Variable parentEnd = system.variableFor(end);
            // The end offset is negated, so end 16 places the guide 16 before the parent's end.
            system.addEquality(guide, parentEnd, -this.end, 6);
            if (wrapContent != 0) {
               system.addGreaterThan(guide, system.variableFor(begin), 0, 5);
               system.addGreaterThan(parentEnd, guide, 0, 5);
            }
         } else if (this.percent != -1.0F) {
            Variable guide = system.variableFor(this.anchor);
            Variable parentBegin = system.variableFor(begin);
            Variable parentEnd = system.variableFor(end);
            float percent = this.percent;
            // The row weights the guide by -1 and the parent's begin and end by 1 - percent and
            // percent. With percent 0.25 those weights are 0.75 and 0.25, placing the guide a
            // quarter of the way from begin to end.
            EquationRow row = system.createRow();
            row.table.put(guide, -1.0F);
            row.table.put(parentBegin, 1.0F - percent);
            row.table.put(parentEnd, percent);
            system.addRow(row);
         }
      }

   }

   @Override
   public final boolean allowedInBarrier() {
      return true;
   }

   @Override
   public final void applyToWidget(int level) {
      LayoutWidget parent = this.parent;
      if (parent != null) {
         WidgetAnchor parentBottom = parent.bottom;
         int[] behaviors = parent.dimensionBehaviors;
         WidgetAnchor parentRight = parent.right;
         WidgetAnchor parentLeft = parent.left;
         WidgetAnchor parentTop = parent.top;
         int orientation = this.orientation;
         WidgetAnchor right = this.right;
         WidgetAnchor left = this.left;
         WidgetAnchor bottom = this.bottom;
         WidgetAnchor top = this.top;
         float percent;
         int offset;
         // The cross axis is pinned to the parent's top or left with offset 0. Both anchors on the
         // main axis get the same dependency, so the line has no thickness.
         if (orientation == 1) {
            top.node.dependsOn(parentTop.node, 0);
            bottom.node.dependsOn(parentTop.node, 0);
            offset = this.begin;
            if (offset != -1) {
               left.node.dependsOn(parentLeft.node, offset);
               right.node.dependsOn(parentLeft.node, this.begin);
            } else {
               offset = this.end;
               if (offset != -1) {
                  left.node.dependsOn(parentRight.node, -offset);
                  right.node.dependsOn(parentRight.node, -this.end);
               } else {
                  percent = this.percent;
                  // Percent is resolved here only when the parent's size on that axis has behavior
                  // 1; otherwise nothing is resolved. For example, width 400 and percent 0.3 give
                  // offset 120, truncated by the int cast.
                  if (percent != -1.0F && behaviors[0] == 1) {
                     offset = (int)((float)parent.width * percent);
                     left.node.dependsOn(parentLeft.node, offset);
                     right.node.dependsOn(parentLeft.node, offset);
                  }
               }
            }
         } else {
            left.node.dependsOn(parentLeft.node, 0);
            right.node.dependsOn(parentLeft.node, 0);
            offset = this.begin;
            if (offset != -1) {
               top.node.dependsOn(parentTop.node, offset);
               bottom.node.dependsOn(parentTop.node, this.begin);
            } else {
               offset = this.end;
               if (offset != -1) {
                  top.node.dependsOn(parentBottom.node, -offset);
                  bottom.node.dependsOn(parentBottom.node, -this.end);
               } else {
                  percent = this.percent;
                  if (percent != -1.0F && behaviors[1] == 1) {
                     offset = (int)((float)parent.height * percent);
                     top.node.dependsOn(parentTop.node, offset);
                     bottom.node.dependsOn(parentTop.node, offset);
                  }
               }
            }
         }

      }
   }

   @Override
   public final WidgetAnchor getAnchor(int type) {
      // Kinds 1 and 3 are answered only with orientation 1, and kinds 2 and 4 only with
      // orientation 0. Kinds 0 and 5 to 8 give null, and every orientation mismatch falls through
      // to the unexpected-value check.
      switch (AnchorTypes.indexOf(type)) {
         case 0:
         case 5:
         case 6:
         case 7:
         case 8:
            return null;
         case 1:
         case 3:
            if (this.orientation == 1) {
               return this.anchor;
            }
            break;
         case 2:
         case 4:
            if (this.orientation == 0) {
               return this.anchor;
            }
            break;
         default:
            break;
      }

      Checks.unexpectedValue(AnchorTypes.nameOf(type));
      return null;
   }

   @Override
   public final void resolveAnchors(EquationSystem system) {
      LayoutWidget parent = this.parent;
      if (parent != null) {
         WidgetAnchor guide = this.anchor;
         // Throws a NullPointerException when system is null, even though the value is read
         // through a static method.
         system.getClass();
         int value = EquationSystem.getObjectValue(guide);
         // With orientation 1 the solved value becomes x, and the line spans the parent's height
         // with zero width. Otherwise it becomes y, and the line spans the parent's width with
         // zero height.
         if (this.orientation == 1) {
            this.x = value;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
         } else {
            this.x = 0;
            this.y = value;
            this.setWidth(this.parent.getWidth());
            this.setHeight(0);
         }
      }
   }
}
