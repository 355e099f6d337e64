package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.experimentalprediction.module.BallData;

/** Rebuilds a BallData in the order BallData.writeToParcel wrote it: text, then number. */
public final class BallDataCreator implements Parcelable.Creator<BallData> {
    @Override
    public BallData createFromParcel(Parcel parcel) {
        String text = parcel.readString();
        Integer number = (Integer) parcel.readValue(Integer.class.getClassLoader());
        return new BallData(number, text);
    }

    @Override
    public BallData[] newArray(int size) {
        return new BallData[size];
    }
}
