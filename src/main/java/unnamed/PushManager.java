/*
 * Turns JSON push payloads into typed message objects and acts on each one: it posts notifications
 * whose taps pass through a delegate activity, starts background pullers, visits URLs or cancels
 * notifications. parseMessage builds the message, and dispatchMessage runs it, either called
 * directly or through handleMessage on the main looper. dispatchMessage shares a
 * semicolon-separated list of handled message keys in shared preferences; it checks that list
 * first, handles the type, records the key, stops any puller waiting for that key and reports
 * receipt. Pullers live in a map on the singleton keyed by the key they expect, and only setPuller
 * adds or removes them. handleDeepLink separately maps a URI's last path segment to a screen or an
 * action.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.pelmebex.activity.DelegateActivity;
import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.activity.WebViewActivity;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.MasterdetailActivity;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;
import com.pelmebex.push.message.CleanPushMessage;
import com.pelmebex.push.message.CommentNotificationMessage;
import com.pelmebex.push.message.ContentPushMessage;
import com.pelmebex.push.message.FunctionNotificationMessage;
import com.pelmebex.push.message.LotteryResultPushMessage;
import com.pelmebex.push.message.PullMessage;
import com.pelmebex.push.message.PushMessageBase;
import com.pelmebex.push.message.TextPushMessage;
import com.pelmebex.push.message.UrlVisitMessage;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import mango.common.a.HostActivity;
import mango.common.a.FragmentSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback of a main-looper Handler, so handleMessage gets MESSAGE_HANDLE_MESSAGE to
 * dispatch a message and MESSAGE_RELEASE_PULLER to stop a puller.
 */
public final class PushManager implements Handler.Callback {

	/**
	 * Preferences key under which the push client id is stored; the constructor reads it once and
	 * reportClient sends it as the "c" parameter.
	 */
	public static final String PUSH_CLIENT_ID_KEY = "push_client_id";
	
	/**
	 * Shared instance; the pull branch of dispatchMessage and handleMessage always use this
	 * instance's pullers and handler, whichever instance dispatches.
	 */
	public static final PushManager INSTANCE = new PushManager();
	
	/**
	 * Maps an expected message key to the puller waiting for it, so a second pull message for the
	 * same key does not start a second thread.
	 */
	public HashMap<String, MessagePuller> pullers = new HashMap<>();
	/**
	 * Bound to the main looper with this object as callback, so anything posted here, including by
	 * pullers that receive it, runs handleMessage on the main thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper(), this);

	public SharedPreferences preferences;
	/**
	 * Null when no id was stored; reportClient then sends the literal text "null" as the client
	 * id.
	 */
	public String clientId;

	public PushManager() {
		preferences = AppPrefs.instance.preferences;
		clientId = preferences.getString(PUSH_CLIENT_ID_KEY, null);
	}
	
	/**
	 * Notifier used by the text and function-notification branches; the content and lottery
	 * branches use their own builders instead.
	 */
	private static final PushNotifier noticeNotifier = new PushNotifier("notice", "通知消息") {};

	/**
	 * Values of Message.what that handleMessage understands; obj is a Pair of message and Context
	 * for the first, and a key string for the second.
	 */
	private static final int MESSAGE_HANDLE_MESSAGE = 1;
	private static final int MESSAGE_RELEASE_PULLER = 2;

	/**
	 * Values of the payload's "type" field. Types 1 to 4 and 1000 are user-facing, while the 9999x
	 * values are control messages. The dummy type has no branch in dispatchMessage, so it only
	 * gets its key recorded and receipt reported.
	 */
	private static final int PUSH_MESSAGE_TYPE_LOTTERY_RESULT = 1;
	private static final int PUSH_MESSAGE_TYPE_TEXT = 2;
	private static final int PUSH_MESSAGE_TYPE_CONTENT = 3;
	private static final int PUSH_MESSAGE_TYPE_FUNCTION_NOTIFICATION = 4;
	private static final int PUSH_MESSAGE_TYPE_COMMENT_NOTIFICATION = 1000;
	private static final int PUSH_MESSAGE_TYPE_URL_VISIT = 99996;
	private static final int PUSH_MESSAGE_TYPE_PULL = 99997;
	private static final int PUSH_MESSAGE_TYPE_DUMMY = 99998;
	private static final int PUSH_MESSAGE_TYPE_CLEAN_PUSH = 99999;

	/**
	 * Accepts only protocol version 1; a missing "v" reads as -1 and gives null. An unknown or
	 * missing "type" also gives null and nothing is parsed. For example {"v":1,"type":3} yields a
	 * ContentPushMessage that then fills itself from the same object. Malformed JSON throws
	 * JSONException to the caller.
	 */
	public static PushMessageBase parseMessage(String jsonString)
			throws JSONException {
		JSONObject object = new JSONObject(jsonString);
		int version = object.optInt("v", -1);
		if (version != 1) {
			AppLog.debug("push", "Unsupported protocol version:" + version);
			return null;
		}

		PushMessageBase message = null;
		int type = object.optInt("type", -1);
		switch (type) {

		case PUSH_MESSAGE_TYPE_TEXT:
			message = new TextPushMessage();
			break;
		case PUSH_MESSAGE_TYPE_CONTENT:
			message = new ContentPushMessage();
			break;
		case PUSH_MESSAGE_TYPE_LOTTERY_RESULT:
			message = new LotteryResultPushMessage();
			break;
		case PUSH_MESSAGE_TYPE_FUNCTION_NOTIFICATION:
			message = new FunctionNotificationMessage();
			break;
		case PUSH_MESSAGE_TYPE_COMMENT_NOTIFICATION:
			message = new CommentNotificationMessage();
			break;
		case PUSH_MESSAGE_TYPE_DUMMY:

			message = new PushMessageBase();

			break;
		case PUSH_MESSAGE_TYPE_CLEAN_PUSH:
			message = new CleanPushMessage();
			break;
		case PUSH_MESSAGE_TYPE_PULL:
			message = new PullMessage();
			break;
		case PUSH_MESSAGE_TYPE_URL_VISIT:
			message = new UrlVisitMessage();
			break;

		}
		// Parsing is left to the subclass, so each type reads only its own fields from the shared
		// object.
		if (message != null) {
			message.parse(object);
		}
		return message;
	}

	/**
	 * Handles one parsed message. Duplicates skip all handling but still fall through to the
	 * receipt report at the end. A pull message whose expected key is already recorded reports and
	 * returns early, so it neither starts a puller nor records its own key. Every other message is
	 * handled by type, its key is appended to the stored list, any puller waiting on that key is
	 * stopped, and receipt is reported.
	 */
	@SuppressWarnings("deprecation")
	public void dispatchMessage(PushMessageBase message, Context context) {
		                
		final SharedPreferences preferences = this.preferences;
		String key = message.key;
		boolean duplicate;
		// Both sides are wrapped in semicolons so only whole keys match: stored "12;345" becomes
		// ";12;345;", which contains ";345;" but not ";34;". An empty or null key is never treated
		// as a duplicate.
		duplicate = !TextUtils.isEmpty(key)
				&& (";" + preferences.getString("pulled_message_key", "") + ";").indexOf(";" + key + ";") != -1;
		if (duplicate) {
			AppLog.debug("push", "Message with key " + key + " is already received, not handling again");
		} else {
			// The expected message already arrived by another route, so there is no point polling
			// for it.
			if (message.type == PUSH_MESSAGE_TYPE_PULL) {
				PullMessage m = (PullMessage) message;
				String expectedKey = m.expectedKey;
				duplicate = !TextUtils.isEmpty(expectedKey)
						&& (";" + preferences.getString("pulled_message_key", "") + ";").indexOf(";" + expectedKey + ";") != -1;
				if (duplicate) {
					AppLog.debug("push", "Message with expected key " + m.expectedKey
							+ " is already received, not handling again");

					reportClient(message, true, context);
					return;
				}
			}

			AppLog.debug("push", "Processing message with type:" + message.type);
			switch (message.type) {
			// Without a URL the tap opens the app's launcher activity; with one it opens that URL
			// in a web view fragment inside the host activity. The "default" redirect intent is
			// placed under the delegate activity by buildPendingIntent.
			case PUSH_MESSAGE_TYPE_TEXT: {

				TextPushMessage msg = (TextPushMessage) message;
				Intent clickIntent;
				
				if (TextUtils.isEmpty(msg.url)) {
					clickIntent = new Intent();
					String launcherActivity = AppUtils.getLauncherActivityName(context);
					clickIntent.setComponent(new ComponentName(context, launcherActivity));
				} else {
					FragmentSpec f = JsBridgeWebViewFragment.createFullSpec(msg.url, null);
					clickIntent = HostActivity.createIntent(context, f);
				}
				Intent delegate = buildRedirectIntent("default");
				PendingIntent pendingIntent = buildPendingIntent(msg, context,
						clickIntent, delegate );
				noticeNotifier.show(context, msg, pendingIntent);

			} break;
			// The notification is dropped when the key has no display name, when no config is
			// cached for it, or when the user is not subscribed to that lottery.
			case PUSH_MESSAGE_TYPE_LOTTERY_RESULT: {
				final LotteryNotificationBuilder notificationHandler = new LotteryNotificationBuilder();

				LotteryResultPushMessage msg = (LotteryResultPushMessage) message;
				String lotteryName = TrendUtil.getDisplayName(msg.lotteryKey);
				LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(msg.lotteryKey);
				if (TextUtils.isEmpty(lotteryName) || config == null) {
					AppLog.debug("push", "Invalid lottery key: "
							+ msg.lotteryKey);
					break;
				}
				String lotteryKey = msg.lotteryKey;

				boolean subscribed = AppPrefs.instance.isSubscribed(msg.lotteryKey);
				if (!subscribed) {
					AppLog.debug("push", "Not subscribed for lottery "
							+ lotteryKey);
					break;
				}
				FragmentSpec f;
				Intent clickIntent;
				if ("fucai3dshijihao".equals(lotteryKey)) {

				}
				// With no URL the target depends on the key: three keys open the result list with
				// the message id, one opens the issue detail for msg.issue, and any other key
				// opens the launcher activity.
				if (TextUtils.isEmpty(msg.url)) {
					String issueNum = msg.issue;
					Bundle args;
					String fragmentClass;
					if ("shuangseqiu".equals(lotteryKey) || "daletou".equals(lotteryKey) || "fucai3d".equals(lotteryKey)) {
						args = AppUtils.bundleOf(
								"lottery_key", lotteryKey,
								"lottery_name", TrendUtil.getDisplayName(lotteryKey),
								"msg_id", String.valueOf(msg.id),
								"fromNotificationIntent", "fromNotificationIntent"
								);
						fragmentClass = LotteryResultFragment.class.getName();
						f = new FragmentSpec(fragmentClass, args);
						clickIntent = HostActivity.createIntent(context, f);
					} else if ("fucai3dshijihao".equals(lotteryKey)) {String fType = LotteryResultDetailFragment.class.getName();
					args = AppUtils.bundleOf("title", TrendUtil.getDisplayName(lotteryKey), "klk11c", lotteryKey,
					"kli11d", issueNum);

					f = new FragmentSpec(fType, args);

					clickIntent = HostActivity
							.createIntent(context, f);
				} else {

					clickIntent = new Intent();
					String launcherActivity = AppUtils.getLauncherActivityName(context);
					clickIntent.setComponent(new ComponentName(context, launcherActivity));
				}
			} else {

				// With a URL the tap sends a plain ACTION_VIEW, so whatever app handles that URI
				// opens it, still wrapped by the delegate activity.
				Uri uri = Uri.parse(msg.url);
				clickIntent = new Intent(Intent.ACTION_VIEW, uri);
			}
			Intent delegate = buildRedirectIntent("default");
			PendingIntent pendingIntent = buildPendingIntent(msg, context,
					clickIntent, delegate );
			notificationHandler.show(context, msg, pendingIntent);

			} break;
			case PUSH_MESSAGE_TYPE_COMMENT_NOTIFICATION: {
				CommentNotificationMessage msg = (CommentNotificationMessage) message;
			} break;
			// Unlike the other branches this builds its PendingIntent directly, so the tap goes
			// straight to the ACTION_VIEW target without the delegate activity or redirect intent.
			case PUSH_MESSAGE_TYPE_FUNCTION_NOTIFICATION: {
				FunctionNotificationMessage msg = (FunctionNotificationMessage) message;
				Uri uri = Uri.parse(msg.actionUrl);
				Intent actionIntent = new Intent(Intent.ACTION_VIEW, uri);
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, 0, actionIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				noticeNotifier.show(context, msg, pendingIntent);
			} break;
			// Content pushes are shown only while the "push_content_msg" preference is true, which
			// is the default when it was never set. A content type outside the four handled here
			// shows nothing, but the key is still recorded and reported.
			case PUSH_MESSAGE_TYPE_CONTENT: {
				final ContentNotificationBuilder notificationHandler = new ContentNotificationBuilder();
				final AppPrefs pushPrefs = AppPrefs.instance;
				ContentPushMessage msg = (ContentPushMessage) message;
				boolean contentMsgEnabled = pushPrefs.preferences
						.getBoolean("push_content_msg", true);
				if (contentMsgEnabled) {
					FragmentSpec f;
					String type = msg.contentType;
					if ("distribution".equals(type)) {
					
						String url = msg.url;
						// When the message carries no URL, a built static page URL is used
						// instead.
						if (TextUtils.isEmpty(url)) {
							url = UrlBuilder.build("/static/shuangseqiu_provide_win.html");
						}												
						f = JsBridgeWebViewFragment.createFullSpec(url, "全国开奖分布");
						Intent loginIntent = HostActivity.createIntent(context, f);
								
								
						Intent actionIntent = loginIntent;
						Intent delegate = buildRedirectIntent("default");
						PendingIntent pendingIntent = buildPendingIntent(msg, context,
								actionIntent,delegate);
						notificationHandler.show(context, msg, pendingIntent);
						
					} else if ("rank_list".equals(type) && !TextUtils.isEmpty(msg.rankId)) {		
						// Uses the "rank" tab for the redirect and a fixed program key, opening
						// the ranking for msg.rankId.
						Intent delegate = buildRedirectIntent("rank");
								
						String program = "shuangseqiu";
						String id = msg.rankId;
														
						FragmentSpec fragment = CategoryRankFragment.createSpec(1, id, program);
						Intent loginIntent = HostActivity.createIntent(context, fragment);
								
						PendingIntent pendingIntent = buildPendingIntent(msg, context,
								loginIntent, delegate);
						notificationHandler.show(context, msg, pendingIntent);
						
					} else if ("news_message".equals(type)) {
						
						UrlBuilder urlBuilder = UrlBuilder.instance;
						// The news id is put into the path as a query string, so a newsId of 7
						// builds the path "v1/news/content?id=7".
						String[] path = { "v1/news/content?id=" + msg.newsId};
						urlBuilder.getClass();
						
						String url = UrlBuilder.build(path);
						FragmentSpec fragment = JsBridgeWebViewFragment.createFullSpec(url, "");
						Intent loginIntent = HostActivity.createIntent(context, fragment);
								
						Intent actionIntent = loginIntent;
						Intent delegate = buildRedirectIntent("default");
						PendingIntent pendingIntent = buildPendingIntent(msg, context,
								actionIntent,delegate);
						notificationHandler.show(context, msg, pendingIntent);
						
					} else if ("buy_notification".equals(type)) {
						String url;
						// An empty URL falls back to a fixed page.
						if (TextUtils.isEmpty(msg.url)) {
							url = "http://shop-finder.example/lbs.html";
						} else {
							url = msg.url;
						}
						Intent delegate = buildRedirectIntent("default");				
						f = JsBridgeWebViewFragment.createFullSpec(url, "附近彩票店");
						Intent loginIntent = HostActivity.createIntent(context, f);
											

						Intent actionIntent = loginIntent;
						PendingIntent pendingIntent = buildPendingIntent(msg, context,
								actionIntent,delegate);
						notificationHandler.show(context, msg, pendingIntent);
						
					}
				}
			} break;
			// Starts one puller thread per expected key unless one is already registered. All
			// puller fields are set before Thread.start, so the new thread sees them. Registration
			// happens after start, and an empty expected key is never looked up, so each such
			// message starts a new puller.
			case PUSH_MESSAGE_TYPE_PULL: {
				PullMessage m = (PullMessage) message;
				String expectedKey = m.expectedKey;
				MessagePuller r = TextUtils.isEmpty(expectedKey) ? null
						: (MessagePuller) INSTANCE.pullers.get(expectedKey);
				if (r != null) {
					AppLog.debug("push",
							"Already a puller running for this message key "
									+ m.expectedKey + ", not handling again");
				} else {
					AppLog
							.debug("push",
									"Start a message puller for message key :"
											+ m.expectedKey);
					MessagePuller puller = new MessagePuller();
					puller.running = true;
					puller.errorCount = 0;
					puller.tag = m.expectedKey;
					puller.message = m;
					puller.context = context;
					puller.handler = INSTANCE.handler;

					AppLog.debug("puller", puller.tag + ": Puller starting");
					puller.thread = new Thread(puller);
					puller.thread.start();
					INSTANCE.setPuller(m.expectedKey, puller);
				}
			} break;
			case PUSH_MESSAGE_TYPE_URL_VISIT: {
				UrlVisitMessage m = (UrlVisitMessage) message;
				// The URL visit runs on its own thread, so dispatch does not wait for the network.
				new Thread(new BackgroundTask(m, (byte) 0)).start();
			} break;
			case PUSH_MESSAGE_TYPE_CLEAN_PUSH: {
				CleanPushMessage m = (CleanPushMessage) message;
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// A notification id of 0 cancels every notification of the app; any other id
				// cancels just that one.
				if (m.notificationId == 0) {
					notificationManager.cancelAll();
				} else {
					notificationManager.cancel(m.notificationId);
				}
			} break;

			}

			// Only messages with a key are recorded. Recording also releases the puller waiting
			// for this key, because the message it polls for has now arrived.
			if (!TextUtils.isEmpty(key)) {
				if (!TextUtils.isEmpty(key)) {
					String message_key = preferences.getString(
							"pulled_message_key", "");
					// Keeps at most 20 received keys; when full, the oldest ten are dropped
					StringTokenizer st = new StringTokenizer(message_key, ";");
					// Worked sizes: with 0 keys the list becomes just the new key, 19 keys grow to
					// 20, and 20 keys drop the first ten and keep ten plus the new key, giving 11.
					int k = st.countTokens();
					if (k == 0) {
						message_key = key;
					} else if (k < 20) {
						message_key = message_key + ";" + key;
					} else {
						StringBuilder builder = new StringBuilder();
						for (int i = 0; i < 10; ++i) {
							st.nextElement();
						}
						while (st.hasMoreElements()) {
							builder.append(st.nextElement());
							builder.append(';');
						}
						builder.append(key);
						message_key = builder.toString();
					}
					// commit writes synchronously, so the key is stored before dispatch returns
					// and a repeat delivery is caught as a duplicate.
					preferences
							.edit()
							.putString("pulled_message_key", message_key)
							.commit();
				}
				AppLog.debug("push", "Marking message with key " + key
						+ " as received.");
				setPuller(key, null);
			}
		}

		// Reached for handled messages and for plain duplicates alike, so the server hears of
		// every delivery.
		reportClient(message, true, context);
	}

	/**
	 * Builds an implicit intent for the app's redirect action, limited to the app's own package
	 * and carrying the tab to select when a tab is given. It is used as the bottom activity of a
	 * notification's stack.
	 */
	public static Intent buildRedirectIntent(String tab) {

		Intent delegate = new Intent();
		delegate.setAction("com.pelmebex.push.redirect");
		delegate.setPackage(SysInfo.packageName);
		if (!TextUtils.isEmpty(tab)) {
			delegate.putExtra("tab_name_to_select", tab);
		}
		return delegate;
	}

	/**
	 * Wraps the real target in an intent for DelegateActivity together with the message. The
	 * action ends with the message id, for example "..._view_42" for id 42, so PendingIntents for
	 * different messages stay distinct under FLAG_UPDATE_CURRENT instead of overwriting each
	 * other's extras. When extras are given and the version number is above 11, getActivities
	 * starts the extras first with the delegate on top, so Back lands on the redirect target.
	 * Otherwise only the delegate is started.
	 */
	public static PendingIntent buildPendingIntent(PushMessageBase message,
			Context context, Intent intent, Intent... extras) {

		Intent delegate = new Intent(context, DelegateActivity.class);
		delegate.putExtra("real-intent", intent);
		delegate.putExtra("message", message);
		delegate.setAction("com.pelmebex.action.view_" + message.id);

		PendingIntent pendingIntent;
		if (extras.length == 0) {
			pendingIntent = PendingIntent.getActivity(context,
					0, delegate, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			if (SysInfo.androidVersionNumber > 11) { 

				ArrayList<Intent> intents = new ArrayList<Intent>();
				for (Intent i : extras) {
					intents.add(i);
				}
				intents.add(delegate);
				Intent[] is = new Intent[intents.size()];
				intents.toArray(is);
				pendingIntent = PendingIntent.getActivities(context, 0,
						is, PendingIntent.FLAG_UPDATE_CURRENT);


			} else {
				pendingIntent = PendingIntent.getActivity(context,
						0, delegate, PendingIntent.FLAG_UPDATE_CURRENT);

			}
		}
		return pendingIntent;
	}

	/**
	 * Acts only when the intent has data and either needLogin is true or the URI host equals the
	 * app's package name. The last path segment picks the action. Branches that only set spec are
	 * opened at the end, through ensureLogin when the query has needLogin=true. Branches that
	 * start something themselves ignore that flag. For example, a path ending in "collection" with
	 * needLogin=true opens the collection screen after a login check.
	 */
	public static void handleDeepLink(final Context context, Intent intent, boolean needLogin) {
		String value;
		boolean login;
		if (intent != null && intent.getData() != null) {
			Uri data = intent.getData();
			if (data != null) {
				String host = data.getHost();
				if (needLogin || (!TextUtils.isEmpty(host) && host.equals(SysInfo.packageName))) {
				String action = data.getLastPathSegment();
				if (!TextUtils.isEmpty(action)) {
					value = data.getQueryParameter("msgId");
					String loginParam = data.getQueryParameter("needLogin");
					login = !TextUtils.isEmpty(loginParam) && loginParam.equals("true");
					value = data.getQueryParameter("need_report");
					if (!TextUtils.isEmpty(value) && value.equals("true")) {
						data.getQueryParameter("report_id");
					}
					FragmentSpec spec = null;

					if (action.equals("lottery_issue_detail")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						String issueNum = data.getQueryParameter("lotteryIssue");
						String lotteryName = data.getQueryParameter("title");

						FragmentSpec pageSpec = new FragmentSpec(LotteryResultDetailFragment.class.getName(), null);
						pageSpec.putString("title", lotteryName);
						pageSpec.putString("klk11c", lotteryKey);
						pageSpec.putString("kli11d", issueNum);

						HostActivity.startFragmentSpec(context, pageSpec);
					} else if (action.equals("lottery_detail")) {
						String lotteryName = data.getQueryParameter("title");
						String lotteryKey = data.getQueryParameter("lotteryKey");
						FragmentSpec pageSpec = new FragmentSpec(LotteryResultFragment.class.getName(), null);
						pageSpec.putString("lottery_key", lotteryKey);
						pageSpec.putString("lottery_name", lotteryName);

						HostActivity.startFragmentSpec(context, pageSpec);
					} else if (action.equals("trend_graph")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						String trendType = data.getQueryParameter("trendGroup");
						String title = data.getQueryParameter("title");
						FragmentSpec pageSpec = new FragmentSpec(TrendFragment.class.getName(), null);
						pageSpec.putString("lottery_key", lotteryKey);
						pageSpec.putString("trend_group", trendType);
						pageSpec.putString("title", title);

						HostActivity.startFragmentSpec(context, pageSpec);

					} else if (action.equals("number_library")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						Bundle args = new Bundle();
						args.putString("lottery_key", lotteryKey);
						HostActivity.startFragmentClass(context, LotteryInfoFragment.class, args);

					} else if (action.equals("number_recommand")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						Bundle args = new Bundle();
						args.putString("lotterykey", lotteryKey);
						HostActivity.startFragmentClass(context, RecommendFragment.class, args);
					} else if (action.equals("number_heat")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						String url = LotteryWebUrls.buildBetHeatUrl(lotteryKey);
						final String title = "";
						final String tag = "heat_num";
						FragmentSpec pageSpec = JsBridgeWebViewFragment.createTypedSpec(url, title, tag);
						pageSpec.putBoolean("ksenfp_c0032_", true);
						HostActivity.startFragmentSpec(context, pageSpec);

					} else if (action.equals("dna")) {
						String lotteryKey = data.getQueryParameter("lotteryKey");
						FragmentSpec pageSpec = new FragmentSpec(DnaCreateFragment.class.getName(), null);
						pageSpec.putString("lottery_key", lotteryKey);

						HostActivity.startFragmentSpec(context, pageSpec);
					} else if (action.equals("master_home")) {
						String url = MasterApi.getMasterHomeUrl();
						final String title = "加载中...";
						FragmentSpec pageSpec = ReloadingWebViewFragment.newInstance(url, title);
						pageSpec.putBoolean("ksenfp_c0032_", true);
						pageSpec.putBoolean("KUWTAST_c0032_", true);
						pageSpec.showHeader = false;
						UserManager.getInstance().ensureLogin(context, pageSpec);
					} else if (action.equals("account_rmb")) {
						User user = UserManager.getInstance().getUser();
						if (user == null) {
							LoginActivity.startLoginWithSpec(context, null);
						} else {
							FragmentSpec pageSpec = new FragmentSpec(WithdrawDepositFragment.class.getName(), null);
							pageSpec.putString("rmb_amount", "");
							HostActivity.startFragmentSpec(context, pageSpec);
						}
					} else if (action.equals("privilege_plan")) {
						UserManager.getInstance().ensureLogin(context,
								new FragmentSpec(PlansFragment.class.getName(), null));
					} else if (action.equals("my_fans")) {
						FragmentSpec pageSpec = new FragmentSpec(MasterFansFragment.class.getName(), null);
						pageSpec.putBoolean("ik_is_me", true);
						pageSpec.putBoolean("ik_is_fans", true);
						UserManager.getInstance().ensureLogin(context, pageSpec);
					} else if (action.equals("more")) {
						Intent moreIntent = new Intent("com.pelmebex.flag.MORE");
						moreIntent.setPackage(SysInfo.packageName);
						// Starting an activity from a non-Activity context needs
						// FLAG_ACTIVITY_NEW_TASK.
						if (!(context instanceof Activity)) {
							moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						context.startActivity(moreIntent);
					} else if (action.equals("my_profile")) {
						final String father = data.getQueryParameter("id");
						final String mother = data.getQueryParameter("tab");
						// A missing or empty "tab" means tab 0; a non-numeric value throws
						// NumberFormatException out of this method.
						final int tab = TextUtils.isEmpty(mother) ? 0 : Integer.parseInt(mother);
						ExpertLauncher.startSpecialistWithConfig(context, father, null, tab, null);
					} else if (action.equals("download")) {
						final String title = data.getQueryParameter("title");
						final String target = data.getQueryParameter("target");
						final String confirm = data.getQueryParameter("download-confirm");
						final String name = data.getQueryParameter("app-name");
						final String package_ = data.getQueryParameter("package-name");
						final String type = data.getQueryParameter("type");
					} else if (action.equals("privilege_plan")) {
						spec = new FragmentSpec(PlansFragment.class.getName(), null);
					} else if ("persional_center".equals(action)) {
						if (User.isCurrentUserLogin()) {
							intent = new Intent(context, SpecialistActivity.class);
							intent.putExtra("config",
									ViewUtils2.buildUserBundle(0, User.getCurrentUser().id + "",
									User.getCurrentUser().getUserInfo().name, User.getCurrentUser().getUserInfo().icon));
							UserManager.getInstance().ensureSpeLogin(context, intent);
						} else {
							LoginActivity.startLoginWithSpec(context, null);
						}
					} else if (action.equals("caibi")) {
						spec = new FragmentSpec(CoinRechargeFragment.class.getName(), null);
					} else if (action.equals("withdraw_particular")) {
						String withdraw_particular = data.getQueryParameter("id");
						spec = new FragmentSpec(WithdrawDetailFragment.class.getName(), null);
						spec.putString("id", withdraw_particular);
					} else if (action.equals("jifen_center")) {
						User user = UserManager.getInstance().getUser();
						if (user == null) {
							LoginActivity.startLoginWithSpec(context, null);
						} else {
							String jifen_cc = data.getQueryParameter("jifen");
							FragmentSpec pageSpec = new FragmentSpec(PointsExchangeFragment.class.getName(), null);
							pageSpec.putString("jifen_amount", !TextUtils.isEmpty(jifen_cc) ? data.getQueryParameter("jifen") : "");
							HostActivity.startFragmentSpec(context, pageSpec);
						}
					} else if (action.equals("discount")) {
						final Intent webIntent = new Intent(context, WebViewActivity.class);
						UrlBuilder urlBuilder = UrlBuilder.instance;
						String[] path = new String[] { "html/mytaocan" };
						urlBuilder.getClass();
						String url = UrlBuilder.build(path);
						webIntent.putExtra("url", url);
						webIntent.putExtra("NEED_SSID", true);
						webIntent.putExtra("NEED_APPFLAG", true);
						Context ccc = context;
						// From the application context the web activity needs its own task.
						if (context instanceof DoubleBallApplication) {
							ccc = context;
							webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						User user = UserManager.getInstance().getUser();
						// Users who are not logged in get a login dialog whose listener is handed
						// the web intent; logged-in users go straight to the page.
						if (!User.isCurrentUserLogin()) {
							final int flags = LoginActivity.DEFAULT_FLAGS;
							final LoginRedirectListener listener = new LoginRedirectListener(context, webIntent);
							LotteryDialogs.showGotoLoginDialog(context, listener);
						} else {
							ccc.startActivity(webIntent);
						}
					} else if (!AppPrefs.instance.preferences.getBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, false)) {
						if (!action.equals("shop_show")) {

							try {
								// Each query parameter becomes a string field, so an action "foo"
								// with ?a=1&b=x is dispatched as {"a":"1","b":"x"}.
								final JSONObject json = new JSONObject();

								if (data.getQueryParameterNames() != null) {
									for (String p : data.getQueryParameterNames()) {
										json.put(p, data.getQueryParameter(p));
									}
								}

								JsBridgeDispatcher.dispatchAction(context, action, json.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {

							try {

								String typeStr = data.getQueryParameter("type");
								String orderId = data.getQueryParameter("order_id");

								String s = orderId;
								// The literal text "null" for order_id counts as absent. An empty
								// type means 0, and a non-numeric type is caught below together
								// with any other failure.
								if (orderId == null || "null".equals(s)) {
									s = null;
								}
								orderId = s;
								int type = 0;
								if (!TextUtils.isEmpty(typeStr)) {
									type = Integer.parseInt(typeStr);
								}
								ShopConfigUtil.requestShopData(context, orderId, type, "hemai");

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (action.equals("predict_detail")) {
						Intent intent1 = new Intent(context, MasterdetailActivity.class);
						// Starting an activity from a non-Activity context needs
						// FLAG_ACTIVITY_NEW_TASK.
						if (!(context instanceof Activity)) {
							intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						String lotteryKey = data.getQueryParameter("lottery_key");
						String masterId = data.getQueryParameter("master_id");
						intent1.putExtra("master_id", masterId);
						intent1.putExtra("lottery_key", lotteryKey);
						context.startActivity(intent1);
					} else if (action.equals("prediction")) {
						String index = data.getQueryParameter("tab");
						try {
							int intIndex = Integer.parseInt(index);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						TypedDelegate.getInstance().dispatch(new MultiTypeCallback((byte) 18));
					} else if (action.equals("refund")) {
						String lotteryKey = data.getQueryParameter("lottery_key");
						Intent intent1 = new Intent(context, UnwinRefundActivity.class);
						if (!(context instanceof Activity)) {
							intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						intent1.putExtra("lottery_key", lotteryKey);
						context.startActivity(intent1);
					} else if (action.equals("ranking_list")) {
						String lotteryKey = data.getQueryParameter("lottery_key");
						String predict_id = data.getQueryParameter("predict_id");
						// Without predict_id the grid of rankings opens; with it the detail opens
						// for that id. Here putInt takes the value first and the key second, and a
						// non-numeric predict_id throws NumberFormatException.
						if (TextUtils.isEmpty(predict_id)) {
							spec = new FragmentSpec(RankGridFragment.class.getName(), null);
							spec.putString("lotterykey", lotteryKey);
							spec.putInt(0, "type");
						} else {
							String sub_title = data.getQueryParameter("sub_title");
							// The package name decides which of the two detail fragments is used;
							// both get the same arguments.
							if (SysInfo.packageName.equals("oppo")) {
								spec = new FragmentSpec(PredictionRankDetailFragment.class.getName(), null);
								spec.putString("lottery_key", lotteryKey);
								spec.putInt(Integer.parseInt(predict_id), "predict_id");
								spec.putString("sub_title", sub_title);
								spec.putInt(0, "rank_type");
							} else {
								spec = new FragmentSpec(FilteredRankDetailFragment.class.getName(), null);
								spec.putString("lottery_key", lotteryKey);
								spec.putInt(Integer.parseInt(predict_id), "predict_id");
								spec.putString("sub_title", sub_title);
								spec.putInt(0, "rank_type");
							}
						}
					} else if (action.equals("weekly_or_monthly")) {
						String lotteryKey = data.getQueryParameter("lottery_key");
						String predict_id = data.getQueryParameter("predict_id");
						// Same split as above: no predict_id opens the weekly or monthly grid, and
						// a numeric one opens that prediction's ranking.
						if (TextUtils.isEmpty(predict_id)) {
							spec = new FragmentSpec(WeekMonthRankGridFragment.class.getName(), null);
							spec.putString("lotterykey", lotteryKey);
						} else {
							String sub_title = data.getQueryParameter("sub_title");
							spec = new FragmentSpec(PredictionRankFragment.class.getName(), null);
							spec.putString("lottery_key", lotteryKey);
							spec.putString("subTitle", sub_title);
							spec.putInt(Integer.parseInt(predict_id), "predictId");
						}
					} else if (action.equals("predict_successive")) {
						String lotteryKey = data.getQueryParameter("lottery_key");
						String predict_id = data.getQueryParameter("predict_id");
						if (TextUtils.isEmpty(predict_id)) {
							spec = new FragmentSpec(RankGridFragment.class.getName(), null);
							spec.putString("lotterykey", lotteryKey);
							spec.putInt(1, "type");
						} else {
							String sub_title = data.getQueryParameter("sub_title");
							if (SysInfo.packageName.equals("oppo")) {
								spec = new FragmentSpec(PredictionRankDetailFragment.class.getName(), null);
								spec.putString("lottery_key", lotteryKey);
								spec.putInt(Integer.parseInt(predict_id), "predict_id");
								spec.putString("sub_title", sub_title);
								spec.putInt(1, "rank_type");
							} else {
								spec = new FragmentSpec(FilteredRankDetailFragment.class.getName(), null);
								spec.putString("lottery_key", lotteryKey);
								spec.putInt(Integer.parseInt(predict_id), "predict_id");
								spec.putString("sub_title", sub_title);
								spec.putInt(1, "rank_type");
							}
						}
					} else if (action.equals("collection")) {
						spec = new FragmentSpec(MyCollectionFragment.class.getName(), null);
					} else if (action.equals("indent")) {
						spec = new FragmentSpec(BuyRecordFragment.class.getName(), null);
					}
					// Only branches that assigned spec reach this point; the others have already
					// started their own screen.
					if (spec != null) {
						if (login) {
							UserManager.getInstance().ensureLogin(context, spec);
						} else {
							HostActivity.startFragmentSpec(context, spec);
						}
					}

				}
				}
			}
		}
	}

	/**
	 * Passing null removes the entry and stops its puller by clearing running, interrupting the
	 * thread and dropping the reference; an absent key does nothing. A non-null puller is stored
	 * under the key and replaces any earlier entry without stopping it.
	 */
	public void setPuller(String key, MessagePuller r) {
		if (r == null) {
			r = (MessagePuller) pullers.remove(key);
			if (r != null && r.thread != null) {
				AppLog.debug("puller", r.tag + ": Stop message puller");
				r.running = false;
				r.thread.interrupt();
				r.thread = null;
			}
		} else {
			pullers.put(key, r);
		}
	}

	/**
	 * Chooses the received or unreceived report URL and does nothing when it is empty. The URL
	 * gets device, client, message, package, source, user, version and network parameters; for
	 * example "/r" becomes "/r?d=..&c=..&m=..&a=..&s=..&u=..&v=..&n=wifi". The request runs on its
	 * own thread.
	 */
	public void reportClient(PushMessageBase message, boolean recevied,
			Context context) {
		String clientId = this.clientId;
		String reportUrl;
		if (recevied) {
			reportUrl = message.receivedReportUrl;
		} else {
			reportUrl = message.unreceivedReportUrl;
		}

		if (!TextUtils.isEmpty(reportUrl)) {
			String uid;
			String mid;
			String cid;
			String ssid;
			String pkg;
			String source;
			int ver;
			String net;
			// A missing user or client id is sent as the literal text "null", not as an empty
			// value.
			uid = User.getCurrentUser() == null ? "null" : User.getCurrentUser().id;
			cid = TextUtils.isEmpty(clientId) ? "null" : clientId;
			mid = String.valueOf(message.id);
			ssid = SysInfo.deviceId;
			pkg = SysInfo.packageName;
			source = message.source;
			ver = SysInfo.clientVersionCode;
			NetworkInfo info = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// With no active network the value is "no", and an empty type name gives "NO";
			// otherwise the name is lowercased, so "WIFI" becomes "wifi".
			if (info == null) {
				net = "no";
			} else {
				net = info.getTypeName();
				if (TextUtils.isEmpty(net)) {
					net = "NO";
				} else {
					net = net.toLowerCase();
				}
			}
			if (!TextUtils.isEmpty(reportUrl)) {
				// Flat array of key and value pairs, read two at a time below; null values are
				// sent as empty strings.
				String[] params = new String[] { "d", ssid, "c", cid, "m",
						mid, "a", pkg, "s", source, "u", uid, "v",
						String.valueOf(ver), "n", net };
				StringBuilder builder = new StringBuilder(reportUrl);
				// Joins with "&" when the URL already has a query string, and starts one with "?"
				// when it does not.
				if (reportUrl.indexOf('?') == -1) {
					builder.append('?');
				} else {
					builder.append('&');
				}
				for (int i = 0, k = params.length; i < k; i += 2) {
					try {
						String key = params[i];
						String value = params[i + 1];
						if (value == null) {
							value = "";
						}
						builder.append(key);
						builder.append('=');
						builder.append(URLEncoder.encode(value, "utf8"));
						builder.append('&');
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				// Drops the trailing "&" left by the last pair.
				builder.deleteCharAt(builder.length() - 1);
				final String finalUrl = builder.toString();
				new NamedTaskThread(finalUrl).start();
			}
		}
	}

	/**
	 * Runs on the main looper. Errors thrown by dispatch are caught so one bad message cannot
	 * crash the looper. Returning false for an unknown what lets the Handler's own handleMessage
	 * run instead.
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		case PushManager.MESSAGE_HANDLE_MESSAGE:
			@SuppressWarnings("unchecked")
			Pair<PushMessageBase, Context> e = (Pair<PushMessageBase, Context>) message.obj;
			try {
				dispatchMessage(e.first, e.second);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			return true;
		case PushManager.MESSAGE_RELEASE_PULLER:
			String key = (String) message.obj;
			PushManager.INSTANCE.setPuller(key, null);
			return true;
		}
		return false;
	}

}
