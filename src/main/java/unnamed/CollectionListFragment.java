/*
 * Builds the recent-experts list afresh each time the view is created: every row is read from the
 * recent-preview table, and the rows' names are shown in a plain ListView. The full rows stay in
 * items, so a click's position leads back to the row behind it and its expert is opened.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.database.RecentPreviewDbManager;

import java.util.ArrayList;

/**
 * Recently viewed experts, newest first, as the recent-preview table keeps them; a row opens that
 * expert's page.
 */
public class CollectionListFragment extends SpecFragment implements AdapterView.OnItemClickListener {
    public ArrayList<DataBean> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is set only when the host activity is an ActivityBase; any other host
        // shows the list without a title.
        if (getActivity() instanceof ActivityBase) {
            ((ActivityBase) getActivity()).showTitleBar();
            ((ActivityBase) getActivity()).setTitleText("最近浏览");
        }
        RecentPreviewDbManager db = new RecentPreviewDbManager(getActivity());
        items = db.queryAll();
        // The connection is closed right after the single read, since the rows are already held in
        // items.
        db.mDBConn.close();
        ArrayList<String> names = new ArrayList<>();
        // Names are added in the order of items, so an adapter position is also an index into
        // items.
        for (DataBean bean : items) {
            names.add(bean.name);
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataBean bean = items.get(position);
        // The row's numeric index is passed as a string to serve as the expert key.
        ExpertLauncher.startSpecialistByKey(getActivity(), String.valueOf(bean.index), bean.icon, bean.name);
    }
}
