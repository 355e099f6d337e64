package unnamed;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * The puzzle text dialog hears that the next page of puzzles arrived (its list page's
 * AccountService event): it hides its progress, takes the page's list with the new puzzles and
 * whether it was the last page, and moves on to the next puzzle, which asked for the page.
 */
public final class DialogEventConsumer implements Consumer {
    public final IssuePagerDialog dialog;

    public DialogEventConsumer(IssuePagerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        AccountService event = (AccountService) value;
        IssuePagerDialog dialog = this.dialog;
        if (dialog.progressBar != null) {
            dialog.progressBar.setVisibility(View.GONE);
        }
        dialog.hasReachedEnd = event.finished;
        dialog.items.clear();
        dialog.items.addAll(event.items);
        if (dialog.position < dialog.items.size() - 1) {
            dialog.position++;
        }
        dialog.showIssue();
    }
}
