/*
 * Shows a circular avatar over a background view with a badge image, all inflated from a layout.
 * Each of the three load methods clears the avatar's margins and hides the background and badge.
 * Each then has Glide load a circle-cropped image, with icon_1 as placeholder and error image.
 * loadPortrait wraps the string in ImageData and uses the view's context. setImageFile loads the
 * raw string, while setImageUrl turns an empty or literal "null" string into an empty one before
 * wrapping it; both use the application instance.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;

import unnamed.AppUtils;
import unnamed.CircleCropTransformation;
import unnamed.ImageData;

public class HeadPortraitView extends RelativeLayout {
	
	public final View backgroundView;
	public final ImageView portraitView;
	public final ImageView badgeView;
	
	public HeadPortraitView(Context context) {
		this(context, null);
	}
	
	public HeadPortraitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		View view = LayoutInflater.from(context).inflate(R.layout.header_portrait, this, false);
		portraitView =(ImageView)view.findViewById(R.id.iv);
		badgeView = (ImageView)view.findViewById(R.id.v);
		backgroundView = view.findViewById(R.id.bg);
		
		int padding = AppUtils.dpToPx(context, 3); 
		
		
        addView(view);
	}

	public final void loadPortrait(String imageFile) {
		// The avatar's parent in the layout must be a RelativeLayout, since the params are cast to
		// RelativeLayout.LayoutParams.
		LayoutParams lp = (LayoutParams)portraitView.getLayoutParams();
		lp.leftMargin = lp.rightMargin = lp.topMargin = lp.bottomMargin = 0;
		portraitView.setLayoutParams(lp);
		
		backgroundView.setVisibility(View.GONE);
		badgeView.setVisibility(View.GONE);
		ImageData dataImage = new ImageData(imageFile, (byte) 3);
		
		Glide.with(getContext()).load(dataImage)
				.placeholder(R.drawable.icon_1).error(R.drawable.icon_1)
				.bitmapTransform(new CircleCropTransformation(getContext()))
				.into(portraitView);
	}
	
	public void setImageFile(String imageFile) {
		LayoutParams lp = (LayoutParams)portraitView.getLayoutParams();
		lp.leftMargin = lp.rightMargin = lp.topMargin = lp.bottomMargin = 0;
		portraitView.setLayoutParams(lp);
		
		backgroundView.setVisibility(View.GONE);
		badgeView.setVisibility(View.GONE);
		DoubleBallApplication application = DoubleBallApplication.instance;
		// Using the application instance ties the request to the application's lifecycle rather
		// than to the screen that holds this view.
		Glide.with(application).load(imageFile)
				.placeholder(R.drawable.icon_1).error(R.drawable.icon_1)
				.bitmapTransform(new CircleCropTransformation(getContext()))
				.into(portraitView);
	}
	
	public void setImageUrl(String imageUrl) {
		LayoutParams lp = (LayoutParams)portraitView.getLayoutParams();
		lp.leftMargin = lp.rightMargin = lp.topMargin = lp.bottomMargin = 0;
		portraitView.setLayoutParams(lp);
		
		backgroundView.setVisibility(View.GONE);
		badgeView.setVisibility(View.GONE);
		if(TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl))
			imageUrl = "";
		ImageData dataImage = new ImageData(imageUrl, (byte) 3);
		DoubleBallApplication application = DoubleBallApplication.instance;
		Glide.with(application).load(dataImage)
				.placeholder(R.drawable.icon_1).error(R.drawable.icon_1)
				.bitmapTransform(new CircleCropTransformation(getContext()))
				.into(portraitView);
	}
}
