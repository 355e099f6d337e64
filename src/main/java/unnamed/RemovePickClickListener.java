package unnamed;

import android.view.View;

/**
 * The remove icon of a saved pick row: drops that pick from LotteryChoiceAdapter's list and
 * redraws the list.
 */
public final class RemovePickClickListener implements View.OnClickListener {
    public final LotteryChoiceAdapter adapter;
    public final int position;

    public RemovePickClickListener(LotteryChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
