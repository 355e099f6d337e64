/*
 * A single Parcelable.Creator shared by many model classes and chosen by the kind byte given at
 * construction. createFromParcel reads the fields for that kind in a fixed order, and newArray
 * allocates an array of the matching type. Kind 1 delegates to SingleDateSelector's own creator,
 * and kind 3 to a User constructor that takes the Parcel. Every byte outside 0 to 10 falls to
 * WithDrawErrorinfo. Each read sequence must match the writer's order field for field and type for
 * type, because a Parcel carries no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.SingleDateSelector;
import com.pelmebex.common.model.SendAwardBean;
import com.pelmebex.common.model.WinWhere;
import com.pelmebex.common.model.FirstPrizeWinner;
import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.common.model.WithDrawErrorinfo;
import com.pelmebex.core.domain.UserIdno;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;
import com.pelmebex.core.domain.UserVIP;
import com.pelmebex.rank.User;

import java.util.ArrayList;

// The kind selects which model type this creator reads and allocates
public final class ModelParcelableCreator
  implements Parcelable.Creator
{
  /**
   * Values 0 to 10 select a type; every other byte value selects WithDrawErrorinfo in both
   * methods.
   */
  public final byte kind;
  
  public ModelParcelableCreator(byte kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final Object createFromParcel(Parcel in)
  {
	  switch (kind)
	  {
	  case 0: 
	  {
		 SendAwardBean award = new SendAwardBean(0);
		    // This empty list is replaced by the list that createStringArrayList reads, and that
		    // list is null if a null list was written.
		    award.items = new ArrayList();
		    award.title = in.readString();
		    award.content = in.readString();
		    award.time = in.readString();
		    award.items = in.createStringArrayList();
		    return award;
	  }
		    
	  case 1:
	  {
	    return SingleDateSelector.CREATOR.createFromParcel(in);
	  }

	  case 2:
	  {
		// In this case User is the com.pelmebex.rank type. Case 3 builds the core domain User
		// instead.
		User user = new User();
	    user.id = in.readString();
	    user.name = in.readString();
	    user.icon = in.readString();
	    user.rank = in.readInt();
	    return user;
	  }
		
	  case 3:
	    
	    // Reading is left to that class's Parcel constructor, so the field order for this kind is
	    // kept there.
	    return new com.pelmebex.core.domain.User(in);

	  case 4:
	  {
	    UserIdno idno;
	    
		idno = new UserIdno(0);
	    idno.status = in.readInt();
	    idno.realName = in.readString();
	    idno.idNumber = in.readString();
	    idno.phone = in.readString();
	    idno.remark = in.readString();
	    return idno;
	  }

	  case 5:
	  {
		UserInfo userInfo = new UserInfo(0);
        // The reads mix int, long, string and byte, and each type consumes a different amount of
        // the parcel, so a single type mismatch shifts every later field.
        userInfo.vTag = in.readInt();
        userInfo.createTime = in.readLong();
        userInfo.userId = in.readInt();
        userInfo.icon = in.readString();
        userInfo.name = in.readString();
        // Booleans travel as bytes: any nonzero byte reads as true, and zero reads as false.
        userInfo.isFollowed = (in.readByte() != 0);
        userInfo.isUpped = (in.readByte() != 0);
        userInfo.isMaster = (in.readByte() != 0);
        userInfo.shuangseqiuPrice = in.readInt();
        userInfo.daletouPrice = in.readInt();
        userInfo.fucai3dPrice = in.readInt();
        userInfo.pailie3Price = in.readInt();
        userInfo.qilecaiPrice = in.readInt();
        userInfo.userLevel = in.readInt();
        userInfo.upExp = in.readInt();
        userInfo.nowExp = in.readInt();
        return userInfo;
	  }
        
	  case 6:
	  {
		UserProfile profile;
	    profile = new UserProfile(0);
	    profile.fansCount = in.readInt();
	    profile.userId = in.readInt();
	    profile.description = in.readString();
	    profile.followCount = in.readInt();
	    profile.label = in.readString();
	    profile.phone = in.readString();
	    profile.ups = in.readInt();
	    return profile;
	  }
	    
	  case 7:
	  {
	    UserVIP vip = new UserVIP(0);
	    vip.level = in.readInt();
	    vip.type = in.readInt();
	    // startTime and endTime are read as ints, so they must have been written as ints too.
	    vip.startTime = in.readInt();
	    vip.endTime = in.readInt();
	    vip.days = in.readInt();
	    vip.status = in.readInt();
	    return vip;
	  }

	  case 8:
	  {
		WinWhere winWhere;
	    winWhere = new WinWhere(0);
	    // The defaults are overwritten at once by the parceled name and details.
	    winWhere.name = "";
	    winWhere.details = new ArrayList();
	    winWhere.name = in.readString();
	    // Details are read with WinWhereDetail's creator, and the result is null when a null list
	    // was written.
	    winWhere.details = in.createTypedArrayList(WinWhere.WinWhereDetail.CREATOR);
	    return winWhere;
	  }

	  case 9:
	  {
	    FirstPrizeWinner detail;
	    
	    detail = new FirstPrizeWinner(0);
	    detail.province = in.readString();
	    detail.address = in.readString();
	    detail.money = in.readString();
	    detail.count = in.readString();
	    return detail;
	  }
	    
	  case 10:
	  {
	    WinWhereFucai3d fucai3dWhere;
	    
	    fucai3dWhere = new WinWhereFucai3d(0);
	    fucai3dWhere.id = in.readInt();
	    fucai3dWhere.province = in.readString();
	    // sale, dan and zu are read as longs and must have been written with writeLong.
	    fucai3dWhere.sale = in.readLong();
	    fucai3dWhere.dan = in.readLong();
	    fucai3dWhere.zu = in.readLong();
	    fucai3dWhere.zuType = in.readString();
	    return fucai3dWhere;
	  }
	
	  default:
	  {
		  WithDrawErrorinfo errorInfo;
	    	    
	  	  // Unlike the other kinds built here, this type is made with its no-argument constructor.
	  	  errorInfo = new WithDrawErrorinfo();
		    errorInfo.code = in.readInt();
		    errorInfo.message = in.readString();
		    errorInfo.title = in.readString();
		    errorInfo.detail = in.readString();
		    return errorInfo;	  
	  }
	  }
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    // This mirrors the createFromParcel switch so each kind gets an array of its own type; case 2
    // is the rank User and case 3 is the core domain User.
    switch (kind)
	  {
	  case 0: 
	    return new SendAwardBean[size];
	  case 1:
	    return new SingleDateSelector[size];
	  case 2:
	    return new User[size];
	  case 3:
	    return new com.pelmebex.core.domain.User[size];
	  case 4:
	    return new UserIdno[size];
	  case 5:
	    return new UserInfo[size];
	  case 6:
	    return new UserProfile[size];
	  case 7:
	    return new UserVIP[size];
	  case 8:
	    return new WinWhere[size];
	  case 9:
	    return new FirstPrizeWinner[size];
	  case 10:
	    return new WinWhereFucai3d[size];
	  default:
	    return new WithDrawErrorinfo[size];
	  }
  }
}
