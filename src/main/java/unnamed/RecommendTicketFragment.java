/*
 * Shows a back button and a vertical list of recommended tickets taken from the fragment
 * arguments. The back button finishes the hosting activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import java.util.ArrayList;

public class RecommendTicketFragment extends SpecFragment implements View.OnClickListener
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_quality_shopkeeper_recommend_ticket_issue, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		ImageView backBtn = view.findViewById(R.id.backBtn);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		backBtn.setOnClickListener(this);
		// The arguments must be present and hold a serializable ArrayList under "data"; otherwise
		// this line throws.
		ArrayList objectList = ((ArrayList) getArguments().getSerializable("data"));
		// An empty list leaves the RecyclerView without an adapter, so no footer shows either.
		if (objectList.size() > 0)
		{
			// A FooterItem is added after the last ticket so the adapter can render it as the
			// final row.
			objectList.add(new FooterItem());
			Context context = getContext();
			RecommendTicketsAdapter recommendTicketsAdapter = new RecommendTicketsAdapter(context, objectList, (byte) 1);
			recommendTicketsAdapter.tickets = objectList;
			recommendTicketsAdapter.context = context;
			recyclerView.setAdapter(recommendTicketsAdapter);
		}
		return view;
	}
	
	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.backBtn)
		{
			getActivity().finish();
		}
	}
}
