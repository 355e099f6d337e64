/*
 * Binds each list entry, a StringBundle, into a row with a formatted title, an optional image and
 * a click handler. The constructor computes the image height once from the screen width. That
 * height is used both for the image view's layout size and for the size Glide is asked to load.
 * When an entry's second string is non-empty, the row shows the image and limits the title to two
 * lines. Otherwise the image is removed from the layout and the title may use any number of lines.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class InformationListAdapter extends BaseItemAdapter {
    public final Context context;
    public boolean selected;
    public final String titlePrefix;
    public final ArrayList items;
    /**
     * Fixed at construction: a 1080-pixel-wide screen gives (1080 - 30) * 424 / 990 = 449.69,
     * truncated to 449.
     */
    public final int imageHeight;

    public InformationListAdapter(FragmentActivity fragmentActivity, ArrayList items, String titlePrefix) {
        super(fragmentActivity, items, (byte) 1);
        this.context = fragmentActivity;
        this.items = items;
        this.titlePrefix = titlePrefix;
        // Image height keeps a 990:424 ratio to the screen width minus margins
        this.imageHeight = (int) (424.0F * ((float) (AppUtils.getScreenWidth(fragmentActivity) - 30)) / 990.0F);
    }

    @Override
    public final int getItemLayout(int i) {
        return R.layout.information_fresh_list_item;
    }

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object data) {
        // data must be a StringBundle or null; any other type throws ClassCastException.
        StringBundle item = (StringBundle) data;
        String t = null;
        if (categoryViewHolder != null) {
            // Joins the prefix and the first string directly, then a fixed character, a space and
            // the third string; with a null item, String.format writes "null" into those slots.
            String c = "%s%s\u671F %s";
            int titleId = R.id.title;
            Object[] args = new Object[]{this.titlePrefix, item != null ? item.first : null, item != null ? item.third : null};
            categoryViewHolder.setText(titleId, String.format(c, Arrays.copyOf(args, 3)));
        }

        ImageView imageview;
        imageview = null;
        LinearLayout.LayoutParams layoutParams;
        int imageId;
        // Full width and the fixed height are applied before the visibility choice, so a shown
        // image always occupies the precomputed slot.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.imageHeight);
        if (categoryViewHolder != null) {
            imageId = R.id.image;
            imageview = (ImageView) categoryViewHolder.getView(imageId);
        }

        if (imageview != null) {
            imageview.setLayoutParams(layoutParams);
        }

        String imageUrl = item != null ? item.second : null;
        // Both branches set the title's max lines and the image visibility explicitly, so neither
        // state is left over from an earlier bind of this holder.
        if (imageUrl != null && imageUrl.length() != 0) {
            if (categoryViewHolder != null) {
                TextView titleView = (TextView) categoryViewHolder.getView(R.id.title);
                if (titleView != null) {
                    titleView.setMaxLines(2);
                }
            }

            if (imageview != null) {
                imageview.setVisibility(View.VISIBLE);
            }

            // The requested size matches the view's layout size, so the loaded image fits the slot
            // without further scaling. The same drawable is shown while loading and on failure.
            Glide.with(this.context).load(imageUrl)
                    .override(AppUtils.getScreenWidth((Activity) this.context) - 30, this.imageHeight)
                    .placeholder(R.drawable.information_placeholder)
                    .error(R.drawable.information_placeholder)
                    .into(imageview);
        } else {
            if (categoryViewHolder != null) {
                TextView titleView = (TextView) categoryViewHolder.getView(R.id.title);
                if (titleView != null) {
                    titleView.setMaxLines(Integer.MAX_VALUE);
                }
            }

            if (imageview != null) {
                imageview.setVisibility(View.GONE);
            }
        }

        if (categoryViewHolder != null) {
            categoryViewHolder.setClickListener(R.id.ll_content, new SecretDialogClickListener(item, this, position));
        }

    }

}
