/*
 * Serializable data tree for a selection: name, readme and issue text, plus a list of TypeBean.
 * Each TypeBean holds display settings and a list of ColumnBean, which describe columns by title,
 * key, width, align, hint, format and sort. Every leaf value is a String, counts included, and the
 * toString methods only format fields for reading.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectionNums implements Serializable {
    public String name;
    public String readme;
    public String issue;
    public ArrayList<TypeBean> type;

    public static class TypeBean implements Serializable {
        public String name;
        public String style;
        public String count;
        public String defaultCount;
        public ArrayList<ColumnBean> columns;
        public String shake;

        public static class ColumnBean implements Serializable {
            public String title;
            public String key;
            public String width;
            public String align;
            public String hint;
            public String format;
            public String sort;
        }

        @Override
        public String toString() {
            // Prints columns under the label column; ColumnBean has no toString, so its entries
            // show as class name and hash.
            return "TypeBean{" +
                    "name='" + name + '\'' +
                    ", style='" + style + '\'' +
                    ", count='" + count + '\'' +
                    ", defaultCount='" + defaultCount + '\'' +
                    ", shake='" + shake + '\'' +
                    ", column=" + columns +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SelectionNums{" +
                "name='" + name + '\'' +
                ", readme='" + readme + '\'' +
                ", issue='" + issue + '\'' +
                ", type=" + type +
                '}';
    }
}
