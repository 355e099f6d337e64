package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id, province, sale and prize in that order. WinWhereDetail's writer must emit the same
 * fields in the same order.
 */
public final class WinWhereDetailCreator implements Parcelable.Creator {
       @Override
       public final Object createFromParcel(Parcel parcel) {
          WinWhere.WinWhereDetail winWhereDetail = new WinWhere.WinWhereDetail(0);
          winWhereDetail.id = parcel.readInt();
          winWhereDetail.province = parcel.readString();
          winWhereDetail.sale = parcel.readLong();
          winWhereDetail.prize = parcel.readLong();
          return winWhereDetail;
       }

       @Override
       public final Object[] newArray(int size) {
          return new WinWhere.WinWhereDetail[size];
       }
   }
