/*
 * Binds prediction rows, which are CurPredictBean items, into item_prediction_info views. The
 * title is shown only on the first row of each run of consecutive rows with an equal title, and a
 * parenthesised suffix is shown smaller and grey. The hit icon follows result. If isNew is 1, the
 * numbers are built as grouped TextViews from preData. Otherwise the flat data and hit strings are
 * passed to PredictionNums.buildLayout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.core.R;
import com.pelmebex.core.view.PredictionNums;
import com.pelmebex.experimentalprediction.module.BallData;
import com.pelmebex.experimentalprediction.module.PredictData;

import java.util.List;

public final class PredictionInfoAdapter extends BaseItemAdapter
{
	public final Context context;
	/**
	 * Passed to buildLayout for rows that are not new; null becomes an empty string there.
	 */
	public String lottery;
	
	public PredictionInfoAdapter(Context context, List list, String lottery)
	{
		super(context, list, (byte) 1);
		this.context = context;
		this.lottery = lottery;
	}
	
	@Override
	public final int getItemLayout(int position)
	{
		return R.layout.item_prediction_info;
	}
	
	@Override
	public final void bindItem(CategoryViewHolder holder, int position, Object item)
	{
		boolean visible2;
		CurrentForecastBean.CurPredictBean bean = (CurrentForecastBean.CurPredictBean) item;
		// When title is null the title view's visibility is left as it was, and no text is set.
		if (bean.title != null)
		{
			// Comparing with the previous item hides repeated titles. For example, titles
			// "A","A","B" show at positions 0 and 2 only.
			if (position != 0 && bean.title.equals(((CurrentForecastBean.CurPredictBean) items.get(position - 1)).title))
			{
				visible2 = false;
			}
			else
			{
				visible2 = true;
			}
			holder.setVisibleOrGone(R.id.title, visible2);
			if (visible2)
			{
				// The styled range runs from the first "(" to the end, so "冷号(近10期)" keeps "冷号" at
				// normal size and colour.
				if (bean.title.contains("("))
				{
					SpannableString spannableString = new SpannableString(bean.title);
					spannableString.setSpan(new RelativeSizeSpan(0.9f), bean.title.indexOf("("), bean.title.length(), 33);
					spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_888888)), bean.title.indexOf("("), bean.title.length(), 33);
					((TextView) holder.getView(R.id.title)).setText(spannableString);
				}
				else
				{
					((TextView) holder.getView(R.id.title)).setText(bean.title);
				}
			}
		}
		// Only result == 1 shows the status icon; every other value hides it.
		if (bean.result == 1)
		{
			holder.setVisibleOrGone(R.id.iv_item_prediction_information_status, true);
		}
		else
		{
			holder.setVisibleOrGone(R.id.iv_item_prediction_information_status, false);
		}
		holder.setText(R.id.tv_item_prediction_information_name, bean.predictName);
		PredictionNums predictionNums = (PredictionNums) (holder.getView(R.id.tv_item_prediction_information_number));
		if (bean.isNew == 1)
		{
			// predictName must be non-null on this path, because contains is called on it below.
			List<PredictData> list = bean.preData;
			String str = bean.predictName;
			boolean flag = bean.isBall == 1;
			predictionNums.getClass();
			// A null preData clears predictionNums and returns, so no numbers are shown.
			predictionNums.removeAllViews();
			if (list == null)
			{
				return;
			}
			// A "蓝" in the prediction name switches highlighted balls from the red circle to the
			// green circle.
			boolean contains = str.contains("蓝");
			// Each PredictData becomes one group layout: a title TextView followed by one TextView
			// per BallData.
			for (int i = 0; i < list.size(); i++)
			{
				PredictData dataBean = (PredictData) list.get(i);
				List<BallData> list2 = dataBean.datas;
				// A group with null datas stops the whole bind, so groups added before it stay and
				// groups after it are skipped.
				if (list2 == null)
				{
					return;
				}
				ViewGroup createGroupLayout = predictionNums.createGroupLayout(context, false);
				predictionNums.addView(createGroupLayout);
				TextView tempText = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num_content, createGroupLayout, false);
				tempText.setText(dataBean.title == null ? "" : dataBean.title);
				createGroupLayout.addView(tempText);
				for (int j = 0; j < list2.size(); j++)
				{
					BallData b = (BallData) list2.get(j);
					TextView tempText2 = (TextView) LayoutInflater.from(context).inflate(R.layout.item_predict_num_text, createGroupLayout, false);
					// Ball-style rows mark a number of 1 with white text on a coloured circle, and
					// other numbers get the default PredictionNums style. Non-ball rows only
					// change the text colour: red for 1 and black otherwise.
					if (flag)
					{
						Integer num = b.number;
						if (num != null && num.intValue() == 1)
						{
							tempText2.setTextColor(Color.rgb(255, 255, 255));
							if (contains)
							{
								tempText2.setBackgroundResource(R.drawable.shap_bg_green_circle);
							}
							else
							{
								tempText2.setBackgroundResource(R.drawable.shap_bg_red_circle);
							}
						}
						else
						{
							PredictionNums.styleDefaultNum(contains, tempText2);
						}
					}
					else
					{
						Integer num = b.number;
						if (num != null && num.intValue() == 1)
						{
							tempText2.setTextColor(Color.rgb(217, 29, 54));
						}
						else
						{
							tempText2.setTextColor(Color.BLACK);
						}
					}
					tempText2.setText(b.text == null ? "" : b.text);
					createGroupLayout.addView(tempText2);
				}
			}
		}
		else
		{
			// Null data, hit and lottery are passed on as empty strings; predictName is passed as
			// it is.
			predictionNums.buildLayout(context, bean.data == null ? "" : bean.data, bean.hit == null ? "" : bean.hit, lottery == null ? "" : lottery, bean.predictName, false);
		}
	}
}
