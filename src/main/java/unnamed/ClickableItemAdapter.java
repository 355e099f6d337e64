package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;

public final class ClickableItemAdapter extends ViewHolderAdapter {
  public final SpecFragment fragment;
  public final byte type;

  public ClickableItemAdapter(SpecFragment fragment, FragmentActivity fragmentActivity, ArrayList list, int id, byte i) {
    super(fragmentActivity, list, id);
    this.type = i;
    this.fragment = fragment;
  }

  @Override
  public final void bindView(ViewFinder finder, Object t) {
    // Type 0 binds String rows and sends clicks to the fragment, which must then be a
    // an OnClickListener. Other types bind StringPair rows showing the key, each with its own
    // listener. Null rows are not bound.
    switch (this.type) {
      case 0:
        ((TextView) finder.findView(R.id.tv_name)).setText((String)t);
        finder.findView(R.id.tv_name).setOnClickListener((View.OnClickListener) this.fragment);
        return;
      default:
        if (t == null) {
          return;
        }
        ((TextView) finder.findView(R.id.tv_name)).setText(((StringPair) t).key);

          finder.findView(R.id.tv_name).setOnClickListener(new ClickTaskRunnable(this, (StringPair)t, (byte)0));
    }
  }
}
