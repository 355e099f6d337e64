package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id, name, startTime and endTime in that order. WinWhereDetail's writer must emit the same
 * fields in the same order.
 */
public final class WinWhereDetailCreator implements Parcelable.Creator {
       @Override
       public final Object createFromParcel(Parcel parcel) {
          WinWhere.WinWhereDetail winWhereDetail = new WinWhere.WinWhereDetail(0);
          winWhereDetail.id = parcel.readInt();
          winWhereDetail.name = parcel.readString();
          winWhereDetail.startTime = parcel.readLong();
          winWhereDetail.endTime = parcel.readLong();
          return winWhereDetail;
       }

       @Override
       public final Object[] newArray(int size) {
          return new WinWhere.WinWhereDetail[size];
       }
   }
