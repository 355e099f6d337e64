/*
 * A plain LinearLayout with no added behavior; the one-argument constructor passes null attributes
 * to the two-argument one.
 */
package com.pelmebex.experimentalprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PredictionNums extends LinearLayout {

    public PredictionNums(Context context) {

        this(context, null);

    }

    public PredictionNums(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

}
