package unnamed;

/**
 * How a trend chart cell is drawn, from a column's "config": style ("ball", "border" or plain), the
 * text colour (may be a comma list for split cells), the special colour that fills balls and
 * borders, and the background of plain cells.
 */
public class TrendStyle {
    public String style;
    public String textColor;
    public String styleColor;
    public String background;
    /** A "0"-flag cell keeps textColor instead of the grey that omission values get. */
    public boolean keepColorOnZero;

    public TrendStyle(String style, String textColor, String styleColor, String background) {
        this.style = style == null ? "" : style;
        this.textColor = textColor;
        this.styleColor = styleColor;
        this.background = background;
    }

    /** The summary form: its "0"-flag cells keep their text colour. */
    public TrendStyle(String style, String textColor, String styleColor, String background, int summary) {
        this(style, textColor, styleColor, background);
        this.keepColorOnZero = true;
    }

    public TrendStyle(TrendStyle other) {
        this(other.style, other.textColor, other.styleColor, other.background);
        this.keepColorOnZero = other.keepColorOnZero;
    }

    @Override
    public String toString() {
        return "TrendStyle{style='" + style + "', textColor='" + textColor + "', styleColor='" + styleColor
                + "', background='" + background + "'}";
    }
}
