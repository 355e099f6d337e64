/*
 * Holds a user's public details parsed from a JSON "user" object, including per-game price fields
 * and an optional nested level block, and writes them to a Parcel. parse is the only method here
 * that fills the fields; both constructors leave every field at its default. equals and hashCode
 * use only userId, icon and name, so two instances that differ only in flags or prices compare
 * equal.
 */
package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.ModelParcelableCreator;

public class UserInfo
  implements Parcelable
{
  public static final Parcelable.Creator<UserInfo> CREATOR = new ModelParcelableCreator((byte) 5);
  public long createTime;
  public int daletouPrice;
  public int fucai3dPrice;
  public String icon;
  public boolean isFollowed;
  public boolean isMaster;
  public boolean isUpped;
  public String name;
  public int nowExp;
  public int pailie3Price;
  public int qilecaiPrice;
  public int shuangseqiuPrice;
  public int upExp;
  public int userId;
  public int userLevel;
  public int vTag;

  public UserInfo()
  {
  }

  /**
   * The int argument is unused; this constructor behaves the same as the no-argument one.
   */
  public UserInfo(int ignored)
  {
  }

  /**
   * Returns null for a null object; missing keys become 0, false or the empty string through the
   * opt getters.
   */
  public static UserInfo parse(JSONObject object)
  {
    if (object == null)
      return null;
    int vTag = object.optInt("v_tag");
    long createTime = object.optLong("create_time");
    int userId = object.optInt("id");
    String icon = object.optString("icon");
    String name = object.optString("name");
    boolean isFollowed = object.optBoolean("is_followed");
    boolean isUpped = object.optBoolean("is_upped");
    // is_master arrives as a number, and any nonzero value, such as 2, counts as true.
    int master = object.optInt("is_master");
    boolean isMaster = false;
    if (master != 0)
      isMaster = true;
    int shuangseqiuPrice = object.optInt("shuangseqiu_price");
    int daletouPrice = object.optInt("daletou_price");
    int fucai3dPrice = object.optInt("fucai3d_price");
    int pailie3Price = object.optInt("pailie3_price");
    int qilecaiPrice = object.optInt("qilecai_price");
    int userLevel = 0;
    int upExp = 0;
    int nowExp = 0;
    // The level values live in a nested "user_level" object; without it all three stay 0.
    JSONObject levelObject = object.optJSONObject("user_level");
    if (levelObject != null)
    {
      userLevel = levelObject.optInt("user_level");
      upExp = levelObject.optInt("up_exp");
      nowExp = levelObject.optInt("now_exp");
    }
    UserInfo userInfo = new UserInfo(0);
    userInfo.vTag = vTag;
    userInfo.createTime = createTime;
    userInfo.userId = userId;
    userInfo.icon = icon;
    userInfo.name = name;
    userInfo.isFollowed = isFollowed;
    userInfo.isUpped = isUpped;
    userInfo.isMaster = isMaster;
    userInfo.shuangseqiuPrice = shuangseqiuPrice;
    userInfo.daletouPrice = daletouPrice;
    userInfo.fucai3dPrice = fucai3dPrice;
    userInfo.pailie3Price = pailie3Price;
    userInfo.qilecaiPrice = qilecaiPrice;
    userInfo.userLevel = userLevel;
    userInfo.upExp = upExp;
    userInfo.nowExp = nowExp;
    return userInfo;
  }

  public final int describeContents()
  {
    return 0;
  }

  /**
   * Compares only userId, icon and name, and treats two null strings as equal; every other field
   * is ignored.
   */
  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UserInfo otherInfo = (UserInfo)other;
    if (this.userId != otherInfo.userId)
      return false;
    if (this.icon != null ? !this.icon.equals(otherInfo.icon) : otherInfo.icon != null)
      return false;
    if (this.name != null)
      return this.name.equals(otherInfo.name);
    return otherInfo.name == null;
  }

  /**
   * Combines the same three fields as equals, so equal objects hash alike. For example, userId 7,
   * a null icon and name "a" give 31*7=217, then 31*(217+0)=6727, then 6727+97=6824.
   */
  public final int hashCode()
  {
    int result = 31 * this.userId;
    result = 31 * (result + (this.icon != null ? this.icon.hashCode() : 0));
    return result + (this.name != null ? this.name.hashCode() : 0);
  }

  /**
   * Prints only the identity and flag fields; prices and level values are left out.
   */
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("UserInfo{");
    builder.append("v_tag=").append(this.vTag);
    builder.append(", create_time=").append(this.createTime);
    builder.append(", id=").append(this.userId);
    builder.append(", icon='").append(this.icon).append('\'');
    builder.append(", name='").append(this.name).append('\'');
    builder.append(", isFollowed=").append(this.isFollowed);
    builder.append(", isUpped=").append(this.isUpped);
    builder.append(", isMaster=").append(this.isMaster);
    builder.append('}');
    return builder.toString();
  }

  /**
   * This is the parcel layout, so the reading side must consume these values in exactly this order
   * and with these types, with each boolean as one byte.
   */
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.vTag);
    parcel.writeLong(this.createTime);
    parcel.writeInt(this.userId);
    parcel.writeString(this.icon);
    parcel.writeString(this.name);
    parcel.writeByte((byte)(this.isFollowed ? 1 : 0));
    parcel.writeByte((byte)(this.isUpped ? 1 : 0));
    parcel.writeByte((byte)(this.isMaster ? 1 : 0));
    parcel.writeInt(this.shuangseqiuPrice);
    parcel.writeInt(this.daletouPrice);
    parcel.writeInt(this.fucai3dPrice);
    parcel.writeInt(this.pailie3Price);
    parcel.writeInt(this.qilecaiPrice);
    parcel.writeInt(this.userLevel);
    parcel.writeInt(this.upExp);
    parcel.writeInt(this.nowExp);
  }
}
