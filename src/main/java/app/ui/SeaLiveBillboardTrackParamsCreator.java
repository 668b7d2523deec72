/*
 * Rebuilds SeaLiveBillboardTrackParams from a Parcel by reading a string and then an int used as a
 * boolean, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveBillboardTrackParams;

public final class SeaLiveBillboardTrackParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The string must come before the flag in the parcel, and a nonzero flag means true.
        return new SeaLiveBillboardTrackParams(in.readString(), in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SeaLiveBillboardTrackParams[i];
    }
}
