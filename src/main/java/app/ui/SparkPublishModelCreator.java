/*
 * Rebuilds a SparkPublishModel from a Parcel from two ints, each turned into a boolean that is
 * true when nonzero, in read order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel;

public final class SparkPublishModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SparkPublishModel(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SparkPublishModel[i];
    }
}
