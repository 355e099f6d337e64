/*
 * One cell of a trend chart: it holds its text, flag, style and layout box, answers hit tests, and
 * draws its text centered in the box. create() sets the text, flag and style, and the constructor
 * takes the minimum size from LayoutConfig's padding. The caller must set position and size before
 * contains or drawText are used. Text containing commas is split into equal sub-columns, each
 * colored from the comma-separated textColor list in the style.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

public class TrendBlockCell {

	public String text;
	public String flag;
	public TrendStyle config;

	public boolean selectedState;
	public boolean highlighted;
	public int rowIndex;
	
	/**
	 * Box size and top-left position, as read by contains and drawText.
	 */
	public float width = 0;
	public float height = 0;

	public float minWidth = 0;
	public float minHeight = 0;

	public float posX = 0;
	public float posY = 0;
	public float paddingX = 0;
	public float paddingY = 0;

	public DelegateHolder cellStyle;

	public static TrendBlockCell create(String cellText, String cellFlag,
									   TrendStyle cellConfig) {
		TrendBlockCell cell = new TrendBlockCell();
		cell.config = cellConfig;
		cell.text = cellText;
		cell.flag = cellFlag;

		return cell;
	}

	public TrendBlockCell() {
		minWidth = LayoutConfig.getInstance().paddingHorizontal;
		minHeight = LayoutConfig.getInstance().paddingVertical;
	}
	
	/**
	 * 判断当前cell是否能点击,触摸返回true,否则false.
	 * 
	 * @param touchX
	 * @param touchY
	 *            : Touch point coordinates
	 */
	public final boolean contains(float touchX, float touchY) {
		// The bounds are exclusive, so a touch exactly on an edge misses. With posX 10 and width
		// 20, x = 10 and x = 30 both return false.
		if (touchX > posX && touchX < posX + width && touchY > posY
				&& touchY < posY + height) {
			return true;
		}
		
		return false;
	}

	public final void drawText(Canvas canvas, String paintText, float offsetX, float offsetY,
			Paint paint) {
		
		float textSize = LayoutConfig.getInstance().getScaledBaseSize();
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		TrendBlockCell cell = this;

		// The baseline sits 0.4 × text size below the vertical middle. Example: size 30 and height
		// 60 give 12 + 30 = 42 past offsetY.
		float startY = (LayoutConfig.getInstance().getScaledBaseSize() * 0.4f + (cell.height) * .5f)
				+ offsetY;

		// The comma branch draws the parts of cell.text; paintText is only used for a single
		// value.
		if (cell.text.contains(",")){
			String[] split = cell.text.split(",");
			// Without a textColor every part is black. When there are fewer colors than parts, the
			// last color repeats: colors "a,b" on three parts give a, b, b.
			String[] color = TextUtils.isEmpty(cell.config.textColor)
					? new String[] {"#000000"} : cell.config.textColor.split(",");
			int len = split.length;

			int colorLen = color.length;
			float sectorMarginWidth = offsetX + LayoutConfig.getInstance().getScaledPadding();
			// Example: width 100, padding 5 and three parts give slots of (100 − 10) / 3 = 30,
			// centered at offsetX + 5 + 15, 45 and 75.
			float singleCellWidth = (cell.width - LayoutConfig.getInstance().getScaledPadding() * 2) / len;
			for (int i = 0; i < len ;i++){
				paint.setColor(Color.parseColor(color[i < colorLen - 1 ? i : colorLen - 1]));
				canvas.drawText(split[i],sectorMarginWidth + (i + 0.5f)* singleCellWidth,startY,paint);
			}
			return;
		}

		// A flag of "0" draws in the style color only when keepColorOnZero is set, and otherwise
		// in the fixed color constant.
		if (cell.hasZeroFlag()) {
			if (cell.config.keepColorOnZero) {
				paint.setColor(Color.parseColor(cell.config.textColor));
			} else {
				paint.setColor(-4934476);
			}
		} else {
			// An empty textColor falls back to black.
			if (TextUtils.isEmpty(cell.config.textColor)) {
				paint.setColor(Color.BLACK);
			} else {
				paint.setColor(Color.parseColor(cell.config.textColor));
			}
		}
		canvas.drawText(paintText, offsetX + (cell.width / 2), startY,paint);
	}

	/**
	 * A null, empty or "0" flag counts as no flag. hasZeroFlag is true only for exactly "0", so
	 * both checks can be false but never both true.
	 */
	public final boolean hasNonZeroFlag() {
		return !(TextUtils.isEmpty(this.flag) || this.flag.equals("0"));

	}

	public final boolean hasZeroFlag() {
		return !TextUtils.isEmpty(this.flag) && this.flag.equals("0");
	}

	@Override
	public final String toString() {
		return "TrendBlockCell{" + "mCellText='" + text + '\'' + ", mCellFlag='"
				+ flag + '\'' + ", mCellWidth=" + width + ", mCellHeight="
				+ height + ", mPosY=" + posY + ", mPosX=" + posX
				+ ", mCellConfig=" + config + '}';
	}
}
