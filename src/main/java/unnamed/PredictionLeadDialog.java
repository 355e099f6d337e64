/*
 * Full-width guide dialog that pages through the entries in the given map with next and back
 * buttons. onCreate inflates the layout, sizes the window to the display width, finds the views
 * and wires the pager adapter and click and page listeners. After that, onClick moves the pager or
 * closes the dialog. Pages are counted from the map's size, and the back button's icon depends on
 * which page is current.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.view.ViewPagerFixed;

import java.util.HashMap;

public final class PredictionLeadDialog extends Dialog implements View.OnClickListener {

    public ImageView backButton;
    public final Context context;
    public ViewPagerFixed viewPager;
    public TextView nextButton;
    /**
     * Only its size is read here, and it serves as the page count.
     */
    public final HashMap pages;

    public PredictionLeadDialog(FragmentActivity fragmentActivity, HashMap hashMap) {
        super(fragmentActivity, R.style.common_dialog);
        this.context = fragmentActivity;
        this.pages = hashMap;
    }

    @Override
    public final void onClick(View view) {
        // Next moves forward one page with animation and closes the dialog on the last page. With
        // 3 pages, item 1 moves to 2, and item 2 dismisses.
        if (view.getId() == R.id.tv_next) {
            int currentItem = this.viewPager.getCurrentItem();
            if (currentItem < this.pages.size() - 1) {
                this.viewPager.setCurrentItem(currentItem + 1, true);
            } else if (currentItem == this.pages.size() - 1) {
                dismiss();
            }
        } else if (view.getId() == R.id.back_btn) {
            // Back closes the dialog on the first page; otherwise it steps back one page and swaps
            // the icon. Landing on page 0 shows the delete icon and any other page shows the back
            // icon, so going back from page 1 shows the delete icon.
            int currentItem = this.viewPager.getCurrentItem();
            if (currentItem == 0) {
                dismiss();
                return;
            }
            int i = currentItem - 1;
            ImageView imageView = this.backButton;
            if (i == 0) {
                imageView.setImageResource(R.drawable.iv_prediction_lead_delete);
            } else {
                imageView.setImageResource(R.drawable.iv_prediciton_lead_back);
            }
            this.viewPager.setCurrentItem(i, true);
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_predictionleadpage_layout);
        // The context must be an Activity for this cast. The dialog window is stretched to the
        // display's full width.
        Display defaultDisplay = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        getWindow().setAttributes(attributes);
        // The views are found before the listeners are set, because onClick reads viewPager and
        // backButton.
        this.viewPager = (ViewPagerFixed) findViewById(R.id.imgs_viewpager);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        PredictionLeadPagerAdapter predictionLeadPagerAdapter = new PredictionLeadPagerAdapter(this);
        this.viewPager.setAdapter(predictionLeadPagerAdapter);
        this.nextButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this, (byte) 6));
    }
}
