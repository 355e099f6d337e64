/*
 * Marks a view's accessibility node as able to open a popup, after the platform has filled in the
 * default node information.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityInfoDelegate
  extends View.AccessibilityDelegate
{
  @Override
  public final void onInitializeAccessibilityNodeInfo(View paramView, AccessibilityNodeInfo paramAccessibilityNodeInfo)
  {
    super.onInitializeAccessibilityNodeInfo(paramView, paramAccessibilityNodeInfo);
    paramAccessibilityNodeInfo.setCanOpenPopup(true);
  }
}
