/*
 * Rebuilds a PredictData from a Parcel by reading a string and then a typed list of BallData, so
 * the writer must write them in that same order. newArray returns an array of n null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.experimentalprediction.module.BallData;
import com.pelmebex.experimentalprediction.module.PredictData;

public final class PredictDataCreator
implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new PredictData(parcel.readString(), parcel.createTypedArrayList(BallData.CREATOR));
    }

    public Object[] newArray(int n) {
        return new PredictData[n];
    }
}
