/*
 * Plain data holder for a tree of filters. A named filter has a list of types, and each type has a
 * key, a readme text and a list of subtypes. Each subtype has a name, a key and a list of column
 * strings. The toString methods nest, so printing a FilterBean prints the whole tree, with names
 * and keys in single quotes.
 */
package unnamed;

import java.util.ArrayList;

public class FilterBean {

    public String name;
    public ArrayList<TypeBean> type;

    @Override
    public String toString() {
        return "FilterBean{name='"+name + '\''+", type="+type+'}';
    }

    public static class TypeBean {

        public String name;
        public String key;
        public String readme;
        public ArrayList<SubtypeBean> subtype;

        @Override
        public String toString() {
            return "TypeBean{name='"+name + '\''+", key='"+key + '\''+", readme='"+readme + '\''+", subtype="+subtype+'}';
        }

        public static class SubtypeBean {

            public String name;
            public String key;
            public ArrayList<String> column;

            @Override
            public String toString() {
                return "SubtypeBean{name='"+name + '\''+", key='"+key + '\''+", column="+column+'}';
            }
        }
    }
}
