/*
 * Carries a user's profile counters and contact text, built from a flat JSON object or from
 * explicit values, and writes them to a Parcel. The seven-argument constructor takes values in the
 * same order that writeToParcel writes them, and User.tryLoginUser uses it to rebuild a profile
 * from saved preferences.
 */
package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.ModelParcelableCreator;

public class UserProfile
  implements Parcelable
{
  public static final Parcelable.Creator<UserProfile> CREATOR = new ModelParcelableCreator((byte) 6);
  public int fansCount;
  public int followCount;
  public String description;
  public String label;
  public String phone;
  public int ups;
  public int userId;
  
  /**
   * The argument order (fansCount, userId, description, followCount, label, phone, ups) differs
   * from the field declaration order, so callers passing positional ints must keep the counts and
   * userId apart.
   */
  public UserProfile(int fansCount, int userId, String description,
                     int followCount, String label, String phone, int ups) {
	  super();
      this.fansCount = fansCount;
      this.userId = userId;
      this.description = description;
      this.followCount = followCount;
      this.label = label;
      this.phone = phone;
      this.ups = ups;
  }

  public UserProfile()
  {
  }

  public UserProfile(int ignored)
  {
  }

/**
 * Reads flat keys from the object, and absent keys give 0 or the empty string. Unlike
 * UserInfo.parse there is no null check, so the object must be non-null.
 */
public static UserProfile parse(JSONObject object)
  {
    int fansCount = object.optInt("fans_count");
    int userId = object.optInt("user_id");
    String description = object.optString("description");
    int followCount = object.optInt("follow_count");
    String label = object.optString("label");
    String phone = object.optString("phone");
    int ups = object.optInt("ups");
	return new UserProfile(fansCount, userId, description, followCount, label, phone, ups);

  }

  public final int describeContents()
  {
    return 0;
  }

  public final String toString()
  {
    StringBuilder builder = new StringBuilder("UserProfile{");
    builder.append("fans_count=").append(this.fansCount);
    builder.append(", user_id=").append(this.userId);
    builder.append(", description='").append(this.description).append('\'');
    builder.append(", follow_count=").append(this.followCount);
    builder.append(", label='").append(this.label).append('\'');
    builder.append(", phone='").append(this.phone).append('\'');
    builder.append(", ups=").append(this.ups);
    builder.append('}');
    return builder.toString();
  }

  /**
   * This fixed field order is the parcel layout, and whatever reads the parcel must consume values
   * in the same order and types.
   */
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.fansCount);
    parcel.writeInt(this.userId);
    parcel.writeString(this.description);
    parcel.writeInt(this.followCount);
    parcel.writeString(this.label);
    parcel.writeString(this.phone);
    parcel.writeInt(this.ups);
  }
}
