/*
 * Describes one page for HostActivity: the fragment class name, titles, tab icon, header flags and
 * a Bundle of arguments. Each put method first calls ensureExtras, which creates the Bundle
 * lazily, so callers never check for null extras. writeToParcel writes the fields in a fixed
 * order, with booleans in string form, so the reading side must follow that same order.
 */
package mango.common.a;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.DoubleBallApplication;

import java.io.Serializable;

import unnamed.ParcelableCreator;

/**
 * 反射方式的Fragment信息
 * 
 */
public class FragmentSpec implements Parcelable, Cloneable {
	public static final Parcelable.Creator<FragmentSpec> CREATOR = new ParcelableCreator((byte) 9);

	public String className = null;

	public String title = null;
	public String tabTitle = null;
	public int tabIcon;
	public String subtitle = null;

	public Bundle extras = null;

	public boolean showBackButton = true;
	public boolean showHeader = true;

	public FragmentSpec(String className, Bundle extras) {
		this.className = className;
		this.extras = extras;
	}

	public final void putExtras(Bundle b) {
		ensureExtras();

		extras.putAll(b);
	}

	public final void ensureExtras() {
		// The new Bundle gets the application's class loader, so that custom classes stored in it
		// can be unmarshalled.
		if (extras == null) {
			extras = new Bundle();
			extras.setClassLoader(DoubleBallApplication.class.getClassLoader());
		}
	}

	public final void putInt(int v, String s) {
		ensureExtras();

		extras.putInt(s, v);
	}

	@Override
	public final Object clone() {
		try {
			// Object.clone makes a shallow copy, so the clone shares the same extras Bundle with
			// the original.
			return super.clone();
		} catch (CloneNotSupportedException exception) {
			exception.printStackTrace();
		}
		return null;
	}

	public final void putSerializable(String s, Serializable ser) {
		ensureExtras();

		extras.putSerializable(s, ser);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final void putString(String key, String value) {
		ensureExtras();

		extras.putString(key, value);
	}

	public final void putBoolean(String key, boolean value) {
		ensureExtras();

		extras.putBoolean(key, value);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(className);
		parcel.writeString(String.valueOf(showBackButton));
		parcel.writeString(String.valueOf(showHeader));
		parcel.writeString(title);
		parcel.writeString(tabTitle);
		parcel.writeInt(tabIcon);
		parcel.writeString(subtitle);
		parcel.writeBundle(extras);
	}

	public FragmentSpec() {
	}
}
