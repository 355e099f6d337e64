/*
 * Click listener for one row of a filter condition list: it keeps the adapter and the row position
 * given when it is made, and on click launches a host activity for result from the parent
 * fragment's activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.CommonFilterConditionEntry;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class FilterItemClickListener implements View.OnClickListener {
   public final FilterConditionAdapter adapter;
   public final int position;

   public FilterItemClickListener(FilterConditionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The position is fixed when the listener is made, so if items changes afterwards this reads
      // a different row, or throws if the position is out of range.
      CommonFilterConditionEntry entry = (CommonFilterConditionEntry) this.adapter.items.get(this.position);
      Bundle bundle = new Bundle();
      bundle.putParcelable("data", entry);
      FragmentActivity activity = this.adapter.parentFragment.getActivity();
      // Opens FilterFragment in a host activity with the clicked entry under "data".
      FragmentSpec spec = new FragmentSpec(FilterFragment.class.getName(), null);
      spec.putExtras(bundle);
      HostActivity.startFragmentSpecForResult(activity, 0, spec);
   }
}
