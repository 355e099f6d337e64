package unnamed;

import java.io.Serializable;

/**
 * One row of mynums (MyNumsDbManager): code _id, title lotterykey, content issue, remark date, category numstype,
 * extra nums, timestamp createtime, multiplier times, note hits, tag filters, memo other (open numbers), hits islong,
 * state isopen.
 */
public class TicketRecord implements Serializable {
    public int code;
    public String title;
    public String content;
    public String remark;
    public int category;
    public int state;
    public int hits;
    public String extra;
    public String timestamp;
    public int multiplier;
    public String note;
    public String tag;
    public String memo;
    public boolean selected;

    /**
     * Defaults: code -1, category and multiplier 1, all strings empty rather than null, not selected.
     */
    public TicketRecord() {
        this.code = -1;
        this.title = "";
        this.content = "";
        this.remark = "";
        this.category = 1;
        this.state = 0;
        this.hits = 0;
        this.extra = "";
        this.timestamp = "";
        this.multiplier = 1;
        this.note = "";
        this.tag = "";
        this.memo = "";
        this.selected = false;
    }

    public TicketRecord(int type, String title, String content, String data) {
        this.code = -1;
        this.remark = "";
        this.state = 0;
        this.hits = 0;
        this.timestamp = "";
        this.multiplier = 1;
        this.note = "";
        this.tag = "";
        this.memo = "";
        this.selected = false;
        this.title = title;
        this.content = content;
        this.category = type;
        this.extra = data;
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
