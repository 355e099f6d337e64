/*
 * Keeps a list of LayoutWidget objects with per-axis sets and chain lists, plus two static walks
 * over the widget graph. collectWidgets gathers every widget reachable through helper children and
 * anchor targets, using each widget's visited flag to stop repeats. layoutWidget places a widget
 * from its anchors, positioning unresolved targets first by recursion and marking each one
 * resolved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class LayoutWidgetGroup {

    public final ArrayList centerWidgets = new ArrayList();
    public final ArrayList<LayoutWidget> horizontalChains = new ArrayList();

    public final int[] indices = new int[]{-1, -1};

    /**
     * Set true only by the ArrayList constructor; the List constructor leaves it false, so the
     * overload chosen by the argument's static type decides it.
     */
    public boolean valid = false;
    public final List<LayoutWidget> widgets;
    public final HashSet horizontalWidgets = new HashSet(), verticalWidgets = new HashSet();
    public final ArrayList flatWidgets = new ArrayList();

    public final ArrayList verticalChains = new ArrayList();

    public LayoutWidgetGroup(ArrayList arrayList) {
        this.widgets = arrayList;
        this.valid = true;
    }

    public LayoutWidgetGroup(List arrayList) {
        this.widgets = arrayList;
    }




    public static void collectWidgets(ArrayList<LayoutWidget> arrayList, LayoutWidget widget) {


        // visited is never cleared in this class, so a second walk over the same widgets skips any
        // already marked.
        if (!widget.visited) {


            arrayList.add(widget);
            widget.visited = true;
            // Skipped widgets are still added and marked, but their children and anchor targets
            // are not followed.
            if (!widget.isSkipped()) {
                int index;
                if (widget instanceof WidgetHelper) {
                    WidgetHelper helper = (WidgetHelper) widget;
                    int count = helper.widgetCount;
                    for (index = 0; index < count; index++) {
                        collectWidgets(arrayList, helper.widgets[index]);
                    }
                }
                WidgetAnchor[] anchors = widget.anchors;
                for (WidgetAnchor anchor : anchors) {
                    WidgetAnchor target = anchor.target;
                    if (target != null) {
                        LayoutWidget targetOwner = target.owner;
                        LayoutWidget parent = widget.parent;
                        // Targets owned by the widget's own parent are not followed, so anchoring
                        // to the parent never pulls the parent into the list.
                        if (targetOwner != parent) {
                            collectWidgets(arrayList, targetOwner);
                        }
                    }
                }
            }
        }
    }

    public static void layoutWidget(LayoutWidget widget) {
        int fromRight;
        LayoutWidget targetWidget;
        boolean ready = widget.layoutReady;
        WidgetAnchor topAnchor = widget.top;
        WidgetAnchor bottomAnchor = widget.bottom;
        WidgetAnchor leftAnchor = widget.left;
        WidgetAnchor rightAnchor = widget.right;
        if (!ready) {
            return;
        }
        if (widget.isSkipped()) {
            return;
        }
        // The right anchor wins over the left: the left anchor is used only when the right one has
        // no target, and fromRight records which one applies.
        WidgetAnchor horizontalTarget = rightAnchor.target;
        int fromBottom = 1;
        if (horizontalTarget == null) {
            fromRight = 0;
        } else {
            fromRight = 1;
        }
        if (fromRight == 0) {
            horizontalTarget = leftAnchor.target;
        }
        int position = 0;
        if (horizontalTarget != null) {
            targetWidget = horizontalTarget.owner;
            // resolved is set only after the recursion returns, so anchor targets must not form a
            // cycle among unresolved widgets.
            if (!targetWidget.resolved) {
                layoutWidget(targetWidget);
            }
            int targetType = horizontalTarget.type;
            // Type 4 uses the target's x + width and type 2 its x; any other type leaves position
            // at 0.
            if (targetType == 4) {
                int targetX = targetWidget.x;
                position = targetWidget.getWidth() + targetX;
            } else if (targetType == 2) {
                position = targetWidget.x;
            }
        }
        // Right-anchored to a type-2 target at x 100 with margin 10 gives position 90, so a
        // 40-wide widget lands at x 50. Left-anchored to a type-4 target at x 0, width 100, margin
        // 10 gives position 150 and x 110.
        if (fromRight != 0) {
            position -= rightAnchor.getMargin();
        } else {
            position += leftAnchor.getMargin() + widget.getWidth();
        }
        widget.x = position - widget.getWidth();
        widget.width = position - widget.x;
        // minWidth can only widen the widget after x is fixed, so the extra width extends past
        // position instead of moving x.
        int minWidth = widget.minWidth;
        if (widget.width < minWidth) {
            widget.width = minWidth;
        }
        // A baseline target overrides top and bottom. With target y 20, target baseline 15 and own
        // baseline 10, y is 25, and the vertical anchors are never checked.
        WidgetAnchor baselineTarget = widget.baseline.target;
        if (baselineTarget != null) {
            targetWidget = baselineTarget.owner;
            if (!targetWidget.resolved) {
                layoutWidget(targetWidget);
            }
            int y = (targetWidget.y + targetWidget.baselineDistance) - widget.baselineDistance;
            widget.setVerticalPosition(y, widget.height + y);
            widget.resolved = true;
            return;
        }
        // Vertical placement mirrors horizontal: bottom beats top, type 5 uses y + height and type
        // 3 uses y.
        WidgetAnchor verticalTarget = bottomAnchor.target;
        if (verticalTarget == null) {
            fromBottom = 0;
        }
        if (fromBottom == 0) {
            verticalTarget = topAnchor.target;
        }
        position = 0;
        if (verticalTarget != null) {
            LayoutWidget verticalWidget = verticalTarget.owner;
            if (!verticalWidget.resolved) {
                layoutWidget(verticalWidget);
            }
            int verticalType = verticalTarget.type;
            if (verticalType == 5) {
                int targetY = verticalWidget.y;
                position = verticalWidget.getHeight() + targetY;
            } else if (verticalType == 3) {
                position = verticalWidget.y;
            }
        }
        if (fromBottom != 0) {
            position -= bottomAnchor.getMargin();
        } else {
            position += topAnchor.getMargin() + widget.getHeight();
        }
        widget.setVerticalPosition(position - widget.getHeight(), position);
        widget.resolved = true;
    }

    /**
     * Axis 0 goes to the horizontal set and 1 to the vertical set; other values are ignored, and
     * repeated adds keep one entry.
     */
    public final void addToGroup(LayoutWidget widget, int i) {
        if (i == 0) {
            this.horizontalWidgets.add(widget);
        } else if (i == 1) {
            this.verticalWidgets.add(widget);
        }
    }
}
