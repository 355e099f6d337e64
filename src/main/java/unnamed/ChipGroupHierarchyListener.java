/*
 * Watches children added to or removed from one ChipGroup. Each Chip added directly to it gets a
 * generated ID if it has none and receives the group's field g through
 * setOnCheckedChangeListenerInternal, and each removed Chip has that listener cleared. Every event
 * is then forwarded to the optional delegate, whatever the parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

  public final ChipGroup chipGroup;

  /**
   * Assigned from outside; while it is null, events go no further than this class.
   */
  public ViewGroup.OnHierarchyChangeListener delegate;

  public ChipGroupHierarchyListener(ChipGroup chipGroup) {
    this.chipGroup = chipGroup;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      if (child.getId() == View.NO_ID) {
        // If the child doesn't have an ID, generate one
        child.setId(View.generateViewId());
      }

      ((Chip) child).setOnCheckedChangeListenerInternal(chipGroup.g);
    }

    if (delegate != null) {
      delegate.onChildViewAdded(parent, child);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      ((Chip) child).setOnCheckedChangeListenerInternal(null);
    }

    if (delegate != null) {
      delegate.onChildViewRemoved(parent, child);
    }
  }
}
