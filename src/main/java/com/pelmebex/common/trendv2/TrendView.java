/*
 * Draws a scrollable table of trend columns with a spanning header row and a left column pinned at
 * x = 0. Touches become number toggles, row insertions or removals, panning, flings and pinch
 * zoom. bindGraph measures a ChartLayoutCalculator and places it, and applyOffset keeps offsetX
 * and offsetY inside the content bounds; onDraw copies these offsets into the graph before
 * drawing. Taps on marker cells edit the rows of every column's CellContent, renumber the cells'
 * row indices and rebind the graph. Zoom lives in the shared LayoutConfig scale and is saved to
 * preferences, which initView reads back.
 */
package com.pelmebex.common.trendv2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.pelmebex.common.trendv2.extra.TrendRockerView;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.CellContent;
import unnamed.ChartLayoutCalculator;
import unnamed.ColumnSpan;
import unnamed.DelegateHolder;
import unnamed.FilterConfig;
import unnamed.LayoutConfig;
import unnamed.LineText;
import unnamed.ListUtils2;
import unnamed.ResultLoadingListener;
import unnamed.SelectionHelper;
import unnamed.TrajectoryPoints;
import unnamed.TrendBlockCell;
import unnamed.TrendChartCell;
import unnamed.TrendFragment;
import unnamed.TrendStyle;

public class TrendView extends View {
   /**
    * Drives the flings started on ACTION_UP. computeScroll passes each of its positions through
    * applyOffset.
    */
   public Scroller scroller;
   /**
    * Obtained in initView, and again on attach if it was released. Recycled and set to null on
    * detach.
    */
   public VelocityTracker velocityTracker;
   public ChartLayoutCalculator graph; //趋势列表数据源
   /**
    * Content offsets kept between the negative content overflow and 0 by applyOffset, so they only
    * ever shift content left or up.
    */
   public float offsetX;
   public float offsetY;
   /**
    * Last size reported to onSizeChanged. Both applyOffset and the fling bounds use it.
    */
   public int viewWidth;
   public int viewHeight;
   public Paint paint;
   public SelectionHelper presenter;
   public Paint strokePaint;
   /**
    * Previous touch positions for panning and pinching. A value of -1 marks a position as unknown,
    * which blocks the pinch step until both fingers have been seen on one move.
    */
   public float lastX = 0;
   public float lastY = 0;
   public float lastX2 = 0;
   public float lastY2 = 0;

   /**
    * When a marker cell is tapped, its target is read back as a TrendView, and that view's graph
    * is the one edited.
    */
   public final ResultLoadingListener clickHandler = new ResultLoadingListener(this, (byte) 9);

   @Override
   public final void onDraw(Canvas canvas) {
      if (graph != null) {
         float left = offsetX;
         float top = offsetY;
         // The graph gets the current offsets before any cell is drawn.
         graph.offsetX = left;
         graph.offsetY = top;
         int width = viewWidth;
         int height = viewHeight;
         ArrayList columns = graph.columns;
         //绘制趋势列
         int index = 0;
         // Column 0 is skipped here, but its width still advances left, so column 1 starts to its
         // right. Column 0 is drawn last, over the others.
         while (index < columns.size()) {
            TrendChartCell column = (TrendChartCell) columns.get(index);
            if (index != 0) {
               FilterConfig filter = column.header;
               float columnY;
               // Columns with an enabled header are pushed down by one scaled item height. For
               // example, itemHeight 40 at scale 1.5 puts them 60 px below the offset.
               if (filter != null && filter.enabled) {
                  LayoutConfig config = LayoutConfig.getInstance();
                  columnY = config.itemHeight * config.scale + top;
               } else {
                  columnY = top;
               }
               // showHeader columns stay at x = 0 instead of scrolling horizontally.
               column.posX = column.showHeader ? 0.0F : left;
               column.posY = columnY;
               column.draw(canvas, width, height, paint, index, graph.selectedIndex, graph.title, graph.headers);
               float lineTop = column.posY;
               paint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
               paint.setColor(Color.GRAY);
               //画竖线
               canvas.drawLine(left, lineTop, left, lineTop + column.height, paint);
            }
            left = column.width + left;
            index++;
         }
         //绘制title
         TrajectoryPoints header = graph.header;
         if (header != null) {
            // The header row follows the horizontal offset but stays at y = 0, so it remains
            // visible during vertical scrolling.
            header.x = graph.offsetX;
            header.y = 0.0F;
            ArrayList spans = graph.header.points;
            float spanX = graph.header.x;
            float spanY = graph.header.y;

            // Spans are laid end to end from the header's x. Each span's left divider is drawn
            // even when the span is off screen or has no label.
            for (int i = 0; i < spans.size(); i++) {
               ColumnSpan span = (ColumnSpan) spans.get(i);
               span.x = spanX;
               span.y = spanY;
               // Only labeled spans that overlap the view rectangle get a fill, a bottom rule and
               // text.
               if (!TextUtils.isEmpty(span.label) && span.x <= width && span.x + span.width >= 0.0F && span.y <= height && span.y + span.height >= 0.0F) {
                  paint.setStyle(Paint.Style.FILL);
                  paint.setColor(0xFFEEEBDB);
                  canvas.drawRect(span.x, span.y, span.width + span.x, span.height + span.y, paint);
                  paint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
                  paint.setColor(Color.GRAY);
                  float bottom = span.height + span.y;
                  canvas.drawLine(span.x, bottom, span.x + span.width, bottom, paint);
                  paint.setTextSize(LayoutConfig.getInstance().getScaledBaseSize());
                  paint.setColor(0xFF404040);
                  Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                  // Centers the text vertically; fontMetrics.top is negative. For a 40 px span
                  // with top -30 and bottom 8, the baseline sits (40 - 8 + 30) / 2 = 31 px below
                  // the span top.
                  float baseline = (span.height - (float) fontMetrics.bottom - (float) fontMetrics.top) / 2.0F;
                  paint.setTextAlign(Paint.Align.CENTER);
                  canvas.drawText(span.label, span.width / 2.0F + span.x, baseline + span.y, paint);
               }

               paint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
               paint.setColor(Color.GRAY);
               //画竖线
               canvas.drawLine(spanX, spanY, spanX, spanY + span.height, paint);
               spanX += span.width;
            }

            // Closes the header with a divider at the right edge of the span returned by
            // ListUtils2.getFromEnd.
            ColumnSpan lastSpan = (ColumnSpan) ListUtils2.getFromEnd(1, spans);
            paint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
            paint.setColor(Color.GRAY);
            float right = lastSpan.x + lastSpan.width;
            //画竖线
            canvas.drawLine(right, lastSpan.y, right, spanY + lastSpan.height, paint);
         }
         //绘制左侧选择列
         TrendChartCell firstColumn = (TrendChartCell) columns.get(0);
         if (firstColumn != null) {
            firstColumn.showHeader = true;
            firstColumn.posX = 0.0F;
            firstColumn.posY = graph.offsetY;
            // Drawn with index 0, selection 0, an empty title and no headers, rather than the
            // graph's values.
            firstColumn.draw(canvas, width, height, paint, 0, 0, "", new String[0]);
            float lineX = firstColumn.width;
            paint.setStrokeWidth(LayoutConfig.getInstance().getClampedScale());
            paint.setColor(Color.GRAY);
            //画竖线
            canvas.drawLine(lineX, top, lineX, top + firstColumn.height, paint);
         }
      }

   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      viewWidth = w;
      viewHeight = h;
      if (graph != null) {
         // Re-places the content on each resize: x resets to 0 and y aims at the bottom. For
         // example, an 800 px view with 1200 px of content gives -400, while shorter content is
         // clamped to 0.
         applyOffset(0.0F, (float) getHeight() - graph.maxHeight);
      }

   }

   public TrendView(Context context) {
      super(context);
      initView();
   }

   public TrendView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
   }

   public TrendView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView();
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (velocityTracker == null) {
         velocityTracker = VelocityTracker.obtain();
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (velocityTracker != null) {
         velocityTracker.recycle();
         velocityTracker = null;
      }
   }

   @Override
   public final void computeScroll() {
      // Each fling step is clamped through applyOffset before the next draw.
      if (scroller.computeScrollOffset()) {
         applyOffset(scroller.getCurrX(), scroller.getCurrY());
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // While TrendRockerView.passThrough is false, single-finger events are consumed without
      // effect, so no cell taps or panning happen. Multi-finger events still reach the gesture
      // code below.
      if (!TrendRockerView.passThrough && event.getPointerCount() == 1) {
         event.getX();
         event.getY();
         event.getAction();
         return true;
      }
      if (graph == null) {
         return false;
      }
      // Every event that gets this far feeds the tracker, so the velocity read at ACTION_UP covers
      // the whole gesture.
      velocityTracker.addMovement(event);
      ChartLayoutCalculator currentGraph = graph;
      if (currentGraph != null) {
         ArrayList columns = currentGraph.columns;

         for (int n = 0; n < columns.size(); ++n) {
            TrendChartCell sheetCell = (TrendChartCell) columns.get(n);
            // Only cells of opened columns on selectable lines respond to taps.
            if (sheetCell.isOpened()) {
               ArrayList lines = sheetCell.columnData.rows;
               int lineCount = lines.size();

               for (int l = 0; l < lineCount; ++l) {
                  //单元格 一行
                  LineText line = (LineText) lines.get(l);
                  ArrayList row = line.cells;
                  if (line.selectable) {
                     for (int i = 0; i < row.size(); ++i) {
                        //单元格 一个
                        TrendBlockCell cell = (TrendBlockCell) row.get(i);
                        if (TrendRockerView.passThrough) {
                           int actionMasked = event.getActionMasked();
                           // A tap has two phases. ACTION_DOWN inside a cell stores the press
                           // point in paddingX and paddingY. ACTION_UP counts only if it lands
                           // inside the same cell, within one cell width and height of that point.
                           // Moves are ignored here.
                           if (actionMasked != MotionEvent.ACTION_DOWN) {
                              if (actionMasked == MotionEvent.ACTION_UP) {
                                 float x = event.getX();
                                 float y = event.getY();
                                 if (cell.contains(x, y) && Math.abs(x - cell.paddingX) < cell.width && Math.abs(y - cell.paddingY) < cell.height) {
                                    //选号格
                                    if (cell.text.equals("\u3289\u9009\u53f7\u3280")) {
                                       ResultLoadingListener handler = clickHandler;
                                       if (handler != null) {
                                          int rowIndex = cell.rowIndex;
                                          // The left half of the cell inserts a row and the right
                                          // half deletes one. The raw event x is compared, so with
                                          // a 100 px cell an x up to 50 inserts.
                                          boolean insert = x <= cell.width * 0.5F;
                                          TrendView view = (TrendView) handler.target;
                                          ChartLayoutCalculator viewGraph = view.graph;
                                          if (viewGraph != null) {
                                             if (insert) {     //插入一行 点击左侧选号栏
                                                // pageState holds the marker-row count written
                                                // further below. At 5 or more, no row is added.
                                                if (TrendFragment.pageState >= 5) {
                                                   AppUtils.showToastSafe("\u6700\u591a\u90095\u6ce8\u53f7\u7801", view.getContext());
                                                } else {
                                                   // Inserts a line at rowIndex + 1 in each column so
                                                   // they keep matching row counts. What the line holds
                                                   // depends on the column.
                                                   for (int columnIndex = 0; columnIndex < view.graph.columns.size(); ++columnIndex) {
                                                      TrendChartCell column = (TrendChartCell) view.graph.columns.get(columnIndex);
                                                      CellContent content = column.columnData;
                                                      // Column 0 gets a new marker cell, so the new row
                                                      // can itself be tapped to insert or delete.
                                                      if (columnIndex == 0) {
                                                         LineText newLine = new LineText();
                                                         TrendStyle cfg = new TrendStyle("", "#ffffff", "", "#b4b4b4");
                                                         int newRow = rowIndex + 1;
                                                         TrendBlockCell head = TrendBlockCell.create("\u3289\u9009\u53f7\u3280", "1", cfg);
                                                         head.rowIndex = newRow;
                                                         newLine.addCell(head);
                                                         newLine.selectable = true;
                                                         newLine.newLine = true;
                                                         content.rows.add(newRow, newLine);
                                                      } else if (column.isOpened()) {
                                                         ArrayList columnLines = content.rows;
                                                         // The new line copies the cell count of the first
                                                         // line and the style of its first cell, and each
                                                         // cell's text comes from the column header items. An
                                                         // opened column with no lines, or with a single-cell
                                                         // first line, gets no new line.
                                                         if (columnLines.size() > 0 && ((LineText) columnLines.get(0)).cells.size() > 1) {
                                                            int cellCount = ((LineText) columnLines.get(0)).cells.size();
                                                            LineText newLine = new LineText();
                                                            newLine.newLine = true;
                                                            TrendStyle firstStyle = ((TrendBlockCell) ((LineText) columnLines.get(0)).cells.get(0)).config;
                                                            TrendStyle cfg = new TrendStyle(firstStyle.style, "#ffffff", firstStyle.styleColor, "#b4b4b4", 0);

                                                            for (int cellIndex = 0; cellIndex < cellCount; ++cellIndex) {
                                                               //区块 头部
                                                               String text = column.header.items[cellIndex];
                                                               //区块 配置
                                                               TrendStyle cellConfig = new TrendStyle(cfg);
                                                               SelectionHelper viewPresenter = view.presenter;
                                                               // New cells share the presenter's panelAdapter as
                                                               // their cellStyle, which the toggle branch later
                                                               // uses to report selections. Without a presenter it
                                                               // stays null.
                                                               DelegateHolder holder = viewPresenter != null ? viewPresenter.panelAdapter : null;
                                                               int newRow = rowIndex + 1;
                                                               TrendBlockCell newCell = new TrendBlockCell();
                                                               newCell.config = cellConfig;
                                                               newCell.text = text;
                                                               newCell.flag = "0";
                                                               newCell.cellStyle = holder;
                                                               newCell.rowIndex = newRow;
                                                               newLine.addCell(newCell);
                                                               newLine.selectable = true;
                                                            }

                                                            content.rows.add(rowIndex + 1, newLine);
                                                         }
                                                      } else {
                                                         //未展开的列插入空行
                                                         LineText newLine = new LineText();
                                                         newLine.newLine = true;
                                                         newLine.selectable = false;
                                                         newLine.addCell(TrendBlockCell.create("", "1", new TrendStyle("", "#ffffff", "", "#b4b4b4")));
                                                         content.rows.add(rowIndex + 1, newLine);
                                                      }
                                                   }

                                                   SelectionHelper viewPresenter = view.presenter;
                                                   if (viewPresenter != null) {
                                                      // Tells the presenter that a selectable row now
                                                      // exists at rowIndex + 1.
                                                      viewPresenter.updateSelection(rowIndex + 1, true);
                                                   }
                                                }
                                             } else { //删除一行 点击右侧选号栏
                                                try {
                                                   // A row is removed from every column only when the
                                                   // line below or above it in column 0 is a marker
                                                   // row. An index out of range throws and is caught.
                                                   // The check below is skipped when there is no line
                                                   // below, so the line above is still checked.
                                                   if (rowIndex + 1 < ((TrendChartCell) viewGraph.columns.get(0)).columnData.rows.size()
                                                         && ((TrendBlockCell) ((LineText) ((TrendChartCell) viewGraph.columns.get(0)).columnData.rows.get(rowIndex + 1)).cells.get(0)).text.equals("\u3289\u9009\u53f7\u3280")
                                                         || ((TrendBlockCell) ((LineText) ((TrendChartCell) view.graph.columns.get(0)).columnData.rows.get(rowIndex - 1)).cells.get(0)).text.equals("\u3289\u9009\u53f7\u3280")) {
                                                      // Removes the row at rowIndex from every column, so
                                                      // the columns stay aligned.
                                                      for (int columnIndex = 0; columnIndex < view.graph.columns.size(); ++columnIndex) {
                                                         ((TrendChartCell) view.graph.columns.get(columnIndex)).columnData.rows.remove(rowIndex);
                                                      }

                                                      SelectionHelper viewPresenter = view.presenter;
                                                      if (viewPresenter != null) {
                                                         viewPresenter.updateSelection(rowIndex, false);
                                                      }
                                                   }
                                                } catch (Exception e) {
                                                   e.printStackTrace();
                                                }
                                             }

                                             //统计选号行数
                                             int selectCount = 0;
                                             // Counts marker rows in column 0 and stores the
                                             // running count in pageState. With no marker rows the
                                             // field is not written and keeps its old value.
                                             try {
                                                for (int lineIndex = 0; lineIndex < ((TrendChartCell) view.graph.columns.get(0)).columnData.rows.size(); ++lineIndex) {
                                                   if (((TrendBlockCell) ((LineText) ((TrendChartCell) view.graph.columns.get(0)).columnData.rows.get(lineIndex)).cells.get(0)).text.equals("\u3289\u9009\u53f7\u3280")) {
                                                      selectCount++;
                                                      TrendFragment.pageState = selectCount;
                                                   }
                                                }
                                             } catch (Exception e) {
                                                e.printStackTrace();
                                             }

                                             //重新编号行索引
                                             for (int columnIndex = 0; columnIndex < view.graph.columns.size(); ++columnIndex) {
                                                CellContent content = ((TrendChartCell) view.graph.columns.get(columnIndex)).columnData;

                                                for (int lineIndex = 0; lineIndex < content.rows.size(); ++lineIndex) {
                                                   LineText renumbered = (LineText) content.rows.get(lineIndex);

                                                   for (int cellIndex = 0; cellIndex < renumbered.cells.size(); ++cellIndex) {
                                                      ((TrendBlockCell) renumbered.cells.get(cellIndex)).rowIndex = lineIndex;
                                                   }
                                                }
                                             }

                                             // Rebinding re-measures the graph and keeps the
                                             // horizontal offset, but moves the vertical offset
                                             // back to the bottom.
                                             view.bindGraph(view.graph, view.offsetX);
                                          }
                                       }
                                    } else {//切换号码选中状态
                                       // Flips the cell's flag between "0" and "1" according to
                                       // hasZeroFlag.
                                       if (cell.hasZeroFlag()) {
                                          cell.flag = "1";
                                       } else {
                                          cell.flag = "0";
                                       }

                                       DelegateHolder holder = cell.cellStyle;
                                       if (holder != null) {
                                          int rowIndex = cell.rowIndex;
                                          SelectionHelper helper = holder.delegate;
                                          // Rebuilds this row's selection list from
                                          // collectSelected, then refreshes the adapter. The list
                                          // is found at rowIndex minus the group's
                                          // indexOfMarkedColumn.
                                          ArrayList selected = (ArrayList) helper.selected.get(rowIndex - helper.group.indexOfMarkedColumn());
                                          selected.clear();
                                          selected.addAll(SelectionHelper.collectSelected(rowIndex, helper.group));
                                          helper.owner.recyclerView.getLayoutParams();
                                          helper.owner.adapter.notifyDataSetChanged();
                                       }
                                    }

                                    // Returning here ends handling of this ACTION_UP, so no fling
                                    // starts after a tap.
                                    postInvalidate();
                                    return true;
                                 }

                                 // A release that misses the cell clears its stored press point.
                                 cell.paddingX = 0.0F;
                                 cell.paddingY = 0.0F;
                              }
                           } else if (cell.contains(event.getX(), event.getY())) {
                              //记录按下位置
                              cell.paddingX = event.getX();
                              cell.paddingY = event.getY();
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Masking with 255 drops the pointer index bits, like getActionMasked. ACTION_POINTER_DOWN,
      // ACTION_POINTER_UP and ACTION_CANCEL return true with no change.
      int action = event.getAction() & 255;
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
               return true;
            }
            // Pinch zoom needs showShadow in LayoutConfig and exactly two pointers. It runs only
            // once both previous positions are known.
            if (LayoutConfig.getInstance().showShadow && event.getPointerCount() == 2) {
               if (lastX >= 0.0F && lastY >= 0.0F && lastX2 >= 0.0F && lastY2 >= 0.0F) {
                  float x0 = event.getX(0);
                  float y0 = event.getY(0);
                  float x1 = event.getX(1);
                  float y1 = event.getY(1);
                  float scale = LayoutConfig.getInstance().scale;
                  float lastDx = lastX2 - lastX;
                  float lastDy = lastY2 - lastY;
                  float dx = x1 - x0;
                  float dy = y1 - y0;
                  //两指间距平方的变化量
                  float distanceDelta = lastDy * lastDy + lastDx * lastDx - (dy * dy + dx * dx);
                  float absDelta = Math.abs(distanceDelta);
                  // Changes of 1200 or less are ignored. Above that, the step is absDelta * 0.01 /
                  // 12000; for example, 6000 gives 0.005, subtracted when pinching in and added
                  // when spreading.
                  if (absDelta > 1200.0F) {
                     float step = absDelta * 0.01F / 12000.0F;
                     float newScale = scale - step;
                     if (distanceDelta < 0.0F) {
                        newScale = scale + step;
                     }

                     LayoutConfig config = LayoutConfig.getInstance();
                     //缩放比例限制在 0.3 ~ 2.25 之间
                     if (newScale <= 0.3F) {
                        config.scale = 0.3F;
                     } else if (newScale >= 2.25F) {
                        config.scale = 2.25F;
                     } else {
                        config.scale = newScale;
                     }
                     // Persisted under trend_scale_ratio, which initView reads on the next
                     // construction.
                     AppPrefs.SettingsPrefs.editor.putFloat("trend_scale_ratio", newScale).commit();
                     paint.setTextSize(LayoutConfig.getInstance().getScaledBaseSize());
                     // Text size and column sizes are recomputed so the next draw uses the new
                     // scale.
                     graph.measureColumns(paint);
                  }
               }

               // Both pointers are stored truncated to whole pixels. Because lastX and lastY now
               // hold pointer 0, the pan below moves by under one pixel on these events.
               lastX = (float) ((int) event.getX(0));
               lastY = (float) ((int) event.getY(0));
               lastX2 = (float) ((int) event.getX(1));
               lastY2 = (float) ((int) event.getY(1));
            }

            float y = event.getY();
            float x = event.getX();
            // Pans by the movement since the previous event, and applyOffset clamps the result.
            float dy = y - lastY;
            float dx = x - lastX;
            applyOffset(offsetX + dx, offsetY + dy);
            lastX = x;
            lastY = y;
         } else {
            // Resetting to -1 stops a later move from pinching against stale positions.
            lastX = -1.0F;
            lastY = -1.0F;
            lastX2 = -1.0F;
            lastY2 = -1.0F;
            //计算速度
            velocityTracker.computeCurrentVelocity(1000);
            //获得x轴上的速度
            int velocityX = (int) velocityTracker.getXVelocity();
            //获得y轴上的速度
            int velocityY = (int) velocityTracker.getYVelocity();
            int startX = (int) offsetX;
            int startY = (int) offsetY;
            int contentWidth = (int) graph.totalWidth;
            int contentHeight = (int) graph.maxHeight;
            // The fling bounds span the content size in each direction, and applyOffset narrows
            // each step further to between view size minus content size and 0.
            scroller.fling(startX, startY, velocityX, velocityY, -contentWidth, contentWidth - viewWidth, -contentHeight, contentHeight - viewHeight);
            //清除速度追踪类中的数据
            velocityTracker.clear();
            postInvalidate();
         }
      } else {
         // A new touch stops any running fling so the content stays under the finger.
         if (!scroller.isFinished()) {
            scroller.abortAnimation();
         }

         lastY = event.getY();
         lastX = event.getX();
         lastX2 = -1.0F;
         lastY2 = -1.0F;
      }

      return true;
   }

   public void setTrendGraph(ChartLayoutCalculator graph) {
      // A newly set graph starts at x = 0.
      bindGraph(graph, 0.0F);
   }

   public void setTrendPresenter(SelectionHelper presenter) {
      this.presenter = presenter;
   }

   public final void bindGraph(ChartLayoutCalculator newGraph, float x) {
      // The graph's own offsets are reset and its columns measured with the current paint. This
      // happens before applyOffset, which clamps against graph.totalWidth and graph.maxHeight.
      graph = newGraph;
      if (newGraph != null) {
         newGraph.offsetX = 0.0F;
         newGraph.offsetY = 0.0F;
         newGraph.measureColumns(paint);
         float viewHeightNow = (float) getHeight();
         applyOffset(x, viewHeightNow - graph.maxHeight);
      }

   }

   public final void applyOffset(float x, float y) {
      if (graph != null) {
         // Clamps x to between viewWidth - totalWidth and 0, and y the same way with heights. The
         // 0 bound is applied last, so content smaller than the view sticks at 0. For example, a
         // 1080 px view with 1500 px of content allows x from -420 to 0.
         if (x <= (float) viewWidth - graph.totalWidth) {
            x = (float) viewWidth - graph.totalWidth;
         }

         if (y <= (float) viewHeight - graph.maxHeight) {
            y = (float) viewHeight - graph.maxHeight;
         }

         float clampedY = y;
         if (y >= 0.0F) {
            clampedY = 0.0F;
         }

         float clampedX = x;
         if (x >= 0.0F) {
            clampedX = 0.0F;
         }

         offsetX = clampedX;
         offsetY = clampedY;
         postInvalidate();
      }

   }

   public final void initView() {
      scroller = new Scroller(this.getContext());
      velocityTracker = VelocityTracker.obtain();
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // Restores the saved zoom, defaulting to the current shared scale, and clamps it before
      // sizing text. Each new TrendView overwrites the shared LayoutConfig scale.
      LayoutConfig config = LayoutConfig.getInstance();
      float ratio = AppPrefs.SettingsPrefs.preferences.getFloat("trend_scale_ratio", LayoutConfig.getInstance().scale);
      //缩放比例限制在 0.3 ~ 2.25 之间
      if (ratio <= 0.3F) {
         ratio = 0.3F;
      } else if (ratio >= 2.25F) {
         ratio = 2.25F;
      }
      config.scale = ratio;
      paint.setTextSize(LayoutConfig.getInstance().getScaledBaseSize());
      strokePaint = new Paint();
      strokePaint.setColor(Color.RED);
      strokePaint.setAntiAlias(true);
      strokePaint.setStyle(Paint.Style.STROKE);
      // The stroke width is 30 divided by the screen density, for example 10 at density 3.
      strokePaint.setStrokeWidth(30.0F / this.getContext().getResources().getDisplayMetrics().density);
   }
}
