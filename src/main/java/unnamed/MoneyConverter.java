package unnamed;

/**
 * Tables of the uppercase Chinese money text a win amount is shown in: the digits, and the units
 * by position counted from the hundredths (分, 角, 元, then 拾/佰/仟 within each 万, 亿 and 兆 group).
 */
public final class MoneyConverter {
    public static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    public static final String[] UNITS = {"分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};
}
