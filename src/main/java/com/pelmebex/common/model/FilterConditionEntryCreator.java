/*
 * Rebuilds a FilterConditionEntry from a Parcel. It reads scalar fields in the exact order
 * FilterConditionEntry.writeToParcel writes them, then the typed condition list.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FilterConditionEntryCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
             FilterConditionEntry entry = new FilterConditionEntry();
             // beforeShrink comes first because writeToParcel writes it first; reading it later
             // would shift every following value.
             entry.beforeShrink = parcel.readInt();
             entry.filterName = parcel.readString();
             entry.filterKey = parcel.readString();
             entry.saveTitle = parcel.readString();
             entry.isExclude = parcel.readInt();
             entry.createTime = parcel.readLong();
             entry.lotteryKey = parcel.readString();
             entry.position = parcel.readInt();

             // readTypedList fills a fresh list using FilterConditionContent.CREATOR, so
             // filterConditions is a new non-null list after reading.
             ArrayList list = new ArrayList<>();
             parcel.readTypedList(list, FilterConditionEntry.FilterConditionContent.CREATOR);
             entry.filterConditions = list;
             return entry;
        }

        @Override
        public final Object[] newArray(int size) {
            return new FilterConditionEntry[size];
        }
   }
