/*
 * Builds the feedback page from its layout: it sets the title, keeps both input fields, and wires
 * the submit button to FeedbackSubmitListener and the back button to FinishClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelmebex.core.R;

/**
 * Feedback page: the user writes the feedback and a contact, and submits them to the server.
 */
public class FeedbackFragment extends SpecFragment {
    public EditText detailInput;
    public EditText contactInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_live_feedback, container, false);
        applySpecTitle("意见反馈", view);
        detailInput = view.findViewById(R.id.et_text);
        contactInput = view.findViewById(R.id.etContact);
        // The submit listener gets this fragment; both input fields are assigned just above,
        // before any tap can reach it.
        view.findViewById(R.id.btnFeedback).setOnClickListener(new FeedbackSubmitListener(this));
        view.findViewById(R.id.page_header_back_btn).setOnClickListener(new FinishClickListener(this));
        return view;
    }
}
