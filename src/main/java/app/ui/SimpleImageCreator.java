/*
 * Parcelable creator that rebuilds SimpleImage objects from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.cutsame.SimpleImage;

public final class SimpleImageCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        // Reads one int so the parcel position advances past it. The value is not kept, and a new
        // SimpleImage is returned.
        parcel.readInt();
        return new SimpleImage();
    }

    @Override 
    public final Object[] newArray(int i) {
        return new SimpleImage[i];
    }
}
