package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.SingleDateSelector;
import com.pelmebex.common.model.SendAwardBean;
import com.pelmebex.common.model.WinWhere;
import com.pelmebex.common.model.WinWhereDetail2;
import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.common.model.WithDrawErrorinfo;
import com.pelmebex.core.domain.UserIdno;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;
import com.pelmebex.core.domain.UserVIP;
import com.pelmebex.rank.User;

import java.util.ArrayList;

// The kind selects which model type this creator reads and allocates
public final class ParcelableCreator2
  implements Parcelable.Creator
{
  public final byte kind;
  
  public ParcelableCreator2(byte paramByte)
  {
    this.kind = paramByte;
  }
  
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
	  // Each case must read fields in exactly the order that type's writer wrote them. One
	  // mismatch shifts every later read.
	  switch (kind)
	  {
	  case 0: 
	  {
		 SendAwardBean localObject2 = new SendAwardBean(0);
		    // The empty list is only a default, and the parceled list replaces it.
		    localObject2.items = new ArrayList();
		    localObject2.title = paramParcel.readString();
		    localObject2.content = paramParcel.readString();
		    localObject2.time = paramParcel.readString();
		    localObject2.items = paramParcel.createStringArrayList();
		    return localObject2;
	  }
		    
	  case 1:
	  {
	    return SingleDateSelector.CREATOR.createFromParcel(paramParcel);
	  }

	  case 2:
	  {
		// In this case User is the com.pelmebex.rank type. Case 3 builds the core domain User
		// instead.
		User localObject = new User();
	    localObject.id = paramParcel.readString();
	    localObject.name = paramParcel.readString();
	    localObject.icon = paramParcel.readString();
	    localObject.rank = paramParcel.readInt();
	    return localObject;
	  }
		
	  case 3:
	    
	    // Reading is left to that type's own Parcel constructor.
	    return new com.pelmebex.core.domain.User(paramParcel);

	  case 4:
	  {
	    UserIdno localObject3;
	    
		localObject3 = new UserIdno(0);
	    localObject3.status = paramParcel.readInt();
	    localObject3.realName = paramParcel.readString();
	    localObject3.idNumber = paramParcel.readString();
	    localObject3.phone = paramParcel.readString();
	    localObject3.remark = paramParcel.readString();
	    return localObject3;
	  }

	  case 5:
	  {
		UserInfo localObject4 = new UserInfo(0);
        localObject4.vTag = paramParcel.readInt();
        // createTime is a long between ints. Reading it any other way would throw off every field
        // after it.
        localObject4.createTime = paramParcel.readLong();
        localObject4.userId = paramParcel.readInt();
        localObject4.icon = paramParcel.readString();
        localObject4.name = paramParcel.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        localObject4.isFollowed = (paramParcel.readByte() != 0);
        localObject4.isUpped = (paramParcel.readByte() != 0);
        localObject4.isMaster = (paramParcel.readByte() != 0);
        localObject4.shuangseqiuPrice = paramParcel.readInt();
        localObject4.daletouPrice = paramParcel.readInt();
        localObject4.fucai3dPrice = paramParcel.readInt();
        localObject4.pailie3Price = paramParcel.readInt();
        localObject4.qilecaiPrice = paramParcel.readInt();
        localObject4.userLevel = paramParcel.readInt();
        localObject4.upExp = paramParcel.readInt();
        localObject4.nowExp = paramParcel.readInt();
        return localObject4;
	  }
        
	  case 6:
	  {
		UserProfile localObject;
	    localObject = new UserProfile(0);
	    localObject.fansCount = paramParcel.readInt();
	    localObject.userId = paramParcel.readInt();
	    localObject.description = paramParcel.readString();
	    localObject.followCount = paramParcel.readInt();
	    localObject.label = paramParcel.readString();
	    localObject.phone = paramParcel.readString();
	    localObject.ups = paramParcel.readInt();
	    return localObject;
	  }
	    
	  case 7:
	  {
	    UserVIP localObject = new UserVIP(0);
	    localObject.level = paramParcel.readInt();
	    localObject.type = paramParcel.readInt();
	    localObject.startTime = paramParcel.readInt();
	    localObject.endTime = paramParcel.readInt();
	    localObject.days = paramParcel.readInt();
	    localObject.status = paramParcel.readInt();
	    return localObject;
	  }

	  case 8:
	  {
		WinWhere localObject2;
	    localObject2 = new WinWhere(0);
	    // The defaults are overwritten at once by the parceled name and details.
	    localObject2.name = "";
	    localObject2.details = new ArrayList();
	    localObject2.name = paramParcel.readString();
	    // Details must have been written as a typed list, and the nested type's CREATOR rebuilds
	    // each element.
	    localObject2.details = paramParcel.createTypedArrayList(WinWhere.WinWhereDetail.CREATOR);
	    return localObject2;
	  }

	  case 9:
	  {
	    WinWhereDetail2 localObject1;
	    
	    localObject1 = new WinWhereDetail2(0);
	    localObject1.province = paramParcel.readString();
	    localObject1.address = paramParcel.readString();
	    localObject1.money = paramParcel.readString();
	    localObject1.count = paramParcel.readString();
	    return localObject1;
	  }
	    
	  case 10:
	  {
	    WinWhereFucai3d localObject5;
	    
	    localObject5 = new WinWhereFucai3d(0);
	    localObject5.id = paramParcel.readInt();
	    localObject5.province = paramParcel.readString();
	    // The three counts travel as longs and must be read with readLong.
	    localObject5.sale = paramParcel.readLong();
	    localObject5.dan = paramParcel.readLong();
	    localObject5.zu = paramParcel.readLong();
	    localObject5.zuType = paramParcel.readString();
	    return localObject5;
	  }
	
	  // Any kind that is negative or above 10 reads a WithDrawErrorinfo.
	  default:
	  {
		  WithDrawErrorinfo localObject6;
	    	    
	  	  localObject6 = new WithDrawErrorinfo();
		    localObject6.code = paramParcel.readInt();
		    localObject6.message = paramParcel.readString();
		    localObject6.title = paramParcel.readString();
		    localObject6.detail = paramParcel.readString();
		    return localObject6;	  
	  }
	  }
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    // The array type must follow the same kind mapping as createFromParcel, or the arrays and the
    // objects in them would disagree.
    switch (kind)
	  {
	  case 0: 
	    return new SendAwardBean[paramInt];
	  case 1:
	    return new SingleDateSelector[paramInt];
	  case 2:
	    return new User[paramInt];
	  case 3:
	    return new com.pelmebex.core.domain.User[paramInt];
	  case 4:
	    return new UserIdno[paramInt];
	  case 5:
	    return new UserInfo[paramInt];
	  case 6:
	    return new UserProfile[paramInt];
	  case 7:
	    return new UserVIP[paramInt];
	  case 8:
	    return new WinWhere[paramInt];
	  case 9:
	    return new WinWhereDetail2[paramInt];
	  case 10:
	    return new WinWhereFucai3d[paramInt];
	  default:
	    return new WithDrawErrorinfo[paramInt];
	  }
  }
}
