/*
 * One click listener serves three buttons of the filter-prediction screen, and the action byte
 * picks which one. Action 0 closes the activity and 1 clears both range inputs. Any other value
 * reads the start and end inputs, turns them into an ordered numeric range, and opens
 * FilterPredictionResultActivity with the lottery key, range and title in the intent extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelmebex.experimentalprediction.screen.FilterPredictionActivity;
import com.pelmebex.experimentalprediction.screen.FilterPredictionResultActivity;

public final class FilterActionClickListener implements View.OnClickListener {
    public final byte action;
    public final FilterPredictionActivity activity;

    public FilterActionClickListener(FilterPredictionActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte actionType = this.action;
        // This stays null, so a missing range makes the title end in the text "null".
        String noRange = null;

        FilterPredictionActivity activity = this.activity;

        switch (actionType) {
            case 0:
                activity.finish();
                break;
            case 1:
                ((EditText) activity.binding.startInput).setText("");
                ((EditText) activity.binding.endInput).setText("");
                break;
            default:
                String startText;
                EditText editText = (EditText) activity.binding.startInput;
                // An empty field is read as "". Otherwise the field's text is read again and used
                // as is.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    startText = "";
                } else {
                    EditText startTextEdit = (EditText) activity.binding.startInput;
                    startText = startTextEdit.getText().toString();
                }

                String endText;
                editText = (EditText) activity.binding.endInput;
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    endText = "";
                } else {
                    EditText endTextEdit = (EditText) activity.binding.endInput;
                    endText = endTextEdit.getText().toString();
                }

                // i is 1 only when both bounds are filled. It decides both whether the range is
                // parsed and how the title is built.
                int i = !TextUtils.isEmpty(startText) && !TextUtils.isEmpty(endText) ? 1 : 0;
                if (i != 0) {
                    try {
                        // Reversed bounds are swapped, so start "30" and end "10" become start
                        // "10" and end "30".
                        if (Integer.parseInt(startText) > Integer.parseInt(endText)) {
                            String swapTextTmp = endText;
                            endText = startText;
                            startText = swapTextTmp;
                        }
                    } catch (Exception e) {
                        startText = "";
                        endText = "";
                    }
                } else {
                    // With one bound missing, both are sent blank, so the result screen never gets
                    // a half-open range.
                    startText = "";
                    endText = "";
                }

                String lotteryKey = (String) activity.lotteryKey$delegate.getValue();
                // Both bounds 10 and 30 give the title "null-null-10至30". A missing bound gives
                // "null-null-null".
                String title = "null-null-" + (i != 0 ? startText + "至" + endText : noRange);

                Intent intent = new Intent(activity, FilterPredictionResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("intent_param_lottery_key", lotteryKey);
                // The prediction, rank and ranking keys are always sent empty. Only the lottery
                // key and the range vary.
                bundle.putString("intent_param_predictkey", "");
                bundle.putString("intent_param_rankkey", "");
                bundle.putString("intent_param_rankingkey", "");
                bundle.putString("intent_param_start", startText);
                bundle.putString("intent_param_end", endText);
                bundle.putString("intent_param_title", title);
                intent.putExtras(bundle);
                activity.startActivity(intent);
        }
    }
}
