/*
 * Holds the settings for one lottery type and turns JSON records into LotteryResult objects. Each
 * subclass chooses the concrete result class in createResult and splits the number string in
 * fillNumbers. parseDrawResult and parseSalesResult create a result, attach this config to it,
 * copy each optional field and delegate the numbers to fillNumbers. A SimpleDateFormat is created
 * lazily from datePattern and kept in this instance for later parses.
 */
package com.pelmebex.common.lotteryopen.lotteryconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LotteryConfig implements Parcelable {
	
	public final String code;
	public final String name;
	public final String description;

	/**
	 * Created on first use from datePattern and reused after that. It is not parcelled, so an
	 * unparcelled config builds its own.
	 */
	public SimpleDateFormat dateFormat;
	//time pattern
	public final String datePattern;
	public int gameType;

	public LotteryConfig(String code, String name, String datePattern, String description) {
		this.code = code;
		this.description = description;
		this.datePattern = datePattern;
		this.name = name;
	}

	public abstract LotteryResult createResult();

	public abstract void fillNumbers(String numbers, LotteryResult result);

	/**
	 * Every key is optional, and a missing key leaves that field at its default. "time" is taken
	 * as milliseconds and also fills formattedTime. getString and getLong throw JSONException when
	 * a value has the wrong type.
	 */
	public final LotteryResult parseDrawResult(JSONObject object) throws JSONException {
		LotteryResult result = createResult();
		result.config = this;
		if (object.has("issue"))
			result.issue = object.getString("issue");
		if (object.has("time")) {
			if (dateFormat == null)
				dateFormat = new SimpleDateFormat(datePattern);
			long l = object.getLong("time");
			result.formattedTime = dateFormat.format(new Date(l));
			result.timestamp = l;
		}
		if (object.has("money"))
			result.amount = object.getString("money");
		if (object.has("balance"))
			result.balance = object.getString("balance");
		if (object.has("result"))
			fillNumbers(object.getString("result"), result);
		if (object.has("extra"))
			result.extra = object.getString("extra");
		if (object.has("time_to_next")) {
			if (dateFormat == null)
				dateFormat = new SimpleDateFormat(datePattern);
			result.timeToNext = object.getLong("time_to_next");
		}
		// This runs after "time", so "open_time", given in seconds, replaces the timestamp. For
		// example, 5 becomes 5000. formattedTime still comes from "time".
		if (object.has("open_time"))
			result.timestamp = object.optLong("open_time") * 1000L;
		if (object.has("detail")) {
			JSONArray array = object.getJSONArray("detail");
			// New details are appended to any list already on the result. A list is created only
			// when the result has none.
			ArrayList details = result.winnerDetails;
			if (details == null) {
				details = new ArrayList(array.length());
				result.winnerDetails = details;
			}

			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				// An entry with any of count, money or name missing is skipped without an error.
				// optInt yields 0 when count is not numeric.
				if (item.has("count")) {
					int count = item.optInt("count");
					if (item.has("money")) {
						String money = item.optString("money", "");
						if (item.has("name")) {
							String name = item.optString("name", "");
							details.add(new LotteryResult.WinnerDetail(name, money, count));
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Works like parseDrawResult, but the time comes only from "open_time" in seconds and the
	 * amount comes from "sales". There is no "time_to_next" handling.
	 */
	public final LotteryResult parseSalesResult(JSONObject object) throws JSONException {
		LotteryResult result = createResult();
		result.config = this;
		if (object.has("issue"))
			result.issue = object.getString("issue");
		if (object.has("open_time")) {
			if (dateFormat == null)
				dateFormat = new SimpleDateFormat(datePattern);
			long l = object.getLong("open_time");
			// The *= inside the Date call changes l itself, so timestamp also gets milliseconds.
			// For example, 1000 becomes 1000000 for both the formatted text and the stored
			// timestamp.
			result.formattedTime = dateFormat.format(new Date(l *= 1000));
			result.timestamp = l;
		}
		if (object.has("sales"))
			result.amount = object.getString("sales");
		if (object.has("balance"))
			result.balance = object.getString("balance");
		if (object.has("result"))
			fillNumbers(object.getString("result"), result);
		if (object.has("extra"))
			result.extra = object.getString("extra");
		if (object.has("detail")) {
			JSONArray array = object.getJSONArray("detail");
			ArrayList details = result.winnerDetails;
			if (details == null) {
				details = new ArrayList(array.length());
				result.winnerDetails = details;
			}

			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				if (item.has("count")) {
					int count = item.optInt("count");
					if (item.has("money")) {
						String money = item.optString("money", "");
						if (item.has("name")) {
							String name = item.optString("name", "");
							details.add(new LotteryResult.WinnerDetail(name, money, count));
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return getClass().getName();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Subclasses call this first and then append their own fields. The order is gameType, code,
	 * name, datePattern, description.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(gameType);
		dest.writeString(code);
		dest.writeString(name);
		dest.writeString(datePattern);
		dest.writeString(description);
	}

}
