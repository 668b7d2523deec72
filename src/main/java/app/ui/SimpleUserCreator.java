/*
 * Parcelable creator that rebuilds a SimpleUser from two strings read in order, so the writing
 * side must write them in that same order. newArray returns a typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.SimpleUser;

public final class SimpleUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SimpleUser(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SimpleUser[i];
    }
}
