/*
 * Constructing it converts 200 dp to pixels and discards the result.
 */
package com.pelmebex.core.util;

import android.content.Context;

import unnamed.AppUtils;

public class ImageSizeUtil {

	public ImageSizeUtil(Context context) {
		AppUtils.dpToPx(context, 200.0F);
	}
}
