/*
 * Handles a click on one list item by opening one of two views over all of the adapter's items,
 * chosen by the clicked entry's second string. With no entry, or an empty second string, it builds
 * and shows an IssuePagerDialog that starts at this position. Otherwise it collects each item's
 * second string into a list and opens ImageBrowserFragment at this position through FragmentSpec.
 * In the image path every element of the adapter's items must be a StringBundle, and in the dialog
 * path the adapter's context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class SecretDialogClickListener implements View.OnClickListener
{
    public final StringBundle entry;
    public final InformationListAdapter dialogData;
    /**
     * This is the index of the clicked item in the adapter's items, and it serves as the starting
     * page in both paths.
     */
    public final int position;

    public SecretDialogClickListener(StringBundle entry, InformationListAdapter dialog_data, int pos)
    {
        this.entry = entry;
        this.dialogData = dialog_data;
        this.position = pos;
    }

    @Override
    public final void onClick(View v)
    {
        Context context = dialogData.context;
        String title = dialogData.titlePrefix;
        ArrayList all_items = dialogData.items;
        String mask_bits = null;
        if (entry != null)
            mask_bits = entry.second;
        // A null entry counts as empty, so it takes the dialog path.
        if (mask_bits == null || mask_bits.length() == 0)
        {
            Activity activity = (Activity) context;
            boolean selected = dialogData.selected;
            int dialog_style = R.style.common_dialog;
            IssuePagerDialog issue_pager_dialog = new IssuePagerDialog(activity, dialog_style);
            issue_pager_dialog.hasReachedEnd = selected;
            issue_pager_dialog.activity = activity;
            issue_pager_dialog.issueName = title;
            issue_pager_dialog.position = position;
            (issue_pager_dialog.items = new ArrayList<>()).addAll(all_items);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            View content_view = inflater.inflate(R.layout.popupwindow_character_secret, null);
            issue_pager_dialog.rootView = content_view;
            // Each view lookup is skipped when inflation gave null, and each listener below is
            // attached only to views that were found.
            issue_pager_dialog.contentView = content_view != null ? (TextView) content_view.findViewById(R.id.tv_content) : null;
            issue_pager_dialog.titleView = content_view != null ? (TextView) content_view.findViewById(R.id.tv_title) : null;
            issue_pager_dialog.previousView = content_view != null ? (TextView) content_view.findViewById(R.id.tv_pervious) : null;
            issue_pager_dialog.nextView = content_view != null ? (TextView) content_view.findViewById(R.id.tv_next) : null;
            ImageView close_button = content_view != null ? (ImageView) content_view.findViewById(R.id.iv_close) : null;
            issue_pager_dialog.progressBar = content_view != null ? (ProgressBar) content_view.findViewById(R.id.pb_dialog_common_loading) : null;
            TextView content_text = issue_pager_dialog.contentView;
            if (content_text != null)
                content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (close_button != null)
                close_button.setOnClickListener(issue_pager_dialog);
            View previous_text = issue_pager_dialog.previousView;
            if (previous_text != null)
                previous_text.setOnClickListener(issue_pager_dialog);
            View next_text = issue_pager_dialog.nextView;
            if (next_text != null)
                next_text.setOnClickListener(issue_pager_dialog);
            issue_pager_dialog.setContentView(issue_pager_dialog.rootView);
            Window window = issue_pager_dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The window size comes from two dimension resources, and the changed attributes only
            // take effect once setAttributes is called.
            attributes.width = activity.getResources().getDimensionPixelSize(R.dimen.dimens_270_dp);
            attributes.height = activity.getResources().getDimensionPixelSize(R.dimen.dimens_400_dp);
            window.setWindowAnimations(R.style.character_popupwindow_anim_style);
            window.setAttributes(attributes);
            issue_pager_dialog.showIssue();
            // listen for dialog events until the dialog drops the subscription
            SubscribeTask stream = TypedDelegate.getInstance().buildDeserializer(AccountService.class);
            DialogEventConsumer handler = new DialogEventConsumer(issue_pager_dialog);
            CallbackObserver observer = new CallbackObserver(handler, CommonUtils.FACTORY);
            stream.subscribe(observer);
            issue_pager_dialog.loadTask = observer;
            issue_pager_dialog.show();
        }
        else
        {
            ArrayList<String> pic_url_list = new ArrayList<>();
            ArrayList<String> issues = new ArrayList<>();
            for (Object item : all_items)
            {
                StringBundle bundle_data = (StringBundle) item;
                pic_url_list.add(bundle_data.second);
                // Each label is built from the title, the item's first string, a fixed character,
                // a space and then the item's third string, so labels and image strings stay
                // index-aligned.
                issues.add(String.format("%s%s\u671f %s", title, bundle_data.first, bundle_data.third));
            }
            FragmentSpec spec = new FragmentSpec(ImageBrowserFragment.class.getName(), null);
            // The item_type is set to 201, and item_position is the clicked index into both lists.
            spec.putInt(201, "item_type");
            spec.putInt(position, "item_position");
            spec.putSerializable("item_list", pic_url_list);
            spec.putSerializable("from_picture_secret", issues);
            HostActivity.startFragmentSpec(context, spec);
        }
    }
}
