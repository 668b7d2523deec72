/*
 * Rebuilds a StitchModel from a Parcel. It reads a flagged StitchUser, then a string, then an
 * AIGCInfo via readParcelable with StitchModel's class loader, then a flagged StitchParams.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stitch.StitchModel;
import com.ss.android.ugc.aweme.creative.model.stitch.StitchUser;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams;

public final class StitchModelCreator implements Parcelable.Creator<StitchModel> {
    public StitchModel createFromParcel(Parcel parcel) {
        StitchUser stitchUser;
        if (parcel.readInt() == 0) {
            stitchUser = null;
        } else {
            stitchUser = StitchUser.CREATOR.createFromParcel(parcel);
        }
        // Java evaluates constructor arguments left to right, so these inline reads run in parcel
        // order. A flag of 0 before StitchParams gives null without reading it.
        return new StitchModel(stitchUser, parcel.readString(), (AIGCInfo) parcel.readParcelable(StitchModel.class.getClassLoader()), parcel.readInt() == 0 ? null : StitchParams.CREATOR.createFromParcel(parcel));
    }

    public StitchModel[] newArray(int i) {
        return new StitchModel[i];
    }
}
