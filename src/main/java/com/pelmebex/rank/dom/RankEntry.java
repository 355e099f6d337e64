package com.pelmebex.rank.dom;

import com.pelmebex.rank.User;

/** One master's line on a rank list, as JsonReplyParsers.parseRankEntries reads it. */
public final class RankEntry {
    public String id;
    /** The master's recent record as text, e.g. "近10期中6期". */
    public String recentResult;
    public String issue;
    public String date;
    public double price;
    /** Places gained (positive) or lost (negative) since the last list. */
    public int rankChange;
    public int views;
    public int rank;
    /** Issues hit in a row lately, and the most ever. */
    public int recentHit;
    public int maxHit;
    public int vTag;
    /** 1 once the signed-in user has bought this master's prediction; the rank list does not send it. */
    public int purchased;
    public User user;
}
