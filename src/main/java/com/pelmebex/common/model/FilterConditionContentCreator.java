/*
 * Rebuilds a FilterConditionEntry.FilterConditionContent from a Parcel, reading key, name and then
 * the string list in the order FilterConditionContent.writeToParcel writes them.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FilterConditionContentCreator implements Parcelable.Creator {
         @Override
         public final Object createFromParcel(Parcel parcel) {
             FilterConditionEntry.FilterConditionContent content = new FilterConditionEntry.FilterConditionContent();
             content.key = parcel.readString();
             content.name = parcel.readString();

             // A fresh list is always assigned, so data is never null after reading, even though
             // fromJson can leave it null before writing.
             ArrayList<String> list = new ArrayList<>();
             parcel.readStringList(list);
             content.data = list;
             return content;
         }

         @Override
         public final Object[] newArray(int size) {
             return new FilterConditionEntry.FilterConditionContent[size];
         }
   }
