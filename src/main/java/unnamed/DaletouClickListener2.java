/*
 * Opens the prediction detail screen for the "daletou" lottery when clicked, passing the
 * fragment's issue, mode and the selected master's id, code and name.
 */
package unnamed;

import android.view.View;

public final class DaletouClickListener2 implements View.OnClickListener {
  public final DaletouFragment fragment;

  public DaletouClickListener2(DaletouFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    DaletouFragment activity = fragment;
    // The numeric selection code becomes a string by appending it to an empty builder; two string
    // arguments are sent empty.
    MasterPredictionFragment.startPredictionDetail(
            activity.getActivity(),
            "daletou",
            activity.issue,
            false,
            activity.selection.masterId,
            StringHelper.appendIntThenString(
                    new StringBuilder(),
                    fragment.selection.code,
                    ""),
            fragment.selection.name,
            "",
            "",
            fragment.mode);
  }
}
