/*
 * Parcelable creator that rebuilds SocialAvatarCreationRequest field by field. Most nullable
 * values come after an int marker where 0 means null. The reads must follow the exact order and
 * markers of the writing side, or every later field shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarCreationRequest;

import java.util.ArrayList;

public final class SocialAvatarCreationRequestCreator implements Parcelable.Creator<SocialAvatarCreationRequest> {
    @Override // android.os.Parcelable.Creator
    public final SocialAvatarCreationRequest createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // List marker 0 gives a null list; otherwise a count follows, then that many serializable
        // elements, e.g. 1, 2, a, b gives [a, b].
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add(parcel.readSerializable());
            }
            arrayList = arrayList2;
        }
        int readInt2 = parcel.readInt();
        // The same 0-means-null marker guards the two Integers and the Long.
        Integer valueOf = readInt2 == 0 ? null : Integer.valueOf(parcel.readInt());
        // The string has no marker; readString can itself return null.
        String readString = parcel.readString();
        int readInt3 = parcel.readInt();
        Integer valueOf2 = readInt3 == 0 ? null : Integer.valueOf(parcel.readInt());
        int readInt4 = parcel.readInt();
        Long valueOf3 = readInt4 == 0 ? null : Long.valueOf(parcel.readLong());
        int readInt5 = parcel.readInt();
        // The Boolean is a marker followed by an int, where nonzero means true.
        return new SocialAvatarCreationRequest(arrayList, valueOf, readString, valueOf2, valueOf3, readInt5 == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override // android.os.Parcelable.Creator
    public final SocialAvatarCreationRequest[] newArray(int i) {
        return new SocialAvatarCreationRequest[i];
    }
}
