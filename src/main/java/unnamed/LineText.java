package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One row of a trend chart column: its cells side by side, all of one width. A selectable row is a
 * pick row ("㊉选号㊀"); a summary row (pick rows and the statistics) is left out of the statistics;
 * newLine marks a pick row inserted by a tap on the chart.
 */
public class LineText {
    public final ArrayList<TrendBlockCell> cells = new ArrayList<>();
    public boolean selectable;
    public boolean summary;
    public boolean newLine;
    public float width;
    public float height;
    public float posX;
    public float posY;

    public final void addCell(TrendBlockCell cell) {
        cells.add(cell);
    }

    /** Sizes every cell from its text at the scaled text size; the row is as wide as its cells. */
    public final void measure(Paint paint) {
        LayoutConfig config = LayoutConfig.getInstance();
        paint.setTextSize(config.getScaledBaseSize());
        float cellWidth = 0f;
        float cellHeight = 0f;
        for (TrendBlockCell cell : cells) {
            float textWidth = 0f;
            for (String part : cell.text.split(",")) {
                textWidth += paint.measureText(part);
            }
            cell.width = Math.max(Math.max(cell.minWidth, config.cornerRadiusLarge * config.scale),
                    textWidth + config.getScaledPadding() * 2);
            cell.height = Math.max(cell.minHeight, config.cornerRadiusSmall * config.scale);
            cellWidth = Math.max(cellWidth, cell.width);
            cellHeight = Math.max(cellHeight, cell.height);
        }
        setSize(cellWidth * cells.size(), cellHeight);
    }

    /** Gives the row this size and shares the width equally among its cells. */
    public final void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        int count = cells.size();
        for (TrendBlockCell cell : cells) {
            cell.width = count == 0 ? 0f : width / count;
            cell.height = height;
        }
    }

    /**
     * Draws the cells that lie inside 0..clipWidth by 0..clipHeight: a ball or border in the
     * special colour behind a marked cell, the background colour behind other cells that have one,
     * then the text. A tapped pick cell (flag "1" in a selectable row) gets the marked look too.
     */
    public final void draw(Canvas canvas, int clipWidth, int clipHeight, Paint paint, int columnIndex,
                           int selectedIndex, String title, String[] headers) {
        LayoutConfig config = LayoutConfig.getInstance();
        float x = posX;
        for (TrendBlockCell cell : cells) {
            cell.posX = x;
            cell.posY = posY;
            if (x <= clipWidth && x + cell.width >= 0 && posY <= clipHeight && posY + cell.height >= 0) {
                TrendStyle style = cell.config;
                String kind = style.style.toLowerCase();
                boolean marked = cell.hasNonZeroFlag();
                paint.setStyle(Paint.Style.FILL);
                if (marked && ("ball".equals(kind) || "border".equals(kind)) && isColor(style.styleColor)) {
                    paint.setColor(Color.parseColor(style.styleColor));
                    if ("ball".equals(kind)) {
                        float radius = config.cornerRadiusSmall * config.scale / 2f - config.paddingHorizontal;
                        radius = Math.min(radius, Math.min(cell.width, cell.height) / 2f - config.paddingHorizontal);
                        canvas.drawCircle(x + cell.width / 2f, posY + cell.height / 2f, radius, paint);
                    } else {
                        float inset = config.paddingHorizontal + config.spacingY;
                        float corner = cell.height / 4f;
                        canvas.drawRoundRect(new RectF(x + inset, posY + inset, x + cell.width - inset,
                                posY + cell.height - inset), corner, corner, paint);
                    }
                } else if (isColor(style.background)) {
                    paint.setColor(Color.parseColor(style.background));
                    canvas.drawRect(x + config.spacingX / 2f, posY + config.spacingY / 2f,
                            x + cell.width - config.spacingX / 2f, posY + cell.height - config.spacingY / 2f, paint);
                }
                cell.drawText(canvas, cell.text, x, posY, paint);
            }
            x += cell.width;
        }
    }

    private static boolean isColor(String value) {
        return !TextUtils.isEmpty(value) && !value.contains(",");
    }
}
