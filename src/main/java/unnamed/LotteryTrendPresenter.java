/*
 * Formats draw results for display and sums a count for each saved ticket. resultToStrings turns a
 * result into its issue plus comma-joined balls. calculatePrizes picks a rule handler from each
 * ticket's play type and adds up what the handlers return. It appends the total as one
 * AccountSummary. The play-type list comes from the pending game configuration and is cached in
 * typeList.
 */
package unnamed;

import android.text.TextUtils;

import com.pelmebex.common.lotteryopen.lotteryresult.CharacterLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LotteryTrendPresenter {

	public final Object lock = new Object();
	public LotteryInfoFragment fragment;

	public TrendUtil.LotteryGame game;
	public String lotteryCode;
	public MyNumsDbManager trendData;
	public ArrayList results;
	public ArrayList tickets;
	public ArrayList typeList;
	public String[] codes;
	public HashMap cache;

	 /**
	  * Returns {issue, balls}, or null for a null result. For example, red 01,02 with blue 07
	  * gives "01,02+07". Characters join the same way, and any other result subtype yields an
	  * empty balls string.
	  */
	 public static String[] resultToStrings(LotteryResult result) {
			if (result != null) {
				String balls = "";
				if (result instanceof RedBlueLotteryResult) {
					RedBlueLotteryResult r = (RedBlueLotteryResult) result;
					for (int i = 0; i < r.redBalls.length; i++) {
						balls += r.redBalls[i] + (i < r.redBalls.length - 1 ? "," : "");
					}
					// The "+" is added only when at least one blue ball exists, so a red-only draw
					// has no trailing separator.
					if (r.blueBalls.length > 0) {
						balls += "+";
						for (int i = 0; i < r.blueBalls.length; i++) {
							balls += r.blueBalls[i] + (i < r.blueBalls.length - 1 ? "," : "");
						}
					}
				} else if (result instanceof RedOnlyLotteryResult) {
					RedOnlyLotteryResult r = (RedOnlyLotteryResult) result;
					for (int i = 0; i < r.redBalls.length; i++) {
						balls += r.redBalls[i] + (i < r.redBalls.length - 1 ? "," : "");
					}
				} else if (result instanceof CharacterLotteryResult) {
					CharacterLotteryResult r = (CharacterLotteryResult) result;
					for (int i = 0; i < r.characters.length; i++) {
						balls += r.characters[i] + (i < r.characters.length - 1 ? "," : "");
					}
				}
				return new String[] { result.issue, balls };
			}
			return null;
		}
	 /**
	  * Adds one AccountSummary with the summed ticket results to datas, then empties tickets. A
	  * ticket with empty numbers returns at once, so nothing is added and tickets is left as is.
	  */
	 public final void calculatePrizes(ArrayList tickets, ArrayList datas) {
			int len = tickets.size();
			if (len > 0) {
				int total = 0;
				NumsRuleHolder numBetHolder = new NumsRuleHolder();
				for (int i = 0; i < len; i++) {
					TicketRecord numberRecord = (TicketRecord) tickets.get(i);
					int type = numberRecord.playType;
					String numbersStr = numberRecord.numbers;
					if (TextUtils.isEmpty(numbersStr)) {
						return;
					}
					// Number groups are separated by "+".
					String[] strArray = numbersStr.split("\\+");
					// For jinuo, the play type encodes the section: above 20 uses the back
					// strategy with type minus 20, 11 to 20 the front strategy with type minus 10,
					// and 10 or less the front strategy unchanged. For example, 23 gives back 3
					// and 12 gives front 2.
					if ("jinuo".equals(game.code)) {
						if (type > 20) {
							numBetHolder.ruleHandler = new JinuoBackStrategy(
									type - 20);
						} else {
							numBetHolder.ruleHandler = new JinuoFrontStrategy(
									type > 10 ? type - 10 : type);
						}
					} else {
						// Type 1 of a legacy game code is tested before the general 0, 1, 4 case,
						// so it gets the grouped renderer.
						if (type == 1
								&& TrendUtil.isLegacyCode(game.code)) {
							numBetHolder.ruleHandler = new GroupedNumsRenderer();
						} else if (type == 0 || type == 1 || type == 4) {
							numBetHolder.ruleHandler = new NumsRenderer();
						} else if (type == 2) {
							numBetHolder.ruleHandler = new NumsBetHandler();
						} else if (type == 3) {
							numBetHolder.ruleHandler = new GroupSixStrategy();
						}
					}
					// typeList is filled from the first pending game whose name equals the game
					// code, then reused on later tickets and calls.
					if (typeList == null) {
						ArrayList list = GameConfig.INSTANCE.getPendingGames();
						for (int j = 0; j < list.size(); j++) {
							if (((SelectionNums) list.get(j)).name.equals(game.code)) {
								typeList = ((SelectionNums) list.get(j)).type;
								break;
							}
						}
					}
					SelectionNums.TypeBean typeBean = null;
					for (Object item : typeList) {
						SelectionNums.TypeBean bean = (SelectionNums.TypeBean) item;
						// Styles are 1-based strings, so play type 2 matches style "3". typeBean
						// stays null when no style matches.
						if (bean.style.equals((type + 1) + "")) {
							typeBean = bean;
							break;
						}
					}
					total += numBetHolder.ruleHandler.indexOf(strArray,
							typeBean, game.code);

				}
				AccountSummary summary = new AccountSummary();
				summary.count = total;
				datas.add(summary);
				// This clears the tickets parameter, not the field of the same name, and only
				// after every ticket has been counted.
				tickets.clear();
			}
		}

	

}
