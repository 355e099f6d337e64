/*
 * Opens a prediction detail page and reads back its inputs. startPredictionDetail packs the
 * prediction id, issue, mui, author details and tags into a FragmentSpec under private keys and
 * starts it through HostActivity. onCreateView inflates the layout and reads the same keys from
 * the arguments into fields; without a prediction id it finishes the host activity. The keys
 * written and read must stay paired. The click and request callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class PredictionDetailFragment extends SpecFragment implements RequestCallback, View.OnClickListener {

    /**
     * Argument keys shared by startPredictionDetail and onCreateView; renaming a key on one side
     * breaks the handoff.
     */
    private static final String KEY_PDF_ID = "__k_pdf_0112__";
    private static final String KEY_PDF_ISSUE = "__k_pdf_issue__";
    private static final String KEY_MUI = "__k_mui_0112__";
    private static final String KEY_USER_VIEWS = "__k_user_views__";
    private static final String KEY_USER_SI_ID = "__k_usi_id__";
    private static final String KEY_TAGS = "TAGS";
    private static final String KEY_USER_NAME = "__k_user_name__";
    private static final String KEY_USER_FREE = "__k_user_free__";
    private static final String KEY_USER_READY = "__k_user_ready__";
    private static final String KEY_USER_ICON_URL = "__k_user_icon_url__";

    public String mUserName;

    public String mUserViews;

    public String mUserIconUrl;

    public String mPredictionId;

    /**
     * Starts empty, but onCreateView overwrites it with the bundle value, which may be null.
     */
    public String mIssue = "";
    public String mMui;

    /**
     * Same defaults as the getBoolean fallbacks in onCreateView.
     */
    public boolean mUserFree = true;

    public boolean mUserReady = false;

    public View mRootView;

    public TextView mTextTitle;

    public String mUserSiId;

    public static final void startPredictionDetail(Class<?> activityClass,
                                                   FragmentActivity activity, String predictionId,
                                                   String issue, String mui,
                                                   boolean free, boolean ready, String uName,
                                                   String userViews, String userIconUrl, String userSiId,
                                                   String tags) {

        // The spec is named after activityClass, with null as its second argument.
        FragmentSpec fragmentSpec = new FragmentSpec(activityClass.getName(), null);
        fragmentSpec.putString(KEY_PDF_ID, predictionId);
        fragmentSpec.putString(KEY_PDF_ISSUE, issue);
        fragmentSpec.putString(KEY_MUI, mui);
        fragmentSpec.putString(KEY_USER_NAME, uName);
        fragmentSpec.putBoolean(KEY_USER_FREE, free);
        fragmentSpec.putBoolean(KEY_USER_READY, ready);
        fragmentSpec.putString(KEY_USER_ICON_URL, userIconUrl);
        fragmentSpec.putString(KEY_USER_VIEWS, userViews);
        fragmentSpec.putString(KEY_USER_SI_ID, userSiId);
        fragmentSpec.putString(KEY_TAGS, tags);
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_prediction_detail, container, false);

        Bundle b = getArguments();

        // Without arguments or a prediction id, the activity is finished and no view is returned,
        // leaving the other fields unset.
        if (b == null || b.getString(KEY_PDF_ID) == null) {
            getActivity().finish();
            return null;
        }

        mPredictionId = b.getString(KEY_PDF_ID);
        // Bundle.getString returns null for a missing key instead of throwing, so these catch
        // fallbacks apply only if a read throws; a missing value leaves the field null.
        try {
            mIssue = b.getString(KEY_PDF_ISSUE);
        } catch (Exception e) {
            mIssue = "";
        }

        mMui = b.getString(KEY_MUI);

        try {
            mUserViews = b.getString(KEY_USER_VIEWS);
        } catch (Exception e) {
            mUserViews = "0";
        }

        try {
            mUserIconUrl = b.getString(KEY_USER_ICON_URL);
        } catch (Exception e) {
            mUserIconUrl = "";
        }

        try {
            mUserName = b.getString(KEY_USER_NAME);
        } catch (Exception e) {
            mUserName = "";
        }

        // Missing flags default to free and not ready.
        mUserFree = b.getBoolean(KEY_USER_FREE, true);
        mUserReady = b.getBoolean(KEY_USER_READY, false);

        // No fallback, so this stays null when the key is absent.
        mUserSiId = b.getString(KEY_USER_SI_ID);

        // the tags are read but not used
        b.getString(KEY_TAGS);

        return mRootView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(int method, Object requestObject, Object response) {
    }

}
