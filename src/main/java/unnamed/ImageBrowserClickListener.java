/*
 * A click handler for an image browser that hides the before button and rebuilds the pager. It
 * installs a fresh ImageBrowserAdapter on the host fragment, jumps to the host's current position,
 * and refreshes the counter and, when secret pictures exist, the title. Both labels are read from
 * the host's position, itemList and secretPictures at click time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class ImageBrowserClickListener implements View.OnClickListener
{
  public final ImageBrowserFragment host;
  public final TextView counterView;
  public final TextView titleView;
  
  public ImageBrowserClickListener(ImageBrowserFragment paramImageBrowserFragment, TextView paramTextView1, TextView paramTextView2)
  {
    this.host = paramImageBrowserFragment;
    this.counterView = paramTextView1;
    this.titleView = paramTextView2;
  }
  
  @Override
  public void onClick(View paramView)
  {
	// The button keeps its layout space and cannot be tapped.
	this.host.beforeView.setVisibility(View.INVISIBLE);
    this.host.beforeView.setEnabled(false);
    this.host.showBeforeButton = false;
    ViewPager viewPager = this.host.viewPager;
    this.host.pagerAdapter = new ImageBrowserAdapter(this.host);
    viewPager.setAdapter(this.host.pagerAdapter);
    // setAdapter resets the pager to its first page, so the current item is set afterwards to keep
    // the user's place.
    viewPager.setCurrentItem(this.host.position);
    // The position is 0-based, so the counter adds one: position 2 of 10 items shows "3/10".
    this.counterView.setText(this.host.position + 1 + "/" + this.host.itemList.size());
    ArrayList secretPictures = this.host.secretPictures;
    if (secretPictures != null) {
      // The titles list is indexed like the images, so it must hold at least position+1 entries.
      this.titleView.setText((CharSequence)secretPictures.get(this.host.position));
    }
  }
}
