package com.pelmebex.common.widget.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The loading spinner of an image viewer page: a white Material ring (spinner) that the page
 * starts and stops.
 */
public class MaterialProgressView extends ImageView {
    public final CircularProgressDrawable spinner;

    public MaterialProgressView(Context context) {
        super(context);
        spinner = new CircularProgressDrawable(context);
        spinner.setStyle(CircularProgressDrawable.DEFAULT);
        spinner.setColorSchemeColors(Color.WHITE);
        setScaleType(ScaleType.CENTER);
        setImageDrawable(spinner);
    }
}
