package unnamed;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * An issue of an issue picker dialog's list: the dialog's owner gets the chosen issue.
 */
public final class IssueItemClickListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final String issue;
    public final int position;

    public IssueItemClickListener(SelectableListAdapter adapter, String issue, int position) {
        this.adapter = adapter;
        this.issue = issue;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            ((Consumer) this.adapter.owner).accept(this.issue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
