/*
 * Rebuilds FilterPredictionResult objects from a Parcel by reading two strings into first and then
 * second; the writer must write them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.experimentalprediction.module.FilterPredictionResult;

public final class FilterPredictionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Throws NullPointerException on a null parcel.
        parcel.getClass();
        FilterPredictionResult filterPredictionResult = new FilterPredictionResult();
        filterPredictionResult.first = parcel.readString();
        filterPredictionResult.second = parcel.readString();
        return filterPredictionResult;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FilterPredictionResult[i];
    }
}
