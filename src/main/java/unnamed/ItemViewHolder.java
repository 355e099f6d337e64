/*
 * Looks up a row's two text lines, two icons and the edit_query image once. It uses the standard
 * android text1, text2, icon1 and icon2 ids plus the appcompat edit_query id. Any id missing from
 * the view leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

public final class ItemViewHolder {
    public final TextView primaryText;
    public final ImageView primaryIcon;
    public final ImageView editIcon;
    public final TextView secondaryText;
    public final ImageView secondaryIcon;

    public ItemViewHolder(View view) {
        this.primaryText = (TextView) view.findViewById(android.R.id.text1);
        this.secondaryText = (TextView) view.findViewById(android.R.id.text2);
        this.primaryIcon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.editIcon = (ImageView) view.findViewById(R.id.edit_query);
    }
}
