/*
 * Lays out a trend chart's columns by measuring their text with a Paint. measureColumns works out
 * each column's header size and data block size, makes the header and the data the same width,
 * then sets the column size and adds it into totalWidth and maxHeight. After all columns are
 * measured, each header span takes the summed width of the columns it covers, so the spans depend
 * on column widths set in the same call. Sizes scale by LayoutConfig's scale factor.
 * indexOfMarkedColumn reads the first column's rows to find a marked row.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

public class ChartLayoutCalculator {

    public String subtitle;
    public String title;
    /**
     * Columns in draw order; header spans refer to them by index.
     */
    public final ArrayList<TrendChartCell> columns;
    /**
     * Optional; when null, no span sizes are set.
     */
    public TrajectoryPoints header;
    public String[] headers;
    public boolean highlighted;
    public int selectedIndex;
    public float offsetY;
    public float offsetX;
    /**
     * Tallest column height, reset and refilled by measureColumns.
     */
    public float maxHeight;
    /**
     * Sum of every column width, reset and refilled by measureColumns.
     */
    public float totalWidth;

    public ChartLayoutCalculator() {
        subtitle = "";
        columns = new ArrayList<>();
        highlighted = false;
        selectedIndex = 0;
        headers = new String[0];
    }

    public final void measureColumns(Paint paint) {
        totalWidth = 0.0f;
        maxHeight = 0.0f;
        for (TrendChartCell chartCell : columns) {
            chartCell.width = 0.0f;
            chartCell.height = 0.0f;
            // A column may have no header; its header then counts as 0 wide and 0 tall below.
            FilterConfig filterConfig = chartCell.header;
            if (filterConfig != null) {
                filterConfig.left = 0.0f;
                filterConfig.top = 0.0f;
                /*根据文字长度编辑左右两边的边框偏移量*/
                float labelWidth = paint.measureText(filterConfig.label + LayoutConfig.getInstance().getScaledPadding() * 2);
                // Each item is measured the same way as the label, and f keeps the widest; with no
                // items f stays 0.
                String[] strings = filterConfig.items;
                float f = 0.0f;
                if (strings != null) {
                    for (String str : strings) {
                        /*根据字符串内容计算左右两边的偏移量 具体值应该与文字大小以及内容有关*/
                        float itemWidth = paint.measureText(StringHelper.newBuilder(str).append(LayoutConfig.getInstance().getScaledPadding() * 2).toString());
                        if (f <= itemWidth) {
                            f = itemWidth;
                        }
                    }
                }

                /*上下左右偏移值取当前偏移值和文字标题宽度值的大者*/
                filterConfig.left = Math.max(labelWidth, f);

                // The header's vertical offset is the scaled item width, less one scaled item
                // height when enabled: itemWidth 40, itemHeight 15 and scale 2 give 80 when
                // disabled and 50 when enabled.
                if (!filterConfig.enabled) {
                    /*上下两边的偏移值原来取当前的宽度值*/
                    LayoutConfig layoutConfig = LayoutConfig.getInstance();
                    filterConfig.top = layoutConfig.itemWidth * layoutConfig.scale;
                } else {
                    /*上下两边的偏移值原来取当前的宽度值减去文字的高度值*/
                    LayoutConfig layoutConfig2 = LayoutConfig.getInstance();
                    float headerBand = layoutConfig2.itemWidth * layoutConfig2.scale;
                    LayoutConfig instance = LayoutConfig.getInstance();
                    filterConfig.top = headerBand - (instance.itemHeight * instance.scale);
                }

            }

            /*图形区域数据数值的渲染并且计算出图形数值的宽高*/
            CellContent cellContent = chartCell.columnData;
            cellContent.width = 0;
            cellContent.height = 0;
            ArrayList<LineText> texts = cellContent.rows;
            // Only the first line is measured, plus the last one when basic and a title or
            // border is shown. Every line is then forced to that size, so the height is line
            // height × line count. For example, 4 lines of 20 give 80.
            if (texts != null && texts.size() > 0) {
                LineText textLine = texts.get(0);
                textLine.measure(paint);
                float maxWidth = Math.max(textLine.width, 0.0f);
                // This maxHeight is a local that shadows the field until the block ends.
                float maxHeight = Math.max(textLine.height, 0.0f);
                if (cellContent.basic) {
                    if (LayoutConfig.getInstance().showTitle || LayoutConfig.getInstance().showBorder) {
                        LineText lineText2 = (LineText) ListUtils2.getFromEnd(1, texts);
                        lineText2.measure(paint);
                        maxWidth = Math.max(lineText2.width, maxWidth);
                        maxHeight = Math.max(lineText2.height, maxHeight);
                    }
                }

                for (LineText textLine2 : texts) {
                    textLine2.setSize(maxWidth, maxHeight);
                }
                cellContent.width = textLine.width;
                cellContent.height = textLine.height * texts.size();

            }

            /*数据字段文字长度大于头部文字的时候 头部字段的宽度需要根据数字最大长度在修改偏移量*/
            CellContent cellContent2 = chartCell.columnData;
            float dataWidth = cellContent2.width;
            FilterConfig filterConfig2 = chartCell.header;
            // Header and data are made equal in width. If the data is wider or equal, the header
            // grows to match it; otherwise the data and each of its lines widen to the header, so
            // a header of 60 over data of 45 makes both 60. Heights are unchanged either way.
            if ((filterConfig2 == null ? 0 : filterConfig2.left) <= dataWidth) {
                if (filterConfig2 != null) {
                    float headerTop = filterConfig2.top;
                    filterConfig2.left = dataWidth;
                    filterConfig2.top = headerTop;
                }
            } else {
                float dataHeight = cellContent2.height;
                cellContent2.width = filterConfig2 == null ? 0 : filterConfig2.left;
                cellContent2.height = dataHeight;
                for (LineText textLine2 : (ArrayList<LineText>) cellContent2.rows) {
                    textLine2.setSize(cellContent2.width, textLine2.height);
                }
            }

            /*最终得出一个方块的宽度和高度*/
            CellContent cellContent3 = chartCell.columnData;
            float width = cellContent3.width;
            chartCell.width = width;
            float dataHeight = cellContent3.height;
            FilterConfig filterConfig3 = chartCell.header;
            // A column is as tall as its data plus the header's vertical offset: data of 80 under
            // a top of 50 gives 130.
            float height = dataHeight + (filterConfig3 == null ? 0 : filterConfig3.top);
            chartCell.height = height;
            totalWidth += width;
            // Here maxHeight is the field again.
            maxHeight = Math.max(maxHeight, height);
        }

        /*头部组件合并的宽度和高度*/
        TrajectoryPoints trajectoryPoints = header;
        // Each span sums the widths of columns start to end inclusive, so both indices
        // must lie within columns. For example, widths 30, 40 and 50 give 120.
        if (trajectoryPoints != null) {
            ArrayList<ColumnSpan> spans = trajectoryPoints.points;
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                ColumnSpan columnSpan = spans.get(i);
                int start = columnSpan.start;
                int end = columnSpan.end;
                float f = 0.0f;
                while (start <= end) {
                    f += ((TrendChartCell) columns.get(start)).width;
                    start++;
                }
                columnSpan.width = f;
                LayoutConfig layoutConfig3 = LayoutConfig.getInstance();
                // Every span gets the same height, one scaled item height.
                columnSpan.height = layoutConfig3.itemHeight * layoutConfig3.scale;
            }
        }
    }

    /*找出第一列中首段文字为“㊉选号㊀”的最小行号，没有时返回999999*/
    public final int indexOfMarkedColumn() {
        int indexOfMarkedColumn = 999999;
        // Throws if columns is empty or a line has no cells.
        for (int row = 0; row < columns.get(0).columnData.rows.size(); ++row) {
            LineText line = (LineText) columns.get(0).columnData.rows.get(row);
            if (((TrendBlockCell) line.cells.get(0)).text.equals("\u3289\u9009\u53f7\u3280")) {
                // Rows are scanned in ascending order, so the first match is kept and later
                // matches never lower it.
                indexOfMarkedColumn = indexOfMarkedColumn < row ? indexOfMarkedColumn : row;
            }
        }

        return indexOfMarkedColumn;
    }
}
