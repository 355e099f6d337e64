/*
 * Lays out toolbox entries in a RecyclerView in which each row holds up to two ItemConfig entries,
 * a top one and a bottom one, and sends a tapped entry to its screen. onCreateViewHolder inflates
 * the row and caches its subviews in the holder. onBindViewHolder sets the row width, fills each
 * half, attaches the click listeners and shows a message count on type-10 top entries.
 * handleItemClick maps an ItemConfig type to an action such as a lottery type chooser, sharing
 * text, a login-gated fragment or a web page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.AndroidUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;
import java.util.Iterator;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ToolboxAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public Context context;
    public int itemWidth;

    /**
     * The switch works on config.type, and any type not listed here does nothing.
     */
    public static void handleItemClick(Activity activity, final ItemConfig config) {
        int type = config.type;
        switch (type) {
            // Types 1 to 4 and 13 all open the same lottery type selector with the config.
            case 1:
            case 2:
            case 3:
            case 4:
            case 13:
                LotteryDialogs.showLotteryTypeSelector(activity, config);
                break;

            case 12:
                ShareUtils.shareText(activity, OnlineSettings.instance.shareMessage);
                break;
            case 15:
                // The spec has its header hidden and two boolean flags set before it is passed to
                // ensureLogin.
                FragmentSpec spec = ReloadingWebViewFragment.newInstance(MasterApi.getMasterHomeUrl(), "\u52a0\u8f7d\u4e2d...");
                spec.putBoolean("ksenfp_c0032_", true);
                spec.putBoolean("KUWTAST_c0032_", true);
                spec.showHeader = false;
                UserManager.getInstance().ensureLogin(activity, spec);
                break;
            case 16:
                UserManager.getInstance().ensureLogin(activity, new FragmentSpec(PlansFragment.class.getName(), null));
                break;
            case 17:
                AppUtils.openFeedBackWebView(activity, UrlBuilder.build(new String[]{"/v8/share/messagepage"}));
                break;
            case 18:
                // A logged-out user is sent to LoginActivity with the diary spec instead of
                // opening the diary directly.
                if (!User.isCurrentUserLogin()) {
                    LoginActivity.startLoginWithSpec(activity, new FragmentSpec(LotteryDiaryFragment.class.getName(), null));
                } else {
                    HostActivity.startFragmentClass(activity, LotteryDiaryFragment.class, null);
                }
                break;
            case 101:
                AppUtils.openFeedBackWebView(activity, "https://h5.appsite.example/#/BigDataSuggestion");
                break;
            case 102:
                // open the page in the first activity that can show it
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.appsite.example/share/more.html"));
                Iterator<ResolveInfo> iterator = activity.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                // When no activity resolves the intent, nothing happens; setting the class name
                // pins the intent to the first match returned.
                if (iterator.hasNext()) {
                    ResolveInfo mResolveInfo = iterator.next();
                    ActivityInfo activityInfo = mResolveInfo.activityInfo;
                    intent.setClassName(activityInfo.packageName, activityInfo.name);
                    activity.startActivity(intent);
                }

                break;
        }
    }

    @Override
    public final int getItemCount() {
        // items must be set before the adapter is used, and each entry is an ItemConfigPair.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolboxItemViewHolder itemHolder = (ToolboxItemViewHolder) holder;
        ItemConfigPair config = (ItemConfigPair) items.get(position);
        View rootView = itemHolder.itemView;
        View containerLayout = itemHolder.containerLayout;
        ImageView image = itemHolder.icon;
        TextView titleView = itemHolder.titleView;
        TextView subtitleView = itemHolder.subtitleView;
        View badgeLayout = itemHolder.badgeLayout;
        ImageView badgeIcon = itemHolder.badgeIcon;
        TextView titleView2 = itemHolder.badgeText;

        // Set the item width
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Every row takes the fixed itemWidth, whatever width the inflated layout asks for.
        layoutParams.width = this.itemWidth;
        itemHolder.itemView.setLayoutParams(layoutParams);

        // Without a first config the top half is made INVISIBLE, so it keeps its space but shows
        // nothing and gets no listener.
        if (config.first != null) {
            containerLayout.setVisibility(View.VISIBLE);

            ItemConfig config1 = config.first;
            // A remote icon is loaded when iconUrl is set; otherwise the bundled resource is used.
            if (!TextUtils.isEmpty(config1.iconUrl)) {
                AndroidUtil.displayImageToImageView(
                        config1.iconUrl,
                        image,null, context, new MultiTypeCallback(
                                (byte) 15)
                );
            } else {
                image.setImageResource(config1.iconRes);
            }
            titleView.setText(config.first.title);

            int type = config.first.type;
            try {
                // The count shows only for a logged-in user on a type-10 entry with a positive
                // stored count: 5 shows "5" and 150 shows "99+".
                if (!User.isCurrentUserLogin()) {
                    subtitleView.setVisibility(View.GONE);
                } else {
					int tipCount=AppPrefs.instance.preferences.getInt("key_msg_tip", 0);
					if (tipCount>0 && 10==type) {
						if (10==type) {
							subtitleView.setVisibility(View.VISIBLE);
							subtitleView.setText(tipCount > 99 ? "99+" : (tipCount + ""));
						}
					} else {
						subtitleView.setVisibility(View.GONE);
					}
					
					if (11==type) {
						// On type 11 the subtitle switches to the iconfont asset typeface, and the
						// font is loaded from assets on each bind.
						Typeface iconfont = Typeface.createFromAsset(context.getAssets(),"iconfont.ttf");
						subtitleView.setTypeface(iconfont);
					}
                }
            } catch (Exception e) {
                // Any failure in this block, such as a missing font asset, is printed, and the
                // rest of the bind goes on.
                e.printStackTrace();
            }
            // The listener gets the whole pair, not just the top config.
            containerLayout.setOnClickListener(new ToolboxItemClickListener(this, config));

        } else {
            containerLayout.setVisibility(View.INVISIBLE);
        }

        // A selected pair hides the bottom half with GONE, which frees its space, while a missing
        // second config uses INVISIBLE, which keeps it.
        if (config.selected) {
            // Hide the second item
            badgeLayout.setVisibility(View.GONE);
        } else {
            if (config.second != null) {
                // The resource icon is set first and is then replaced by the remote image when
                // iconUrl is present.
                badgeIcon.setImageResource(config.second.iconRes);
                titleView2.setText(config.second.title);
                ItemConfig secondConfig = config.second;
                if (!TextUtils.isEmpty(secondConfig.iconUrl)) {
                    AndroidUtil.displayImageToImageView(
                            secondConfig.iconUrl,
                            badgeIcon,null, context,new MultiTypeCallback(
                                    (byte) 15)
                    );
                } else {
                    badgeIcon.setImageResource(secondConfig.iconRes);
                }
                badgeLayout.setVisibility(View.VISIBLE);
                // The bottom half gets its own listener, which also gets the whole pair.
                badgeLayout.setOnClickListener(new ToolboxBottomClickListener(this, config));
                badgeLayout.setVisibility(View.VISIBLE);
            } else {
                badgeLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while parent still
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.list_item_toolbox, parent, false);

        ToolboxItemViewHolder holder = new ToolboxItemViewHolder(rootView);
        // The subviews are looked up once here, so each bind reuses the holder's references
        // instead of searching the tree again.
        holder.containerLayout = (RelativeLayout) rootView.findViewById(R.id.ll_toolbox_top);
        holder.icon = (ImageView) rootView.findViewById(R.id.imgUrlTop);
        holder.titleView = (TextView) rootView.findViewById(R.id.proNameTop);
        holder.badgeLayout = (RelativeLayout) rootView.findViewById(R.id.ll_toolbox_bottom);
        holder.badgeIcon = (ImageView) rootView.findViewById(R.id.imgUrlBottom);
        holder.badgeText = (TextView) rootView.findViewById(R.id.proNameBottom);
        holder.subtitleView = (TextView) rootView.findViewById(R.id.msg_tip_view);
        return holder;
    }
}
