/*
 * Rebuilds a CurrentForecastBean.CurPredictBean from a Parcel, reading the fields in exactly the
 * order CurPredictBean.writeToParcel writes them. It also supplies typed arrays for Parcelable
 * array handling.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.experimentalprediction.module.PredictData;

public final class CurPredictBeanCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         CurrentForecastBean.CurPredictBean bean = new CurrentForecastBean.CurPredictBean(0);
         bean.data = parcel.readString();
         bean.issue = parcel.readString();
         bean.lotteryKey = parcel.readString();
         bean.hit = parcel.readString();
         bean.hitSize = parcel.readInt();
         bean.id = parcel.readInt();
         bean.userId = parcel.readInt();
         bean.result = parcel.readInt();
         bean.predictId = parcel.readInt();
         bean.predictName = parcel.readString();
         bean.title = parcel.readString();
         bean.isNew = parcel.readInt();
         bean.isBall = parcel.readInt();
         // preData is read as a list of PredictData, so the elements written by writeToParcel must
         // be PredictData; a list written as null comes back null.
         bean.preData = parcel.createTypedArrayList(PredictData.CREATOR);
         return bean;
      }

      @Override
      public final Object[] newArray(int size) {
         return new CurrentForecastBean.CurPredictBean[size];
      }
   }
