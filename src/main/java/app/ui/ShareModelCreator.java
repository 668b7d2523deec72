/*
 * Parcelable creator that rebuilds a ShareModel from one serialized object read from the parcel;
 * newArray only allocates an empty typed array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class ShareModelCreator implements Parcelable.Creator<ShareModel> {
    @Override
    public final ShareModel createFromParcel(Parcel parcel) {
        return new ShareModel(parcel.readSerializable());
    }

    @Override
    public final ShareModel[] newArray(int i) {
        return new ShareModel[i];
    }
}
