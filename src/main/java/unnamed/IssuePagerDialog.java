/*
 * Pages through a list of issues one at a time, keeping the current index in position. Clicks on
 * previous or next move position and call showIssue, which redraws the title, the body and the
 * button states. Pressing next on the last item dispatches a load event and shows a progress bar,
 * or, once hasReachedEnd is set, shows a toast and greys next out. Dismissing also disposes
 * loadTask if it is still active.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

public final class IssuePagerDialog extends Dialog implements View.OnClickListener {
  public ArrayList<StringBundle> items;
  public int position;
  public TextView titleView;
  public TextView contentView;
  public TextView previousView;
  public CallbackObserver loadTask;
  public TextView nextView;
  public ProgressBar progressBar;
  public View rootView;
  public Activity activity;
  public String issueName;
  /**
   * Set by the owner once nothing more can be loaded; it decides whether next on the last item
   * starts a load or is disabled.
   */
  public boolean hasReachedEnd;

  @Override
  public void onClick(View v) {
    Context context = this.activity;
    int id = v.getId();
    if (id == R.id.tv_next) {
      if (position != items.size()-1) {
        position++;
        showIssue();
      }else {
        if (!hasReachedEnd) {
          if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
          }
          // position is not changed here, so the dialog stays on the last item after the event is
          // sent.
          TypedDelegate.getInstance().dispatch("pervious_load_data");
        }else {
          AppUtils.showToastSafe("没有下一篇了～", context);
          if(nextView != null) {
            nextView.setTextColor(context.getResources().getColor(R.color.gray3));
          }
          if(nextView != null) {
            nextView.setEnabled(!hasReachedEnd);
          }
        }
      }
    } else if (id == R.id.tv_pervious) {
      if (position != 0) {
        position--;
        showIssue();
      }
    } else if (id == R.id.iv_close) {
      dismiss();
    }
  }

  public final void showIssue() {
    Context context = this.activity;
    // Nothing is redrawn when position is past the end, as with an empty list. With issueName A,
    // first 101 and third B, the title reads "A101期 B".
    if (position < items.size()) {
      StringBundle item = items.get(position);
      String text = String.format("%s%s期 %s", issueName,item.first,item.third);
      if(titleView != null) {
        titleView.setText(text);
      }
      if (contentView != null) {
        contentView.setText(item.fourth);
      }
      
      if(previousView != null) {
        previousView.setTextColor(context.getResources().getColor(position == 0 ? R.color.gray3 : R.color.color_1476e7));
      }
      if(previousView != null) {
        previousView.setEnabled(position != 0);
      }

      if(nextView != null) {
        nextView.setTextColor(context.getResources().getColor((position == items.size()-1 && hasReachedEnd) ? R.color.gray3 : R.color.color_1476e7));
      }
      if(nextView != null) {
        nextView.setEnabled(!(position == items.size()-1 && hasReachedEnd));
      }
    }
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    CallbackObserver task = loadTask;
    if (task != null && !task.isDisposed()) {
      if (task != null) {
        task.dispose();
      }
    }
  }

  public IssuePagerDialog(Context context, int themeResId) {
    super(context, themeResId);
  }
}
