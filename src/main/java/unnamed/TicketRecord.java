package unnamed;

import java.io.Serializable;

public class TicketRecord implements Serializable {
    public int recordId;
    public String title;
    public String content;
    public String remark;
    public int type;
    public int status;
    public int count;
    public String data;
    public String timestamp;
    public int level;
    public String note;
    public String tag;
    public String extra;
    public boolean selected;

    /**
     * Defaults: recordId -1, type and level 1, all strings empty rather than null, not selected.
     */
    public TicketRecord() {
        this.recordId = -1;
        this.title = "";
        this.content = "";
        this.remark = "";
        this.type = 1;
        this.status = 0;
        this.count = 0;
        this.data = "";
        this.timestamp = "";
        this.level = 1;
        this.note = "";
        this.tag = "";
        this.extra = "";
        this.selected = false;
    }

    public TicketRecord(int type, String title, String content, String data) {
        this.recordId = -1;
        this.remark = "";
        this.status = 0;
        this.count = 0;
        this.timestamp = "";
        this.level = 1;
        this.note = "";
        this.tag = "";
        this.extra = "";
        this.selected = false;
        this.title = title;
        this.content = content;
        this.type = type;
        this.data = data;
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
