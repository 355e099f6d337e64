/*
 * Draws one column of a trend chart and its header onto a Canvas. draw skips the cell when it lies
 * outside the clip area, places columnData below the header, paints alternating row bands, and has
 * each LineText row draw itself. It then joins neighbouring rows' marker positions with connector
 * lines in one of three styles and draws the header, with an optional row of sub-labels. All
 * drawing shares the caller's Paint, leaving its style, color, stroke width, text size and
 * alignment changed. isOpened reports the state field.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

public class TrendChartCell {
    public boolean showHeader;

    public String state;
    // 包含了列的索引位置
    public CellContent columnData;
    /**
     * Extent of the whole cell; draw uses it only to test whether the cell overlaps the clip area.
     */
    public float width;
    public float height;

    /**
     * Top-left of the cell in canvas coordinates, compared against 0 and the clip size; the column
     * is placed here and the header's x follows posX.
     */
    public float posX;
    public float posY;

    // 表头
    public FilterConfig header;

    /**
     * The parameters after cellPaint are only passed on to each row's draw.
     */
    public final void draw(Canvas canvas, final int clipWidth, final int clipHeight, Paint cellPaint, int currentSelectedType, int currentSelectedIndex, String prevSelectedTitle, String[] prevSelectedSummary) {
        boolean cellInView = true;
        // The cell is culled when its span misses 0..clip on either axis: with clipWidth 1080,
        // posX 1100 is skipped, and so is posX -300 with width 200, whose right edge lies at -100.
        if (this.posX > clipWidth || ((this.width + this.posX) < 0)) {
            cellInView = false;
        }

        if (this.posY > clipHeight || (this.height + this.posY) < 0) {
            cellInView = false;
        }

        // 不在可见区域内则不绘制
        if (!cellInView) {
            return;
        }

        // header.top serves as the header's height (the header rect below uses it so), so the
        // column starts that much lower; without a header it starts at posY.
        float offsetY = header == null ? 0 : header.top;

        float offsetX = this.posX;
        float offsetY2 = this.posY + offsetY;
        // columnData's position is rewritten on every draw, so the rows and connector lines below
        // read the current position from it.
        columnData.posX = offsetX;
        columnData.posY = offsetY2;
        List<LineText> lt = columnData.rows;

        // The column gets its own visibility test with columnData's size, since the header shift
        // can push it out while the cell is in view. Any exception in the column drawing is
        // printed, and the header is still drawn.
        try {
            // 列在可见区域内才绘制
            if (!(offsetX > clipWidth || offsetX + columnData.width < 0 || offsetY2 > clipHeight || offsetY2 + columnData.height < 0)) {
                int size = lt.size();
                for (int LineTextIndex = 0; LineTextIndex < size; LineTextIndex++) {
                    LineText t = lt.get(LineTextIndex);
                    cellPaint.setStyle(Paint.Style.FILL);
                    int currentPos = LineTextIndex + 1;
                    // Index 0, 2, 4… (odd 1-based positions) get the packed ARGB color and the
                    // rest white. Each band's top lies the row index times this row's own height
                    // below columnData.posY.
                    if (currentPos % 2 == 1) {
                        cellPaint.setColor(-920851);
                    } else {
                        cellPaint.setColor(Color.WHITE);
                    }

                    // 画期号底板色块
                    canvas.drawRect(columnData.posX, columnData.posY + LineTextIndex * t.height, columnData.posX + t.width, columnData.posY + currentPos * t.height, cellPaint);
                }

                //画球号
                for (int LineTextInex = 0; LineTextInex < size; ++LineTextInex) {
                    // Rows are drawn after every band so their content lies on top, and each row's
                    // position is set just before its own draw.
                    LineText t = lt.get(LineTextInex);
                    t.posX = columnData.posX;
                    t.posY = columnData.posY + LineTextInex * lt.get(LineTextInex).height;
                    t.draw(canvas,clipWidth,clipHeight,cellPaint,currentSelectedType,currentSelectedIndex,prevSelectedTitle,prevSelectedSummary);
                }

                // 画相邻两行之间的走势线
                if (this.columnData.bordered) {
                    // 末尾的附加行不画线
                    int extraRows = 0;
                    if (this.columnData.basic) {
                        // Trailing rows that get no line: 4 when showTitle is set and 1 when
                        // showBorder is set. With both set and 30 rows, lines join rows 0 through
                        // 24.
                        extraRows = (LayoutConfig.getInstance().showTitle ? 4 : 0) + (LayoutConfig.getInstance().showBorder ? 1 : 0);
                    }

                    // Segment i joins row i to row i+1, so with 10 rows and no extra rows i runs 0
                    // to 8. markers[i][0] serves as the cell index on row i, and a cell is
                    // columnData.width divided by that row's cell count wide: 300/10 gives 30,
                    // putting index 3's center at posX + 105.
                    for (int LineTextInex = 0; LineTextInex < size - 1 - extraRows; LineTextInex++) {
                        LineText t = lt.get(LineTextInex);
                        List<TrendBlockCell> ll = t.cells;

                        // A row without cells draws no line.
                        String type = "";
                        if (ll != null && ll.size() > 0) {
                            type = ll.get(0).config.style;
                        } else {
                            continue;
                        }

                        cellPaint.setStrokeWidth(LayoutConfig.getInstance().spacingX);
                        cellPaint.setColor(this.columnData.color);
                        // 画ball类型
                        if ("ball".equals(type)) {
                            // Any exception while building this segment is printed, and only this
                            // segment is skipped.
                            try {
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 0.5f), this.columnData.posY + (LineTextInex + 0.5f) * t.height);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex + 1][0] + 0.5f), this.columnData.posY + (LineTextInex + 1 + 0.5f) * t.height);
                                // p1 and p2 are the centers of the two marked cells. atan(dx/dy),
                                // with dy one row height, gives the tilt from vertical, so (sin,
                                // cos) is the line's unit direction. Each end moves cirRa along it
                                // toward the other: with dx 0 the angle is 0, p1 moves cirRa down
                                // and p2 cirRa up, so the line stops cirRa short of each center.
                                double angle = Math.atan((p2.x - p1.x) / (p2.y - p1.y));
                                float cirRa = LayoutConfig.getInstance().cornerRadiusSmall * LayoutConfig.getInstance().scale / 2f - LayoutConfig.getInstance().paddingHorizontal;
                                p1 = new PointF((float) (p1.x + cirRa * Math.sin(angle)), (float) (p1.y + cirRa * Math.cos(angle)));
                                p2 = new PointF((float) (p2.x - cirRa * Math.sin(angle)), (float) (p2.y - cirRa * Math.cos(angle)));

                                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, cellPaint);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("border".equals(type)) {
                            // Border style with the same index on both rows: a vertical stroke
                            // across the boundary y = posY + (i+1)·height, reaching
                            // paddingVertical + spacingY above and below it.
                            if (this.columnData.markers[LineTextInex][0] == this.columnData.markers[LineTextInex + 1][0]) {
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 0.5f), this.columnData.posY + (LineTextInex + 1) * t.height - LayoutConfig.getInstance().paddingVertical - LayoutConfig.getInstance().spacingY);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 0.5f), this.columnData.posY + (LineTextInex + 1) * t.height + LayoutConfig.getInstance().paddingVertical + LayoutConfig.getInstance().spacingY);
                                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, cellPaint);
                            } else if (this.columnData.markers[LineTextInex][0] < this.columnData.markers[LineTextInex + 1][0]) {
                                // Index rises: the line runs from inside the right edge of row i's
                                // cell, above the boundary, to inside the left edge of row i+1's
                                // cell, below it, each inset by paddingHorizontal + spacingY.
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 1) - LayoutConfig.getInstance().paddingHorizontal - LayoutConfig.getInstance().spacingY, this.columnData.posY + (LineTextInex + 1) * t.height - LayoutConfig.getInstance().paddingVertical - LayoutConfig.getInstance().spacingY);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex + 1][0]) + LayoutConfig.getInstance().paddingHorizontal + LayoutConfig.getInstance().spacingY, this.columnData.posY + (LineTextInex + 1) * t.height + LayoutConfig.getInstance().paddingVertical + LayoutConfig.getInstance().spacingY);
                                float c = t.height / 4f;
                                // With c a quarter row height, each end moves c(1 − sin 45°) ≈
                                // 0.29c on both axes outward along the down-right diagonal, p1
                                // up-left and p2 down-right; a 40 px row gives c = 10 and a shift
                                // of about 2.9.
                                p1 = new PointF((float) (p1.x - c + c * Math.sin(Math.PI / 4)), (float) (p1.y - c + c * Math.cos(Math.PI / 4f)));
                                p2 = new PointF((float) (p2.x + c - c * Math.sin(Math.PI / 4)), (float) (p2.y + c - c * Math.cos(Math.PI / 4f)));
                                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, cellPaint);
                            } else {
                                // Index falls: mirrored, from inside the left edge of row i's cell
                                // to inside the right edge of row i+1's cell, stretched by the
                                // same 0.29c along the down-left diagonal.
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0]) + LayoutConfig.getInstance().paddingHorizontal + LayoutConfig.getInstance().spacingY, this.columnData.posY + (LineTextInex + 1) * t.height - LayoutConfig.getInstance().paddingVertical - LayoutConfig.getInstance().spacingY);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex + 1][0] + 1) - LayoutConfig.getInstance().paddingHorizontal - LayoutConfig.getInstance().spacingY, this.columnData.posY + (LineTextInex + 1) * t.height + LayoutConfig.getInstance().paddingVertical + LayoutConfig.getInstance().spacingY);
                                float c = t.height / 4f;
                                p1 = new PointF((float) (p1.x + c - c * Math.sin(Math.PI / 4)), (float) (p1.y - c + c * Math.cos(Math.PI / 4f)));
                                p2 = new PointF((float) (p2.x - c + c * Math.sin(Math.PI / 4)), (float) (p2.y + c - c * Math.cos(Math.PI / 4f)));
                                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, cellPaint);
                            }
                        } else {
                            // Other styles meet at the row boundary itself; the same index gives a
                            // 2 px vertical tick at the cell center.
                            if (this.columnData.markers[LineTextInex][0] == this.columnData.markers[LineTextInex + 1][0]) {
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 0.5f), this.columnData.posY + (LineTextInex + 1) * t.height);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 0.5f), this.columnData.posY + (LineTextInex + 1) * t.height);
                                canvas.drawLine(p1.x, p1.y - 1, p2.x, p2.y + 1, cellPaint);
                            } else if (this.columnData.markers[LineTextInex][0] < this.columnData.markers[LineTextInex + 1][0]) {
                                // Index rises: from the right edge of row i's cell to the left
                                // edge of the next row's cell, both on the boundary, drawn 2 px
                                // further out on each axis so it slants down-right.
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0] + 1), this.columnData.posY + (LineTextInex + 1) * t.height);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex + 1][0]), this.columnData.posY + (LineTextInex + 1) * t.height);
                                canvas.drawLine(p1.x - 2, p1.y - 2, p2.x + 2, p2.y + 2, cellPaint);
                            } else {
                                // Index falls: from the left edge of row i's cell to the right
                                // edge of the next row's cell, slanting down-left by the same 2
                                // px.
                                PointF p1 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex][0]), this.columnData.posY + (LineTextInex + 1) * t.height);
                                PointF p2 = new PointF(this.columnData.posX + this.columnData.width / ll.size() * (this.columnData.markers[LineTextInex + 1][0] + 1), this.columnData.posY + (LineTextInex + 1) * t.height);
                                canvas.drawLine(p1.x + 2, p1.y - 2, p2.x - 2, p2.y + 2, cellPaint);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 画表头
        if (this.header != null) {
            // The header uses FilterConfig's fields as a box: right is x, bottom is y, left is
            // width and top is height. Only x follows posX, so the header moves with horizontal
            // scrolling but keeps its y when posY changes.
            header.right = this.posX;
            // An enabled header sits itemHeight × scale down, below its group span, and any other sits at 0.
            header.bottom = this.header.enabled ? LayoutConfig.getInstance().itemHeight * LayoutConfig.getInstance().scale : 0;

            FilterConfig c = this.header;
            String label = c.label;

            cellPaint.setStyle(Paint.Style.FILL);
            cellPaint.setColor(-1119269);
            // Fills the header box with a packed ARGB color.
            canvas.drawRect(c.right, c.bottom, c.right + c.left, c.bottom + c.top, cellPaint);

            cellPaint.setTextSize(LayoutConfig.getInstance().getScaledBaseSize());
            cellPaint.setTextAlign(Paint.Align.CENTER);
            cellPaint.setColor(-12566464);
            // Text is centered horizontally at right + left/2, and the font metrics give the
            // baseline for vertical centering.
            Paint.FontMetricsInt metric = cellPaint.getFontMetricsInt();

            String[] items = c.items;
            if(items == null || items.length == 0) {
                // Baseline that centers text within height top, with metric.top negative: height
                // 60, top -30 and bottom 8 give (60 − 8 + 30)/2 = 41 below y.
                float labelTop = (c.top - metric.bottom - metric.top) / 2;
                canvas.drawText(label, c.right + c.left / 2, c.bottom + labelTop, cellPaint);
            } else {
                // With items, the label takes the upper half (height l) and the items share the
                // lower half in equal slots: width 300 and 3 items give slots of 100 centered at
                // 50, 150 and 250. The items' baseline adds l to the same offset t.
                float l = c.top / 2;
                float t = (l - metric.bottom - metric.top) / 2;
                canvas.drawText(label, c.right + c.left / 2, c.bottom + t, cellPaint);
                float itemWidth = c.left / items.length;
                for (int CellConfigIndex = 0; CellConfigIndex < items.length; CellConfigIndex++) {
                    canvas.drawText(items[CellConfigIndex], itemWidth * (CellConfigIndex + 0.5f) + c.right, c.bottom + l + t, cellPaint);
                }

                cellPaint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
                cellPaint.setColor(Color.GRAY);
                canvas.drawLine(c.right, c.bottom + c.top / 2, c.right + c.left, c.bottom + c.top / 2, cellPaint);
                // Dividers go only between slots in the lower half, under the full-width line at
                // half height: 3 items give 2 dividers, at x 100 and 200.
                for (int CellConfigIndex = 1; CellConfigIndex < items.length; ++CellConfigIndex) {
                    canvas.drawLine(itemWidth * CellConfigIndex + c.right, c.bottom + c.top / 2, itemWidth * CellConfigIndex + c.right, c.bottom + c.top, cellPaint);
                }
            }


            cellPaint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
            cellPaint.setColor(Color.GRAY);
            // A gray rule 2 px above the header's bottom edge is drawn with or without items.
            float top_ = c.bottom + c.top - 2;
            canvas.drawLine(c.right, top_, c.right + c.left, top_, cellPaint);

        }
    }

    /**
     * True only when state is exactly "1"; null or any other value gives false.
     */
    public final boolean isOpened() {
        if ("1".equals(state)) {
            return true;
        }
        return false;
    }
}
