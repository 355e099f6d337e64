/*
 * Maps each LotteryType to a LotteryGame that records a lottery's code, display name, pick counts,
 * number ranges and flags, and offers lookups by code on top of that table. createGame is the
 * table itself: a chain of comparisons builds a new game, with its list of BetSlot objects, for
 * each handled constant and returns null for the rest. findLotteryType and getDisplayName read the
 * table in reverse, building a game for every constant in declaration order and matching its code,
 * while the is* checks build one game and compare its code. Three static string arrays, set once
 * when the class initialises, list game codes and display names, and isLegacyCode searches one of
 * them. Apart from those arrays nothing is kept between calls, so each table lookup builds its
 * games anew.
 */
package com.pelmebex.common.trend;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.LotteryType;

/**
 * Static helpers around the game table. The lookups match on LotteryGame.code alone, so a code
 * that two branches of createGame share resolves to only one constant.
 */
public class TrendUtil {
	/**
	 * Twenty-two game codes, each one a code that createGame builds for some LotteryType, so
	 * findLotteryType resolves every entry to a constant other than UNKNOW.
	 */
	public static final String[] allGameCodes;
	/**
	 * Fourteen entries: thirteen codes of digit-position games, each built in createGame with the
	 * seven-argument LotteryGame constructor, followed by an empty string. These are game codes,
	 * not constant names: "n7xingcai" is the code createGame gives QIXINGCAI and "qixingcai" the
	 * one it gives XINQIXINGCAI.
	 */
	public static final String[] gameCodes;
	/**
	 * Twenty-three display names in their own order. The three arrays have different lengths (22,
	 * 14 and 23), so an index into one does not pick the matching entry of another.
	 */
	public static final String[] gameDisplayNames;

	static {
		new ReentrantLock();
		// The arrays are built as locals and copied into the static finals at the end of this
		// block, which runs once when the class is initialised.
		final String[] allGameCodes2 = {
			        "shuangseqiu",
			        "daletou",
			        "huadong_fucai15x5",
			        "anhui_fucai25x5",
			        "fujian_ticai22x5",
			        "hebei_yanzhaofengcaihaoyuncai2",
			        "hebei_yanzhaofengcaihaoyuncai3",
			        "hebei_yanzhaofengcai20x5",
			        "heilongjiang_fucai22x5",
			        "henan_zhongyuanfengcai22x5",
			        "hubei_fucai30xuan5",
			        "xinjiang_xinjiangfengcai18x7",
			        "zhejiang_ticai20x5",
			        "shanghai_fucaitiantiancaixuan4",
			        "pailie3",
			        "pailie5",
			        "fucai3d",
			        "n7xingcai",
			        "qixingcai",
			        "qilecai",
					"guangdong_fucai26x5","jinuo"};
		final String[] gameCodes2 = {"fucai3d"
				, "pailie3"
				, "pailie5"
				, "n7xingcai"
				, "qixingcai"
				, "huadong_dongfang6jia1"
				, "hebei_yanzhaofengcaipailie5"
				, "hebei_yanzhaofengcaipailie7"
				, "heilongjiang_ticai6jia1"
				, "heilongjiang_fucaip62"
				, "jiangsu_ticai7weishu"
				, "shanghai_fucaitiantiancaixuan4"
				, "zhejiang_ticai6jia1"
				, "" };
		final String[] gameDisplayNames2  ={"七乐彩"
				, "华东福彩15选5"
				, "浙江体彩20选5"
				, "新疆风采18选7"
				, "新疆风采25选7"
				, "新疆风采35选7"
				, "江苏体彩7位数"
				, "深圳风采"
				, "辽宁35选7"
				, "广东福彩36选7"
				, "中原风采22选5"
				, "黑龙江36选7"
				, "燕赵风采排列5"
				, "燕赵风采好运彩2"
				, "福建体彩22选5"
				, "福建体彩31选7"
				, "广东福彩26选5"
				, "福彩22选5"
				, "燕赵风采排列7"
				, "燕赵风采20选5"
				, "燕赵风采好运彩3"
				, "福建36选7"
				, "安徽福彩25选5"};
		allGameCodes = allGameCodes2;
		gameCodes = gameCodes2;
		gameDisplayNames = gameDisplayNames2;
	}

	/**
	 * All behaviour of the class is in its static members; an instance holds no state.
	 */
	public TrendUtil(final Context context) {
	}

	/**
	 * Builds a new LotteryGame for one LotteryType by testing the argument against each constant
	 * in turn; the matching branch picks a constructor, writes any field the constructor does not
	 * set, and attaches that game's slots. UNKNOW, null and any constant without a branch give
	 * null, so callers that read from the result must pass a handled type. Every call returns a
	 * new object, so changing a returned game does not affect later calls.
	 */
	public static LotteryGame createGame(final LotteryType LotteryType) {
		// All eighteen slots are made on every call, whatever branch runs; each branch passes the
		// subset it wants, in its own order, and the rest are discarded when the method returns.
		final BetSlot slotOne = new BetSlot(0);
		final BetSlot slotTwo = new BetSlot(0);
		final BetSlot slotThree = new BetSlot(0);
		final BetSlot slotFour = new BetSlot(0);
		final BetSlot slotFive = new BetSlot(0);
		final BetSlot slotSix = new BetSlot(0);
		final BetSlot slotSeven = new BetSlot(0);
		final BetSlot slotEight = new BetSlot(0);
		final BetSlot slotNine = new BetSlot(0);
		final BetSlot slotTen = new BetSlot(0);
		final BetSlot slotEleven = new BetSlot(0);
		final BetSlot slotTwelve = new BetSlot(0);
		final BetSlot slotThirteen = new BetSlot(0);
		final BetSlot slot14 = new BetSlot(0);
		final BetSlot slotFifteen = new BetSlot(0);
		final BetSlot slot16 = new BetSlot(0);
		final BetSlot slot17 = new BetSlot(0);
		final BetSlot slot18 = new BetSlot(0);
		LotteryGame game = null;
		// The parameter is named LotteryType, so LotteryType.UNKNOW here reads the static constant
		// through the variable. A static field read does not dereference the variable, so a null
		// argument compares unequal in every branch and the method returns null.
		if(LotteryType == LotteryType.UNKNOW)
		{
			game = null;
		}
		else if (LotteryType == LotteryType.SHUANGSEQIU) {
			// Six-argument form: mainPickCount 6, extraPickCount 1, poolSize 33, drawSize 16, with
			// hasExtraZone and hasPool set true. Fifteen slots are attached, one through twelve
			// plus fifteen to seventeen, in the order given with eight last; thirteen, fourteen
			// and eighteen are left out.
			game = new LotteryGame("shuangseqiu", "双色球", 6, 1, 33, 16);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine, slotEleven, slotTen, slotTwelve, slotFifteen, slot16, slot17, slotEight);
		}else if (LotteryType == LotteryType.FUCAI3D) {
			// Seven-argument form: the fifth argument is a flag, here 0, so hasExtraZone and
			// hasPool are false, and the game ends with mainPickCount 3, extraPickCount 0,
			// poolSize 9, drawSize 9 and bonusSize 3. The eight slots one to seven plus nine are
			// the set most branches below attach.
			game = new LotteryGame("fucai3d", "福彩3D", 3, 0, 0, 9, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FUCAI3DSHIJIHAO) {
			// The test-number draw gets a code of its own; getTrendKey strips its "shijihao"
			// suffix to reach "fucai3d", the code of the branch above.
			game = new LotteryGame("fucai3dshijihao", "福彩3D试机号", 3, 0, 0, 9, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XIN3D) {
			game = new LotteryGame("xin3d", "新3D", 3, 0, 0, 9, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.QILECAI) {
			// Four-argument form, display name last: mainPickCount 7, poolSize 30, hasExtraZone
			// true, hasPool false. No constructor sets hasDraw, so it is switched on afterwards.
			game = new LotteryGame("qilecai",7, 30, "七乐彩");
			game.hasDraw = true;
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine, slotTen, slotTwelve);
		}else if (LotteryType == LotteryType.JINUO) {
			// Same shape as the QILECAI branch with 10 picks from 80. Its display name equals the
			// one under KUAILE8, but the codes differ ("jinuo" here, "beijing_kuaile8" there), so
			// lookups by code keep the two apart.
			game = new LotteryGame("jinuo",10, 80, "快乐8");
			game.hasDraw = true;
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine, slotTen, slotTwelve);
		}else if (LotteryType == LotteryType.DALETOU) {
			// Seventeen slots, the most of any branch: every slot except ten.
			game = new LotteryGame("daletou", "大乐透", 5, 2, 35, 12);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine, slotThirteen, slot14, slotEleven,  slotTwelve, slotFifteen, slot16, slot17, slot18, slotEight);
		}else if (LotteryType == LotteryType.QIXINGCAI) {
			// QIXINGCAI is given the code "n7xingcai", while "qixingcai" belongs to XINQIXINGCAI
			// below; both carry the same display name, so only the code tells them apart.
			game = new LotteryGame("n7xingcai", "七星彩", 7, 0, 0, 9, 7);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XINQIXINGCAI) {
			game = new LotteryGame("qixingcai", "七星彩", 6, 1, 0, 9, 7);
			// The value 14 replaces the 9 the constructor copied into drawSize; a constant that
			// fits a byte is assigned to the field without a cast.
			game.drawSize = 14;
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.PAILIE3) {
			game = new LotteryGame("pailie3", "排列三", 3, 0, 0, 9, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.PAILIE5) {
			game = new LotteryGame("pailie5", "排列五", 5, 0, 0, 9, 5);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHENGFUCAI) {
			// All-zero arguments leave every count at 0 and both flags false, so only the code and
			// display name carry information; the other all-zero branches below end up the same
			// way.
			game = new LotteryGame("n14changshengfucai", "14场胜负彩", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.RENXUANJIU) {
			game = new LotteryGame("renxuan9chang", "任选9场", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SICHANGJINQIU) {
			game = new LotteryGame("n4changjinqiucai", "四场进球", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.LIUCHANGBAN) {
			game = new LotteryGame("n6changbanquanchang", "6场半全场", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FUCAI15XUAN5) {
			game = new LotteryGame("huadong_fucai15x5",5, 15, "华东福彩15选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.DONGFANG6JIA1) {
			// The flag argument is 0, so extraPickCount 1 is recorded while hasExtraZone and
			// hasPool stay false.
			game = new LotteryGame("huadong_dongfang6jia1","东方6+1", 6, 1, 0, 9, 6);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.BEIJINGTICAI33XUAN7) {
			game = new LotteryGame("beijing_ticai33x7", 7, 33, "北京体彩33选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHANGHAITIANTIANCAIXUAN4) {
			game = new LotteryGame("shanghai_fucaitiantiancaixuan4", "上海天天彩选4", 4, 0, 0, 9, 4);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.JIANGSUTICAI7WEISHU) {
			game = new LotteryGame("jiangsu_ticai7weishu", "江苏体彩7位数", 7, 0, 0, 9, 7);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ZHEJIANGTICAI6JIA1) {
			game = new LotteryGame("zhejiang_ticai6jia1", "浙江体彩6+1", 6, 1, 0, 9, 6);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ZHEJIANG20XUAN5) {
			game = new LotteryGame("zhejiang_ticai20x5",5, 20, "浙江体彩20选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FUJIAN36XUAN7) {
			game = new LotteryGame("fujian_fujian36x7", 7, 36, "福建36选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FUJIAN22XUAN5) {
			game = new LotteryGame("fujian_ticai22x5", 5, 22, "福建体彩22选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FUJIAN31XUAN7) {
			game = new LotteryGame("fujian_ticai31x7", 7, 31, "福建体彩31选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUANGDONG36XUAN7) {
			// Six-argument form: poolSize and drawSize are both 36 and both flags are true.
			game = new LotteryGame("guangdong_fucai36x7","广东福彩36选7", 6, 1, 36, 36);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUNAGDONG26XUAN5) {
			game = new LotteryGame("guangdong_fucai26x5", 5, 26, "广东福彩26选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUANGDONGHAOCAI1) {
			// The only branch with seven slots: nine is left out.
			game = new LotteryGame("guangdong_nanyuefengcaihaocai1", 4, 36, "南粤风采好彩1");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven);
		}else if (LotteryType == LotteryType.SHENZHENFENGCAI) {
			game = new LotteryGame("shenzhen_shenzhenfengcai",7, 35, "深圳风采");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUANGXISHUANGCAI) {
			game = new LotteryGame("guangxifucaikuaileshuangcai","广西福彩快乐双彩", 6, 1, 24, 24);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HEILONGJIANG6JIA1) {
			game = new LotteryGame("heilongjiang_ticai6jia1", "黑龙江体彩6+1", 6, 1, 0, 9, 6);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HEILONGJIANG22XUAN5) {
			game = new LotteryGame("heilongjiang_fucai22x5", 5, 22, "黑龙江福彩22选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HEILONGJIANGP62) {
			game = new LotteryGame("heilongjiang_fucaip62", "黑龙江福彩P62", 6, 1, 0, 9, 6);
			// Both writes run after construction and override it: hasPool is pinned false whatever
			// the flag argument was, and drawSize becomes 1 in place of the 9 the constructor
			// copied from the pool argument.
			game.hasPool = false;
			game.drawSize = 1;
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HEILONGJIANG36XUAN7) {
			game = new LotteryGame("heilongjiang_fucai36x7", 7, 36, "黑龙江福彩36选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.LIAONING35XUAN7) {
			game = new LotteryGame("liaoning_fucai35x7",7, 35, "辽宁福彩35选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YANZHAOFENG20XUAN5) {
			game = new LotteryGame("hebei_yanzhaofengcai20x5",5, 20, "燕赵风采20选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YANZHAOFENGPAILIE7) {
			game = new LotteryGame("hebei_yanzhaofengcaipailie7", "燕赵风采排列7", 7, 0, 0, 9, 7);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YANZHAOFENGPAILIE5) {
			game = new LotteryGame("hebei_yanzhaofengcaipailie5", "燕赵风采排列5", 5, 0, 0, 9, 7);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YANZHAOFENGHAOYUNCAI2) {
			game = new LotteryGame("hebei_yanzhaofengcaihaoyuncai2", "燕赵风采好运彩2", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YANZHAOFENGHAOYUNCAI3) {
			game = new LotteryGame("hebei_yanzhaofengcaihaoyuncai3", "燕赵风采好运彩3", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ZHONGYUANFENG22XUAN5) {
			game = new LotteryGame("henan_zhongyuanfengcai22x5",5, 22, "中原风采22选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.CHUTIANFENG22XUAN5) {
			game = new LotteryGame("hubei_chutianfengcai22x5",5, 22, "楚天风采22选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.QILUFENG23XUAN5) {
			game = new LotteryGame("shandong_qilufengcai23x5", 5, 23, "齐鲁风采23选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YUNNANTIANTIANLE) {
			game = new LotteryGame("yunguichuantiantianle", 5, 22, "云贵川天天乐");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XINJIANG25XUAN7) {
			game = new LotteryGame("xinjiang_xinjiangfengcai25x7", 7, 25, "新疆风采25选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XINJIANG35XUAN7) {
			game = new LotteryGame("xinjiang_xinjiangfengcai35x7", 7, 35, "新疆风采35选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XINJIANG18XUAN7) {
			game = new LotteryGame("xinjiang_xinjiangfengcai18x7", 7, 18, "新疆风采18选7");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ANHUI25XUAN5) {
			game = new LotteryGame("anhui_fucai25x5",5, 25, "安徽福彩25选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HAINAN4JIA1) {
			game = new LotteryGame("hainan_hainan4jia1", "海南4+1", 4, 1, 0, 9, 4);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.CHONGQINGSHISHICAI) {
			// Seven-argument form with flag 0: poolSize 9, drawSize 9, bonusSize 5.
			game = new LotteryGame("chongqing_shishicai", "重庆时时彩", 5, 0, 0, 9, 5);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.CHONGQING11XUAN5) {
			game = new LotteryGame("chongqing_chongqing11x5",5, 11, "重庆11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.CHONGQINGNONGCHANG) {
			game = new LotteryGame("chongqing_xingyunnongchang",5, 20, "重庆幸运农场");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHANGHAISHISHILE) {
			game = new LotteryGame("shanghai_shishile", "上海时时乐", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHANGHAI11XUAN5) {
			game = new LotteryGame("shanghai_n11x5", 5, 11, "上海11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.JIANGXI11XUAN5) {
			game = new LotteryGame("jiangxi_n11x5", 5, 11, "江西11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.AN_HUI_N11X5) {
			game = new LotteryGame("anhui_n11x5", 5, 11, "安徽11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.FU_JIAN_N11X5) {
			game = new LotteryGame("fujian_n11x5", 5, 11, "福建11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUI_ZHOU_11X5) {
			game = new LotteryGame("guizhou_n11x5", 5, 11, "贵州11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.BEI_JING_11X5) {
			game = new LotteryGame("beijing_n11x5", 5, 11, "北京11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HE_BEI_11X5) {
			game = new LotteryGame("hebei_n11x5", 5, 11, "河北11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HEI_LONGJIANG_11X5) {
			game = new LotteryGame("heilongjiang_11x5", 5, 11, "黑龙江11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HE_NAN_N11X5) {
			game = new LotteryGame("henan_n11x5", 5, 11, "河南11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.HU_BEI_11X5) {
			game = new LotteryGame("hubei_n11x5", 5, 11, "湖北11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUANG_XI_11X5) {
			game = new LotteryGame("guangxi_n11x5", 5, 11, "广西11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.JIANG_SU_11X5) {
			game = new LotteryGame("jiangsu_n11x5", 5, 11, "江苏11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.JI_LIN_11X5) {
			game = new LotteryGame("jilin_n11x5", 5, 11, "吉林11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.LIAO_NING_11X5) {
			game = new LotteryGame("liaoning_n11x5", 5, 11, "辽宁11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.NEI_MENG_GU_11X5) {
			game = new LotteryGame("neimenggu_n11x5", 5, 11, "内蒙古11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.QING_HAI_11X5) {
			game = new LotteryGame("qinghai_11x5", 5, 11, "青海11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHAN_XI_11X5) {
			game = new LotteryGame("shanxi4_n11x5", 5, 11, "陕西11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SH_AN_XI_11X5) {
			game = new LotteryGame("shanxi_n11x5", 5, 11, "山西11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.TIAN_JIN_11x5) {
			game = new LotteryGame("tianjin_n11x5", 5, 11, "天津11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.NING_XIA_11X5) {
			game = new LotteryGame("ningxia_n11x5", 5, 11, "宁夏11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YUN_NAN_11X5) {
			game = new LotteryGame("yunnan_11x5", 5, 11, "云南11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.XIN_JIANG_11X5) {
			game = new LotteryGame("xinjiang_n11x5", 5, 11, "新疆11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ZHE_JIANG_11X5) {
			game = new LotteryGame("zhejiang_n11x5", 5, 11, "浙江11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.LIAO_NING_KUAILE12) {
			game = new LotteryGame("liaoning_kuaile12", 5, 12, "辽宁快乐12");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SI_CHUAN_KUAILE12) {
			game = new LotteryGame("sichuan_kuaile12", 5, 12, "四川快乐12");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.ZHE_JIANG_KUAILE12) {
			game = new LotteryGame("zhejiang_kuailecai", 5, 12, "浙江快乐12");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.JIANGXISHISHILE) {
			game = new LotteryGame("jiangxi_shishicai", "江西时时彩", 5, 0, 0, 9, 5);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.CAI11YUNDUOJIN) {
			game = new LotteryGame("shandong_11yunduojin",5, 11, "十一运夺金");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.SHANDONGQUNYINGHUI) {
			game = new LotteryGame("shandong_shandongqunyinghui",5, 20, "山东群英会");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.KUAILEPUKE3) {
			game = new LotteryGame("shandong_kuailepuke3", "快乐扑克3", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.KUAILE8) {
			// Code "beijing_kuaile8"; the JINUO branch carries the same display name under a
			// different code.
			game = new LotteryGame("beijing_kuaile8", "快乐8", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.PK10) {
			game = new LotteryGame("beijing_pkshi", "PK拾", 0, 0, 0, 0, 0);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.YONGTANDUOJIN) {
			// Flag argument 1 sets hasExtraZone and hasPool true; mainPickCount 4, poolSize and
			// drawSize 8, bonusSize 4.
			game = new LotteryGame("shanxi_yongtanduojin", "泳坛夺金", 4, 0, 1, 8, 4);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType == LotteryType.GUANGDONG11XUAN5) {
			game = new LotteryGame("guangdong_n11x5", 5, 11, "广东11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		} else if (LotteryType ==LotteryType.GUANGDONGKUAILESHIFEN) {
			game = new LotteryGame("guangdong_kuaileshifen", 8, 20, "广东快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.GUANGXIKUAILESHIFEN) {
			game = new LotteryGame("guangxi_kuaileshifen", 5, 21, "广西快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HUNANKUAILESHIFEN) {
			game = new LotteryGame("hunan_kuaileshifen", 8, 20, "湖南快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.TIANJINKUAILESHIFEN) {
			game = new LotteryGame("tianjin_kuaileshifen", 8, 20, "天津快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HEILONGJIANGKUAILESHIFEN) {
			game = new LotteryGame("heilongjiang_kuaileshifen", 8, 20, "黑龙江快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.SHANXI4KUAILESHIFEN) {
			game = new LotteryGame("shanxi_kuaileshifen", 8, 20, "陕西快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.SHANXIKUAILESHIFEN) {
			game = new LotteryGame("shanxikuaileshifen", 8, 20, "山西快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.YUNNANKUAILESHIFEN) {
			game = new LotteryGame("yunnan_kuaileshifen", 8, 20, "云南快乐十分");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HUNANXINGYUNSAICHE) {
			// Four-argument form with 0 picks from a pool of 0.
			game = new LotteryGame("hunan_xingyunsaiche", 0, 0,"湖南幸运赛车");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HAINAN8XUAN3) {
			game = new LotteryGame("hunan_n8x3", 3, 8,"海南8选3");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.GUANGXIKUAI3) {
			// Each kuai 3 branch from here down to JIANG_XI_KUAI_3 passes (3, 0, 1, 6, 3): both
			// flags true, poolSize and drawSize 6, bonusSize 3.
			game = new LotteryGame("guangxi_kuai3", "广西快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.JILINXINKUAI3) {
			game = new LotteryGame("jilin_xinkuai3", "吉林新快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.JIANGSULAOKUAI3) {
			game = new LotteryGame("jiangsu_laokuai3", "江苏老快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.ANHUILEKUAI3) {
			game = new LotteryGame("anhui_lekuai3", "安徽乐快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.NEIMENGGUKUAI3) {
			game = new LotteryGame("neimenggu_kuai3", "内蒙古快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.BEIJINGKUAI3) {
			game = new LotteryGame("beijing_kuai3", "北京快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.FUJIANKUAI3) {
			game = new LotteryGame("fujian_kuai3", "福建快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.SHANGHAIKUAI3) {
			game = new LotteryGame("shanghai_kuai3", "上海快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.GANSUKUAI3) {
			game = new LotteryGame("gansu_kuai3", "甘肃快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HEBEIKUAI3) {
			game = new LotteryGame("hebei_kuai3", "河北快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HENANKUAI3) {
			game = new LotteryGame("henan_kuai3", "河南快3",3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.QINGHAIKUAI3) {
			game = new LotteryGame("qinghai_kuai3", "青海快3",3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.GUIZHOUKUAI3) {
			game = new LotteryGame("guizhou_kuai3", "贵州快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.JIANG_XI_KUAI_3) {
			game = new LotteryGame("jiangxi_kuai3", "江西快3", 3, 0, 1, 6, 3);
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HUBEI_FUCAI30XUAN5) {
			game = new LotteryGame("hubei_fucai30xuan5", 5, 30, "湖北福彩30选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.TIANJINSHISHICAI) {
			// The shishicai branches that use the four-argument form record poolSize 0, while the
			// seven-argument CHONGQINGSHISHICAI and JIANGXISHISHILE branches record 9.
			game = new LotteryGame("tianjin_shishicai", 5, 0,"天津时时彩");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.XINJIANGSHISHICAI) {
			game = new LotteryGame("xinjiang_shishicai", 5, 0,"新疆时时彩");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.NEIMENGGUSHISHICAI) {
			game = new LotteryGame("neimenggu_shishicai", 5, 0,"内蒙古时时彩");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.YUNNANSHISHICAI) {
			game = new LotteryGame("yunnan_shishicai", 5, 0,"云南时时彩");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.JILINSHISHICAI) {
			game = new LotteryGame("jilin_shishicai", 5, 0,"吉林时时彩");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.HUBEIKUAI3) {
			// Unlike the other kuai 3 branches, this one uses the four-argument form:
			// mainPickCount 3, poolSize 0, hasPool false.
			game = new LotteryGame("hubei_kuai3", 3, 0,"湖北快3");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.GAN_SU_11X5) {
			game = new LotteryGame("gansu_n11x5", 5, 0,"甘肃11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}else if (LotteryType ==LotteryType.JIANGXI_N11X5) {
			// Same code as the JIANGXI11XUAN5 branch; findLotteryType stops at whichever of the
			// two LotteryType declares first, so getDisplayName returns that one's name for
			// "jiangxi_n11x5".
			game = new LotteryGame("jiangxi_n11x5", 5, 11,"新11选5");
			game.addSlots(slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotNine);
		}
		// Still null when no branch matched.
		return game;
	}

	/**
	 * Goes from code to type and back to a game to read its name, so one call may build a game for
	 * every LotteryType. A code that no branch produces, or a null code, maps to UNKNOW;
	 * createGame returns null for that, and reading displayName then throws NullPointerException.
	 */
	public static String getDisplayName(final String gameCode) {
		return createGame(findLotteryType(gameCode)).displayName;
	}

	/**
	 * Builds a game for each constant in declaration order and returns the first whose code equals
	 * gameCode exactly, case included. When nothing matches it returns UNKNOW, never null; a null
	 * gameCode also ends there, because equals with a null argument is false.
	 */
	public static LotteryType findLotteryType(final String gameCode) {
		LotteryType[] types = LotteryType.values();
		LotteryGame game = null;
		for (LotteryType tmpType : types){
			// A new game per constant, so the cost grows with the number of constants declared
			// before the match.
			game = TrendUtil.createGame(tmpType);
			// createGame gives null for UNKNOW and for constants without a branch; skipping them
			// keeps the loop from reading code through null.
			if(game==null){
				continue;
			}
			if(game.code.equals(gameCode)){
				return tmpType;
			}

		}
		return LotteryType.UNKNOW;
	}



	/**
	 * code must not be null, because equals is called on it. A new game is built just to
	 * read its code on every call.
	 */
	public static boolean isHuadong15x5(final String code) {
		// The code built here is "huadong_fucai15x5", so only that exact string returns true.
		final LotteryGame game =  TrendUtil.createGame(LotteryType.FUCAI15XUAN5);
		if (code.equals(game.code)) {
			return true;
		}
		return false;
	}

	/**
	 * Whether the lottery is a high-frequency one, drawn many times a day: LotteryType declares
	 * those from CHONGQINGSHISHICAI on (shishicai, 11 xuan 5, kuaile 12, kuaile shifen, pk10,
	 * kuai 3 ...), apart from HUBEI_FUCAI30XUAN5, a daily draw declared among them. An unknown key
	 * is none.
	 */
	public static boolean isHighFrequency(final String lotteryKey) {
		// findLotteryType falls back to UNKNOW for an unmatched or null key, so the ordinal
		// comparison always has a constant to work on.
		final LotteryType type = findLotteryType(lotteryKey);
		return type.ordinal() >= LotteryType.CHONGQINGSHISHICAI.ordinal() && type != LotteryType.HUBEI_FUCAI30XUAN5;
	}

	/**
	 * The key the trend charts know a lottery by: a test-number draw ("...shijihao", e.g.
	 * "fucai3dshijihao") shares its game's chart ("fucai3d"); any other key is its own.
	 */
	public static String getTrendKey(final String lotteryKey) {
		// A null key fails the check and is returned unchanged. Worked example: "shijihao" is 8
		// characters and "fucai3dshijihao" is 15, so substring(0, 7) yields "fucai3d".
		if (lotteryKey != null && lotteryKey.endsWith("shijihao")) {
			return lotteryKey.substring(0, lotteryKey.length() - "shijihao".length());
		}
		return lotteryKey;
	}

	/**
	 * code must not be null, because equals is called on it. Compares against the code
	 * built for JINUO.
	 */
	public static boolean isJinuo(final String code) {
		// JINUO is built with code "jinuo", so only that exact string returns true;
		// "beijing_kuaile8" does not.
		final LotteryGame game =  TrendUtil.createGame(LotteryType.JINUO);
		if (code.equals(game.code)) {
			return true;
		}
		return false;
	}

	/**
	 * Linear, case-sensitive search of gameCodes that stops at the first hit. A null code returns
	 * false, since each stored entry calls equals with it and equals(null) is false. Example:
	 * "pailie3" matches the entry at index 1 and returns true, while "pailie7" matches nothing and
	 * returns false.
	 */
	public static boolean isLegacyCode(final String code) {
		final String[] codes = gameCodes;
		final int count = codes.length;
		int i = 0;
		while (i < count) {
			if (codes[i].equals(code)) {
				return true;
			}
			++i;
		}
		return false;
	}

	/**
	 * code must not be null, because equals is called on it. Compares against the code
	 * built for QILECAI.
	 */
	public static boolean isQilecai(final String code) {
		// QILECAI is built with code "qilecai", so only that exact string returns true.
		final LotteryGame game =  TrendUtil.createGame(LotteryType.QILECAI);
		if (code.equals(game.code)) {
			return true;
		}
		return false;
	}
	
	/**
	 * A marker type with no fields: neither constructor keeps anything, so slots differ only by
	 * identity, and a game's slot list conveys only how many slots it holds and in which order.
	 */
	public static class BetSlot {
		public BetSlot() {
		}

		public BetSlot(final int value) {
		}
	}

	/**
	 * Data holder for one lottery, filled by one of three constructors and then, in a few
	 * createGame branches, by direct field writes. Every field is public and all but slots can be
	 * reassigned, so any holder of a game can change it.
	 */
	public static class LotteryGame {
		/**
		 * Only the seven-argument constructor writes a non-zero value here, taken from its last
		 * argument.
		 */
		public byte bonusSize;
		/**
		 * The key findLotteryType and the is* checks compare against; createGame always passes a
		 * string literal, so it is not null on games built there.
		 */
		public String code;
		public String displayName;
		/**
		 * The six-argument form copies its drawSize argument, the seven-argument form copies its
		 * poolSize argument, the four-argument form leaves 0; createGame then overrides it for
		 * XINQIXINGCAI (14) and HEILONGJIANGP62 (1).
		 */
		public byte drawSize;
		public byte extraPickCount;
		/**
		 * No constructor sets this true; only the QILECAI and JINUO branches of createGame do.
		 */
		public boolean hasDraw;
		/**
		 * True after the six- and four-argument forms; the seven-argument form takes it from its
		 * flag argument.
		 */
		public boolean hasExtraZone;
		/**
		 * True after the six-argument form, false after the four-argument form, and equal to the
		 * flag in the seven-argument form.
		 */
		public boolean hasPool;
		public byte mainPickCount;
		public byte poolSize;
		/**
		 * Raw list that addSlots fills; the reference is final, but the contents can grow.
		 */
		public final ArrayList slots;

		/**
		 * An empty game: blank code and name, every count 0, every flag false and no slots.
		 */
		public LotteryGame() {
			this.code = "";
			this.displayName = "";
			this.mainPickCount = 0;
			this.extraPickCount = 0;
			this.hasExtraZone = false;
			this.poolSize = 0;
			this.hasPool = false;
			this.drawSize = 0;
			this.hasDraw = false;
			this.bonusSize = 0;
			this.slots = new ArrayList();
			new ArrayList();
		}

		/**
		 * Sets both flags true and stores the four counts in parameter order, leaving bonusSize 0
		 * and hasDraw false; for example ("daletou", ..., 5, 2, 35, 12) gives 5 main picks, 2
		 * extra picks, poolSize 35 and drawSize 12.
		 */
		public LotteryGame(final String code, final String displayName, final int mainPickCount, final int extraPickCount, final int poolSize, final int drawSize) {
			this.code = "";
			this.displayName = "";
			this.mainPickCount = 0;
			this.extraPickCount = 0;
			this.hasExtraZone = false;
			this.poolSize = 0;
			this.hasPool = false;
			this.drawSize = 0;
			this.hasDraw = false;
			this.bonusSize = 0;
			this.slots = new ArrayList();
			new ArrayList();
			this.code = code;
			this.displayName = displayName;
			// The (byte) casts keep only the low eight bits, so counts must stay within -128 to
			// 127; the largest value createGame passes to any constructor is 80.
			this.mainPickCount = (byte)mainPickCount;
			this.extraPickCount = (byte)extraPickCount;
			this.hasExtraZone = true;
			this.poolSize = (byte)poolSize;
			this.hasPool = true;
			this.drawSize = (byte)drawSize;
			this.bonusSize = 0;
		}

		/**
		 * The fifth argument is a 0/non-zero flag for both hasExtraZone and hasPool; the poolSize
		 * argument fills poolSize and drawSize, and the drawSize argument fills bonusSize. Trace
		 * for ("fucai3d", ..., 3, 0, 0, 9, 3): mainPickCount 3, extraPickCount 0, both flags
		 * false, poolSize 9, drawSize 9, bonusSize 3.
		 */
		public LotteryGame(final String code, final String displayName, final int mainPickCount, final int extraPickCount, final int hasExtraZone, final int poolSize, final int drawSize) {
			this.code = "";
			this.displayName = "";
			this.mainPickCount = 0;
			this.extraPickCount = 0;
			this.hasExtraZone = false;
			this.poolSize = 0;
			this.hasPool = false;
			this.drawSize = 0;
			this.hasDraw = false;
			this.bonusSize = 0;
			this.slots = new ArrayList();
			new ArrayList();
			this.code = code;
			this.displayName = displayName;
			this.mainPickCount = (byte)mainPickCount;
			this.extraPickCount = (byte)extraPickCount;
			this.hasExtraZone = (hasExtraZone != 0);
			this.poolSize = (byte)poolSize;
			this.hasPool = (hasExtraZone != 0);
			this.drawSize = (byte)poolSize;
			this.bonusSize = (byte)drawSize;
		}

		/**
		 * Display name comes last in this form, unlike the others. The game gets mainPickCount and
		 * poolSize from the arguments, hasExtraZone true, hasPool false, and 0 for every other
		 * count; for example (…, 5, 11, …) gives 5 picks from a pool of 11.
		 */
		public LotteryGame(final String code, final int mainPickCount, final int poolSize,final  String displayName) {
			this.code = "";
			this.displayName = "";
			this.mainPickCount = 0;
			this.extraPickCount = 0;
			this.hasExtraZone = false;
			this.poolSize = 0;
			this.hasPool = false;
			this.drawSize = 0;
			this.hasDraw = false;
			this.bonusSize = 0;
			this.slots = new ArrayList();
			new ArrayList();
			this.code = code;
			this.displayName = displayName;
			this.mainPickCount = (byte)mainPickCount;
			this.extraPickCount = 0;
			this.poolSize = (byte)poolSize;
			this.hasExtraZone = true;
			this.hasPool = false;
			this.drawSize = 0;
			this.bonusSize = 0;
		}

		/**
		 * Appends the non-null slots in argument order; null entries are skipped, and a slot
		 * passed twice is added twice, as nothing checks for duplicates. Calling it with no
		 * arguments adds nothing, and a second call on the same game adds to the slots already
		 * there.
		 */
		public final void addSlots(final BetSlot... newSlots) {
			int i = 0;
			while (i < newSlots.length) {
				if (newSlots[i] != null) {
					this.slots.add(newSlots[i]);
				}
				++i;
			}
		}
	}
}
