/*
 * One checked-change listener serves three kinds of target, picked by the type byte given at
 * construction: 0 casts target to a ChipGroup, 1 to a PreviousPredictActivity, and any other value
 * to a PredictionRankDetailFragment, so a mismatched pair fails with ClassCastException on the
 * first change. Type 0 keeps the group's private checked id in step through LibraryInternals
 * reflection. Type 1 switches the activity's list between two cached pages. The default restarts
 * paging behind a loading dialog.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;
import com.pelmebex.experimentalprediction.PreviousPredictActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final byte type;
  public final Object target;

  public CheckedChangeListener(Object target, byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (type) {
      case 0: {
        final ChipGroup chipGroup = (ChipGroup) target;
        // While protectFromCheckedChange is true, changes are not recorded.
        if (!(Boolean) LibraryInternals.get(chipGroup, ChipGroup.class, "protectFromCheckedChange")) {
          int id = compoundButton.getId();
          int checkedId = chipGroup.getCheckedChipId();
          if (isChecked) {
            // In single selection, checking a chip first unchecks the previously checked one.
            if (checkedId != -1 && checkedId != id && chipGroup.isSingleSelection()) {
              // Example: chip 5 is checked and the user checks chip 7 in a single-selection group;
              // chip 5 is unchecked through setCheckedStateForView(5, false), then the checked id
              // becomes 7.
              LibraryInternals.call(chipGroup, ChipGroup.class, "setCheckedStateForView", new Class<?>[] {int.class, boolean.class}, checkedId, false);
            }
            LibraryInternals.call(chipGroup, ChipGroup.class, "setCheckedId", new Class<?>[] {int.class}, id);
          } else if (checkedId == id) {
            // Unchecking clears the id to -1 only when that chip was the recorded one, so
            // unchecking another chip in a multi-selection group leaves it alone.
            LibraryInternals.call(chipGroup, ChipGroup.class, "setCheckedId", new Class<?>[] {int.class}, -1);
          }
        }
        return;
      }
      case 1: {
        PreviousPredictActivity thiz = (PreviousPredictActivity) target;
        thiz.list.reset();
        if (thiz.adapter != null) {
          thiz.adapter.items.clear();
          thiz.adapter.notifyDataSetChanged();
        }
        HashMap pageCache = thiz.pageCache;
        thiz.showAll = !isChecked;
        // Checked means showAll is false and cache key 0; unchecked means showAll is true and key
        // 1.
        int page = thiz.showAll ? 1 : 0;
        ArrayList forecastItems;
        if (pageCache.get(page) == null) {
          forecastItems = new ArrayList<>();
        } else {
          forecastItems = (ArrayList) pageCache.get(thiz.showAll ? 1 : 0);
        }
        if (forecastItems != null && forecastItems.size() > 0) {
          ForecastInfo forecastItem0 = (ForecastInfo) ListUtils2.getFromEnd(1, forecastItems);
        }
        thiz.refreshList();
        return;
      }
      default: {
        PredictionRankDetailFragment thiz = (PredictionRankDetailFragment) target;
        thiz.pageIndex = 0;
        thiz.dataList.clear();
        thiz.adapter.notifyDataSetChanged();
        // The checkbox state is saved per cacheKey under "publishtest" plus that key.
        CacheStore.saveBoolean(thiz.getActivity(), "publishtest" + thiz.cacheKey, thiz.publicOnlyCheckBox.isChecked());
        thiz.isRefreshing = false;
        LogUtil.logger.logFormatted(6, "dilog load");
        // Both fields were set just above, so the dialog is shown on each change.
        if (thiz.pageIndex == 0 && !thiz.isRefreshing) {
          thiz.loadingDialog.show();
        }
        // The first page again, now with or without the masters who have not published (loadData
        // reads the checkbox); the reply dismisses the dialog.
        thiz.loadData();
        return;
      }
    }
  }
}
