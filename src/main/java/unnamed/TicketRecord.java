package unnamed;

import java.io.Serializable;

/**
 * One row of mynums (MyNumsDbManager): id _id, lotteryKey lotterykey, issue issue, date date, playType numstype,
 * numbers nums, timestamp createtime, multiplier times, hits hits, filters filters, openNumbers other, longTerm islong
 * (1 for numbers kept for every issue), drawRow isopen (1 for a row holding a draw, 0 for a ticket).
 */
public class TicketRecord implements Serializable {
    public int id;
    public String lotteryKey;
    public String issue;
    public String date;
    public int playType;
    public int drawRow;
    public int longTerm;
    public String numbers;
    public String timestamp;
    public int multiplier;
    public String hits;
    public String filters;
    public String openNumbers;
    public boolean selected;

    /**
     * Defaults: id -1, playType and multiplier 1, all strings empty rather than null, not selected.
     */
    public TicketRecord() {
        this.id = -1;
        this.lotteryKey = "";
        this.issue = "";
        this.date = "";
        this.playType = 1;
        this.drawRow = 0;
        this.longTerm = 0;
        this.numbers = "";
        this.timestamp = "";
        this.multiplier = 1;
        this.hits = "";
        this.filters = "";
        this.openNumbers = "";
        this.selected = false;
    }

    public TicketRecord(int type, String lotteryKey, String issue, String numbers) {
        this.id = -1;
        this.date = "";
        this.drawRow = 0;
        this.longTerm = 0;
        this.timestamp = "";
        this.multiplier = 1;
        this.hits = "";
        this.filters = "";
        this.openNumbers = "";
        this.selected = false;
        this.lotteryKey = lotteryKey;
        this.issue = issue;
        this.playType = type;
        this.numbers = numbers;
        // Overwrites the empty default with the creation time in epoch milliseconds as a decimal
        // string.
        this.timestamp = "" + System.currentTimeMillis();
    }

    /**
     * The argument is ignored and every field keeps its Java default: 0, false and null strings.
     */
    public TicketRecord(int i) {
    }
}
