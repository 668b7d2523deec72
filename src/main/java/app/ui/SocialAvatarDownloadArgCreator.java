/*
 * Parcelable creator that rebuilds a SocialAvatarDownloadArg by reading three strings and then a
 * long, an order that must match how the arg was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg;

public final class SocialAvatarDownloadArgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SocialAvatarDownloadArg(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SocialAvatarDownloadArg[i];
    }
}
