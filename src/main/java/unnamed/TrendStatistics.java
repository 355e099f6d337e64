/*
 * Computes summary statistics over a list of draw results and leaves them in static fields for
 * callers to read afterward. These cover the minimum, maximum and average of each draw's ball sum
 * and span, the odd:even and big:small ratios with their text forms, and per-number appearance
 * counts sorted with a value comparator. analyze first calls reset, then builds a zero-filled
 * count map for every possible number, plus a blue-ball map for games that use padded numbers. It
 * then walks each draw once, updating running totals and extremes. Because all state is static,
 * each analyze call overwrites the last one, and a null or empty list leaves earlier results in
 * place.
 */
package unnamed;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.trend.TrendUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class TrendStatistics {
	/**
	 * For the span and total fields, -1 means not yet set, and the first draw replaces it; a real
	 * sum or span is never negative.
	 */
	public static int minSpan = -1;
	public static int avgSpan = -1;
	public static int maxTotal = -1;
	public static int minTotal = -1;
	public static int maxSpan = -1;
	public static int avgTotal = -1;
	
	/**
	 * 最大奇偶比
	 */
	public static double maxOddRatio;
	/**
	 * 平均奇偶比
	 */
	public static String avgOddEvenText = "";
	/**
	 * 最大奇偶比
	 */
	public static String maxOddRatioText = "";
	/**
	 * Lowest odd/even ratio of any draw. It is seeded by the first draw rather than by a marker
	 * value.
	 */
	public static double minOddRatio;
	/**
	 * 最小奇偶比
	 */
	public static String minOddRatioText = "";
	/**
	 * 平均大小比
	 */
	public static String avgBigSmallText = "";

	
	/**
	 * Highest big/small ratio. It is Double.MAX_VALUE when a draw has no small numbers, and 0.0
	 * also stands for unset.
	 */
	public static double maxBigRatio;
	public static double minBigRatio;
	public static String minBigRatioText = "";
 
	public static String maxBigRatioText = "";
	/**
	 * Keys are number strings that must match the ball strings in the results exactly, since
	 * counts are looked up by string.
	 */
	public static final HashMap ballCounts;
    public static final HashMap blueCounts;
    /**
     * Filled only at the end of analyze, with ballCounts' entries sorted by
     * DescendingValueComparator; blueEntries is filled the same way, but only when blue balls are
     * counted.
     */
    public static final ArrayList ballEntries;
    public static final ArrayList blueEntries;
    
    static {
        ballCounts = new HashMap();
        blueCounts = new HashMap();
        ballEntries = new ArrayList();
        blueEntries = new ArrayList();
    }
    
    /**
     * The collections are final, so they are cleared rather than replaced; callers that hold
     * references see them emptied.
     */
    public static void reset() {
        maxSpan = -1;
        minSpan = -1;
        avgSpan = -1;
        minTotal = -1;
        maxTotal = -1;
        avgTotal = -1;
        maxOddRatio = 0.0d;
        minOddRatio = 0.0d;
        minOddRatioText = "";
        maxOddRatioText = "";
        avgOddEvenText = "";
        maxBigRatio = 0.0d;
        minBigRatio = 0.0d;
        minBigRatioText = "";
        maxBigRatioText = "";
        avgBigSmallText = "";
        ballCounts.clear();
        blueCounts.clear();
        ballEntries.clear();
        blueEntries.clear();
    }

    /**
     * 统计开奖信息列数据
     * @param lotteryKey 彩种
     * @param resultList 开奖信息列表
     */
    public static void analyze(String lotteryKey, List resultList) {
    	// A null or empty list returns before reset, so the previous statistics remain.
    	if (!CollectionUtils.isNullOrEmpty(resultList)) {
    		/* 重置统计数据中的所有字段和集合元素 */
            reset();
            TrendUtil.LotteryGame lotteryGame = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
            
            int ballMaxNo = lotteryGame.poolSize; /* 红球最大号码 */
            // usesZeroPaddedNumbers is true for any key outside its five-name list, and only those
            // games count blue balls, with drawSize as the highest blue number.
            int blueBallMaxNo = usesZeroPaddedNumbers(lotteryKey) ? lotteryGame.drawSize : 0; /* 篮球最大号码 */
            
            Integer initialValue = 0;
            // Padded games use keys "01".."09" and then "10" upward, starting at 1; with a pool of
            // 35 that gives "01".."35". Other games use unpadded keys from "0" to the pool size.
            if (usesZeroPaddedNumbers(lotteryKey)) {
            	for (int ballNo = 1; ballNo <= ballMaxNo; ballNo++) {
            		/* 红球按号码升序添加到号码-出现次数Map中备用 */
            		ballCounts.put(ballNo < 10 ? String.format(Locale.CHINA, "0%d", new Object[] { Integer.valueOf(ballNo) }) : String.valueOf(ballNo), initialValue);
            	}
            } else {
            	for (int ballNo = 0; ballNo <= ballMaxNo; ballNo++) {
            		/* 红球按号码升序添加到号码-出现次数Map中备用 */
            		ballCounts.put(String.valueOf(ballNo), initialValue);
            	}
            }
            // Blue keys are always zero-padded and start at 1.
            if (blueBallMaxNo > 0) {
            	for (int i = 1; i <= blueBallMaxNo; i++) {
            		/* 篮球按号码升序添加到号码-出现次数Map中备用 */
            		blueCounts.put(i < 10 ? String.format(Locale.CHINA, "0%d", new Object[]{Integer.valueOf(i)}) : String.valueOf(i), initialValue);
            	}
            }
            
            int ballTotal = 0;
            int ballSpan = 0;
            int oddTotal = 0;
            int evenTotal = 0;
            int bigTotal = 0;
            int smallTotal = 0;
            // Rounds an odd maximum up before halving with integer division. A maximum of 33 gives
            // 34/2 = 17, so 18 to 33 are big; a maximum of 9 gives 5, so 6 to 9 are big.
            int tempBigNo = ballMaxNo % 2 == 0 ? ballMaxNo : ballMaxNo + 1;
            double halfMaxNo = (double) (tempBigNo / 2); /* 大于该值的号码为大号 */
        	int resultSize = resultList.size();
        	for (int resultPosition = 0; resultPosition < resultSize; resultPosition++) {
                LotteryResult lotteryResult = (LotteryResult) resultList.get(resultPosition);
                int span;
                int total = 0;
                int oddNo = 0;
                int evenNo = 0;
                int bigNo = 0;
                int smallNo = 0;
                // qixingcai is not a padded game, so its ball strings must be unpadded to match
                // the keys. Its minimum and maximum are tracked ball by ball, so the order of the
                // balls does not matter.
                if (ViewUtils2.equalsNullSafe(lotteryKey, "qixingcai") && (lotteryResult instanceof RedBlueLotteryResult)) {
                    int maxNo = 0;
                    int minNo = -1;
                    for (String ballNo : ((RedBlueLotteryResult) lotteryResult).redBalls) {
                        int number = Integer.parseInt(ballNo);
                        Object value = ballCounts.get(ballNo);
                        // Each ball string must already be a key of ballCounts; its count is read
                        // and written back plus one.
                        ballCounts.put(ballNo, (Integer.valueOf(((Integer) value).intValue() + 1)));
                        if (maxNo == 0 || number > maxNo) {
                            maxNo = number;
                        }
                        if (minNo == -1 || number < minNo) {
                            minNo = number;
                        }
                        if (number % 2 == 0) {
                            evenNo++;
                        } else {
                            oddNo++;
                        }
                        if (((double) number) > halfMaxNo) {
                            bigNo++;
                        } else {
                            smallNo++;
                        }
                        total += number;
                    }
                    span = maxNo - minNo;
                } else if (lotteryResult instanceof RedBlueLotteryResult) {
                    RedBlueLotteryResult redBlueResult = (RedBlueLotteryResult) lotteryResult;
                    for (String item : redBlueResult.redBalls) {
                        int number = Integer.parseInt(item);
                        Object object = ballCounts.get(item);
                        ballCounts.put(item, (Integer.valueOf(((Integer) object).intValue() + 1)));
                        if (number % 2 == 0) {
                            evenNo++;
                        } else {
                            oddNo++;
                        }
                        if (((double) number) > halfMaxNo) {
                            bigNo++;
                        } else {
                            smallNo++;
                        }
                        total += number;
                    }
                    // Blue counts are kept only for padded games; otherwise blueCounts is empty
                    // and is not read.
                    if (blueBallMaxNo > 0) {
                        for (String item : redBlueResult.blueBalls) {
                            Object object = blueCounts.get(item);
                            blueCounts.put(item, (Integer.valueOf(((Integer) object).intValue() + 1)));
                        }
                    }
                    String[] redBalls = redBlueResult.redBalls;
                    int maxNo = Integer.parseInt(redBalls[redBalls.length - 1]);
                    int minNo = Integer.parseInt(redBlueResult.redBalls[0]);
                    span = maxNo - minNo;
                } else if (lotteryResult instanceof RedOnlyLotteryResult) {
                    int maxNo = 0;
                    int minNo = -1;
                    for (String item : ((RedOnlyLotteryResult) lotteryResult).redBalls) {
                        int number = Integer.parseInt(item);
                        Object object = ballCounts.get(item);
                        ballCounts.put(item, (Integer.valueOf(((Integer) object).intValue() + 1)));
                        if (maxNo == 0 || number > maxNo) {
                            maxNo = number;
                        }
                        if (minNo == -1 || number < minNo) {
                            minNo = number;
                        }
                        if (number % 2 == 0) {
                            evenNo++;
                        } else {
                            oddNo++;
                        }
                        if (((double) number) > halfMaxNo) {
                            bigNo++;
                        } else {
                            smallNo++;
                        }
                        total += number;
                    }
                    span = maxNo - minNo;
                } else {
                    // Any other result type adds a span of 0 and no balls, but it still takes part
                    // in the extremes and in the averages' divisor.
                    span = 0;
                }
                ballSpan += span;
            	ballTotal += total;
            	oddTotal += oddNo;
            	evenTotal += evenNo;
            	bigTotal += bigNo;
            	smallTotal += smallNo;
                double totalOddRatio;
                // A draw with no even balls gets Double.MAX_VALUE, and one with no odd balls gets
                // 0. For example, 4 odd and 2 even gives 2.0 and the text "4:2".
                if (evenNo == 0) {
                    totalOddRatio = Double.MAX_VALUE;
                } else if (oddNo == 0) {
                    totalOddRatio = 0;
                } else {
                	totalOddRatio = (double) oddNo / evenNo;
                }
                // The first draw always seeds both the maximum (0.0 means unset) and the
                // minimum.
                if (maxOddRatio == 0.0d || totalOddRatio > maxOddRatio) {
                	maxOddRatio = totalOddRatio;
                    maxOddRatioText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf(oddNo), Integer.valueOf(evenNo)});
                }
                // The minimum is always seeded at position 0, whatever that draw's ratio is.
                if (resultPosition == 0 || totalOddRatio < minOddRatio) {
                	minOddRatio = totalOddRatio;
                    minOddRatioText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf(oddNo), Integer.valueOf(evenNo)});
                }
                // Unlike the odd ratio, no small balls gives Double.MAX_VALUE even when there are
                // also no big balls; otherwise no big balls gives 0.
                double totalBigRatio = Double.MAX_VALUE;
                if (smallNo != 0) {
                    if (bigNo == 0) {
                        totalBigRatio = 0;
                    } else {
                        totalBigRatio = (double) bigNo / smallNo;
                    }
                }
                if (maxBigRatio == 0.0d || totalBigRatio > maxBigRatio) {
                	maxBigRatio = totalBigRatio;
                    maxBigRatioText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf(bigNo), Integer.valueOf(smallNo)});
                }
                if (resultPosition == 0 || totalBigRatio < minBigRatio) {
                	minBigRatio = totalBigRatio;
                    minBigRatioText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf(bigNo), Integer.valueOf(smallNo)});
                }
                // Each extreme starts at the -1 marker and keeps the larger or smaller value after
                // that.
                maxTotal = maxTotal == -1 ? total : total > maxTotal ? total : maxTotal;
                minTotal = minTotal == -1 ? total : total < minTotal ? total : minTotal;
                maxSpan = maxSpan == -1 ? span : span > maxSpan ? span : maxSpan;
                minSpan = minSpan == -1 ? span : span < minSpan ? span : minSpan;
            }
            // Averages round half up to an int; a ball total of 1000 over 7 draws is about 142.86,
            // giving 143.
            avgTotal = (int)Math.round((double)ballTotal / (double)resultList.size());
            avgSpan = (int)Math.round((double)ballSpan / (double)resultList.size());
            // Each side of an average ratio is rounded on its own, so the two sides need not add
            // up to the ball count. For example, odd 17 and even 13 over 10 draws gives 1.7 and
            // 1.3, which become "2:1".
            avgOddEvenText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf((int)Math.round((double)oddTotal / (double)resultList.size())), Integer.valueOf((int)Math.round((double)evenTotal / (double)resultList.size()))});
            avgBigSmallText = String.format(Locale.CHINA, "%d:%d", new Object[]{Integer.valueOf((int)Math.round((double)bigTotal / (double)resultList.size())), Integer.valueOf((int)Math.round((double)smallTotal / (double)resultList.size()))});
            // Entries are copied only after every draw has been counted, so the sort sees the
            // final counts.
            ballEntries.addAll(ballCounts.entrySet());
            Collections.sort(ballEntries, new DescendingValueComparator());
            if (blueBallMaxNo > 0) {
                blueEntries.addAll(blueCounts.entrySet());
                Collections.sort(blueEntries, new DescendingValueComparator());
            }
        }
    }

    /**
     * 判断是否是使用0占位数字的彩种
     */
    public static boolean usesZeroPaddedNumbers(String lotteryKey) {
        // False for the five listed keys and true for any other key, including null.
        return ("n7xingcai").equals(lotteryKey) || ("qixingcai").equals(lotteryKey) || ("fucai3d").equals(lotteryKey) || ("pailie3").equals(lotteryKey) || ("pailie5").equals(lotteryKey) ? false : true;
    }
}
