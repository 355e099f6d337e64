package unnamed;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The prediction page's presenter state: its tabs (PredictionTabInfo, paged by
 * MultiTypePagerAdapter type 3), the expert-prediction guide images that PredictionImageTask
 * downloads (index -> local path) and shows in PredictionLeadDialog, and the "more" popup whose
 * skill entry shows only once the guide is complete.
 */
public class PredictionActivity extends Fragment {
    /** The guide has this many pages; PredictionImageTask hands the images over once it has them all. */
    public static final int LEAD_PAGE_COUNT = 7;

    public final ArrayList tabInfos = new ArrayList();
    public final HashMap imageCache = new HashMap();
    public final HashMap leadData = imageCache;
    public boolean loading;
    public boolean hasSkill;
    public boolean shouldShow;
    public PopupWindow popup;

    /** True when every guide page has a downloaded image file on disk. */
    public static boolean checkSkill(HashMap images) {
        if (images == null || images.size() < LEAD_PAGE_COUNT) {
            return false;
        }
        for (Iterator it = images.values().iterator(); it.hasNext(); ) {
            Object path = it.next();
            if (path == null || !new File(path.toString()).isFile()) {
                return false;
            }
        }
        return true;
    }
}
