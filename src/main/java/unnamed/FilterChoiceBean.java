/*
 * Plain bean holding one filter selection: a type code, the chosen numbers as a string and a
 * position, with a readable toString.
 */
package unnamed;

/**
 * 筛选选中的数值 bean
 */
public class FilterChoiceBean {
    public int type;
    public String nums;
    public int position;

    @Override
    public final String toString() {
        return "FilterChoiceBean{" +
                "type=" + type +
                ", nums='" + nums + '\'' +
                ", position=" + position +
                '}';
    }
}
