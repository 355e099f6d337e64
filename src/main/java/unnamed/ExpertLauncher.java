/*
 * Static helpers that build intents or fragment specs for the specialist and prediction-plan
 * screens. The three specialist launchers choose between two SpecialistActivity classes by
 * SysInfo.isexpredict() and pack the user data under the "config" extra. Rather than starting the
 * intent themselves, they hand it to UserManager.ensureSpeLogin. startMasterDetail starts its
 * activity directly. openFragmentSpec sends the spec through the login screen when no user is
 * logged in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.domain.User;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.MasterdetailActivity;
import com.pelmebex.experimentalprediction.SpecialistActivity;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class ExpertLauncher {
	
	/**
	 * 打开专家信息页
	 * @param context
	 * @param infoBean
	 */
	public static void startSpecialist(final Context context, UserInfo infoBean) {
		// The expredict branch builds its args with SpecialistActivity.createArgs and the other
		// branch with ViewUtils2.buildUserBundle. The level is fixed at 0 here, and userId is
		// turned into a String by concatenation.
		if(SysInfo.isexpredict()){
			final Intent intent = new Intent(context, SpecialistActivity.class);
			intent.putExtra("config",SpecialistActivity.createArgs(0, infoBean.userId+"", infoBean.icon, infoBean.name));
			// The intent goes to ensureSpeLogin instead of context.startActivity.
			UserManager.getInstance().ensureSpeLogin(context, intent);
					
		}else{
			final Intent intent = new Intent(context, com.pelmebex.activity.SpecialistActivity.class);
			int defaultValue = com.pelmebex.activity.SpecialistActivity.DEFAULT_VALUE;
			final Bundle bundle = ViewUtils2.buildUserBundle(0, infoBean.userId+"", infoBean.icon, infoBean.name);
			intent.putExtra("config", bundle);
			UserManager.getInstance().ensureSpeLogin(context, intent);
		}
	
	}
	
	
	/**
	 * 
	 * @param context
	 * @param userId
	 * @param name
	 * @param defalultLevel
	 * @param standDesc
	 */
	public static void startSpecialistWithConfig(final Context context, String userId,String name,int defalultLevel, String standDesc) {
		// Same two-way choice as startSpecialist, but the caller gives the level and a standDesc,
		// and no icon is passed.
		if(SysInfo.isexpredict()){
			final Intent intent = new Intent(context, SpecialistActivity.class);
			intent.putExtra("config",SpecialistActivity.createArgs(defalultLevel, userId, name,standDesc));
			UserManager.getInstance().ensureSpeLogin(context, intent);
		}else{
		final Intent intent = new Intent(context, com.pelmebex.activity.SpecialistActivity.class);
		int defaultValue = com.pelmebex.activity.SpecialistActivity.DEFAULT_VALUE;
		intent.putExtra("config",
				ViewUtils2.buildUserBundle(defalultLevel, userId, name, standDesc));
		UserManager.getInstance().ensureSpeLogin(context, intent);
		}
	}	
	
	
	/**
	 * 直接进入专家详情
	 * @param context
	 * @param userId
	 * @param name
	 * @param standDesc
	 */
	public static void startSpecialistByKey(final Context context, final String userId, final String name,final String standDesc) {
		// Like startSpecialistWithConfig with the level fixed at 0.
		if(SysInfo.isexpredict()){
			final Intent intent = new Intent(context, SpecialistActivity.class);
			intent.putExtra("config", SpecialistActivity.createArgs(
					0, userId, name, standDesc));
			UserManager.getInstance().ensureSpeLogin(context, intent);
		}else{
		final Intent intent = new Intent(context, com.pelmebex.activity.SpecialistActivity.class);
		int defaultValue = com.pelmebex.activity.SpecialistActivity.DEFAULT_VALUE;
		final Bundle bundle = ViewUtils2.buildUserBundle(0, userId, name, standDesc);
		intent.putExtra("config", bundle);
		UserManager.getInstance().ensureSpeLogin(context, intent);
		}
	}	
	
	
	

	/**
	 * 打开方案详情
	 * @param context
	 * @param lotteryKey 
	 * @param masterId 
	 * @param issue 
	 * @param pages 
	 */
	public static void startMasterDetail(final Context context, String lotteryKey,String masterId, String issue, String pages) {
		final Intent intent = new Intent(context, MasterdetailActivity.class);
		intent.putExtra("master_id", masterId);
		intent.putExtra("lottery_key", lotteryKey);
		intent.putExtra("reason", issue);
		// The issue value is stored under "reason" and pages under "first_page", while "pages" is
		// always set to an empty string.
		intent.putExtra("pages", "");
		intent.putExtra("first_page", pages);
		context.startActivity(intent);
	}
	
	
	/**
	 * 跳转到预测方案信息界面
	 * @param lotteryKey
	 * @param masterId
	 * @param issue
	 */
	public static void openFragmentSpec(FragmentActivity activity,String lotteryKey,String masterId,String issue) {
		
		Bundle args = new Bundle();
		args.putString("lottery_key", lotteryKey);
		args.putString("master_id", masterId);
		args.putString("issue", issue);
		// The fragment is named by its class name, and the second FragmentSpec argument is null.
		FragmentSpec fragmentSpec1 = new FragmentSpec(PredictionInfoFragment.class.getName(),null);
		fragmentSpec1.putExtras(args);
		
		// The same spec, carrying lottery_key, master_id and issue, is used in both branches; only
		// the route to the fragment differs.
		if(!User.isCurrentUserLogin()){
			LoginActivity.startLoginWithSpec(activity, fragmentSpec1);
		}else{
			HostActivity.startFragmentSpec(activity, fragmentSpec1);
		}
	}
		
		
}
