/*
 * Answers whether an item has been liked, using a private preferences file that the constructor
 * opens into a static field shared by all callers, so an instance must be constructed before
 * isPraised is called.
 */
package com.pelmebex.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelmebex.core.domain.User;

import unnamed.StringHelper;

/**
 * 点赞工具。
 * 
 */
public class PraiseUtil {
	public static SharedPreferences praisePreferences;
	private static final String PREFERENCE_FOR_PRAISE = "preference_for_praise";
	public PraiseUtil(Context context) {
		praisePreferences = context.getSharedPreferences(
				PREFERENCE_FOR_PRAISE, Context.MODE_PRIVATE);
	}
	/**
	 * 是否已赞过，key 为 praise_ 开头，登录时再加上 用户id_
	 * 
	 * @param infoId
	 */
	
	public static boolean isPraised(String infoId) {
		if (TextUtils.isEmpty(infoId)) {
			return false;
		}
		// Logged-in and anonymous likes live under separate keys: the user part is built by
		// StringHelper from the user's id and "_", and it is empty when nobody is logged in.
		String userIdPraise = User.isCurrentUserLogin() ? StringHelper.appendTwoStrings(
				new StringBuilder(), User.getCurrentUser().id, "_") : "";
		return praisePreferences.getBoolean("praise_" + userIdPraise + infoId,
				false);
	}
}
