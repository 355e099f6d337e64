/*
 * Base list adapter that inflates one layout resource per row and keeps a ViewFinder in each row
 * view's tag, so subclasses only implement bindView to fill a row from its item. Recycled rows
 * reuse the ViewFinder stored in their tag instead of creating a new one.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** 与 ViewHolder 配合的快捷 adapter */
public abstract class ViewHolderAdapter extends BaseAdapter {
  /** 绑定item数据 */
  public abstract void bindView(ViewFinder viewFinder, Object item);

  public final Context context;
  public final LayoutInflater inflater;
  public final int layoutRes;
  public final List items;

  public ViewHolderAdapter(Context context, List data, int layoutRes) {
    super();
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = data;
    this.layoutRes = layoutRes;
  }

  @Override
  public final int getCount() {
    // A null list is treated as empty.
    if (this.items == null) return 0;
    return this.items.size();
  }

  @Override
  public final Object getItem(int pos) {
    return items.get(pos);
  }

  @Override
  public final long getItemId(int pos) {
    // The position doubles as the id, so ids shift when items are inserted or removed.
    return pos;
  }

  @Override
  public final View getView(int pos, View convertView, ViewGroup parent) {
    ViewFinder holder;
    if (convertView == null) {
      // Inflated against parent without attaching, so the row's layout params are resolved for
      // that parent while the list attaches the row itself.
      convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
      holder = new ViewFinder();
      holder.root = convertView;
      holder.cache = new SparseArray<>();
      convertView.setTag(holder);
    } else {
      // Any convertView passed in must have come from this adapter, since its tag is cast to
      // ViewFinder.
      holder = (ViewFinder) convertView.getTag();
      holder.getClass();
    }

    // Runs for both fresh and recycled rows, so bindView must set every view it uses.
    bindView(holder, items.get(pos));

    return holder.root;
  }

}
