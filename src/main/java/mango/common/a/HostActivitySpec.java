/*
 * Configuration for one HostActivity screen: header and setting button, tab placement, the
 * FragmentSpec pages, the pager's offscreen limit, page restore and page-change animation.
 * writeToParcel writes every field in a fixed order, with booleans as strings and the pages as a
 * FragmentSpec array, so the reading side must use the same order.
 */
package mango.common.a;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

/**
 * 动态创建Activity用的配置
 */
public class HostActivitySpec implements Parcelable {

	public static final Parcelable.Creator<HostActivitySpec> CREATOR = new ParcelableCreator((byte) 10);

	public final String className;

	public String title;

	public boolean showHeader = false;
	public boolean showTitle = false;
	public boolean showSettings = false;

	public boolean showTabs = false;
	public int tabMode; // 2: tab strip above the pager, 3: below it
	public String settingText;
	public Intent settingIntent;

	public ArrayList fragmentSpecs = new ArrayList();

	public int offscreenLimit = 10;

	public boolean restoreLastPage = true;

	public boolean transAnimate = true;

	public HostActivitySpec(String clazzName) {
		this.className = clazzName;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(className);
		parcel.writeString(title);
		parcel.writeString(Boolean.toString(showHeader));
		parcel.writeString(Boolean.toString(showTitle));
		parcel.writeString(Boolean.toString(showSettings));
		parcel.writeString(Boolean.toString(showTabs));
		parcel.writeInt(tabMode);
		parcel.writeString(settingText);

		parcel.writeParcelable(settingIntent, 0);

		int size = fragmentSpecs.size();
		// fragmentSpecs is a raw list. toArray into a FragmentSpec array throws
		// ArrayStoreException if any element is not a FragmentSpec.
		parcel.writeParcelableArray((FragmentSpec[]) fragmentSpecs.toArray(new FragmentSpec[size]), 0);

		parcel.writeInt(offscreenLimit);
		parcel.writeString(Boolean.toString(restoreLastPage));

		parcel.writeString(Boolean.toString(transAnimate));
	}
}
