/*
 * Holds one app-wide set of configuration values, built once in the static instance. It has
 * service hosts read from string resources, an upload domain and lottery page URL derived from
 * OnlineSettings, a map from market keys to package names, and a list of menu item configs.
 * Because instance is built when the class initializes, OnlineSettings.instance and the
 * application instance must already exist when Constants is first touched.
 */
package unnamed;

import android.content.Context;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class Constants {

	/** Host of uploaded files: the settings' dynamicConfig "domain", else the built-in one. */
	public final String domain = OnlineSettings.instance.dynamicConfig == null ? "https://p.app-host.example/"
			: OnlineSettings.instance.dynamicConfig.optString("domain", "https://p.app-host.example/");
	public final ArrayList itemConfigs;
	/**
	 * One hour: 60 × 60 × 1000 = 3,600,000 ms.
	 */
	public final int cacheTimeMs = 60 * 60 * 1000;
	/**
	 * Keys are market names; each value wraps that market app's package name in a NameHolder.
	 */
	public final HashMap marketPackages = new HashMap();
	public final String lotteryHtmlUrl;

	public final String userAgent = "Wangcai Browser";

	public static final Constants instance = new Constants();
	public final String hostS0;
	public final String hostUser;
	public final String hostTrade;
	public final String hostApi;
	public final String configApi;
	public final String hostPush;

	public Constants() {
		marketPackages.put("baidu", new NameHolder("com.baidu.appsearch"));
		marketPackages.put("google", new NameHolder("com.android.vending"));
		marketPackages.put("sougou", new NameHolder("com.sougou.appmall"));
		marketPackages.put("xiaomi", new NameHolder("com.xiaomi.market"));
		marketPackages.put("anzhi", new NameHolder("cn.goapk.market"));
		marketPackages.put("wandoujia", new NameHolder("com.wandoujia.phoenix2"));
		marketPackages.put("appchina", new NameHolder("com.yingyonghui.market"));
		marketPackages.put("mumayi", new NameHolder("com.mumayi.market.ui"));
		marketPackages.put("lianxiang", new NameHolder("com.lenovo.leos.appstore"));
		marketPackages.put("c360", new NameHolder("com.qihoo.appstore"));
		marketPackages.put("jifeng", new NameHolder("com.mappn.gfan"));

		// String concatenation turns a null h5Domain into the text null, which gives
		// null/html/lottery.
		this.lotteryHtmlUrl = OnlineSettings.instance.h5Domain + "/html/lottery";

		final ArrayList ss = new ArrayList(5);
		ArrayList ms2 = new ArrayList();
		Banner banner2 = new Banner(0);
		banner2.title = "旺彩预测微信公众号";
		banner2.url = "https://www.web-host.example/static/lottery/weixin/follow_wangcaissq.htm";
		banner2.imageUrl = "https://cdn-one.example/banner_follow_weixin.png";
		ms2.add(banner2);

		ss.add(new MultiTypeHandler2((byte) 15));
		ss.add(new MultiTypeHandler2((byte) 15));
		ss.add(new MultiTypeHandler2((byte) 15));

		itemConfigs = new ArrayList(20);

		// Reads the context from the application singleton; a null instance makes this
		// constructor, and so class initialization, throw NullPointerException.
		Context ctx = DoubleBallApplication.instance.getApplicationContext();
		this.hostS0 = ctx.getString(R.string.host_s0);
		this.hostUser = ctx.getString(R.string.host_user);
		this.hostTrade = ctx.getString(R.string.host_trade);
		this.hostApi = ctx.getString(R.string.host_api);
		this.configApi = ctx.getString(R.string.config_api);
		this.hostPush = ctx.getString(R.string.host_push);
		ctx.getString(R.string.host_prediction_mastertest);

		itemConfigs.add(new ItemConfig("彩票学堂", "各个彩种玩法说明", "https://cdn-two.example/ic_caipiaoxuetang.png", "s://xuetang"));
		itemConfigs.add(new ItemConfig("九转连环图", "大奖的藏机图，悟透包中大奖", "https://cdn-two.example/ic_jiuzhuanwuhuan.png", "s://jiuzhuan"));
	}
}
