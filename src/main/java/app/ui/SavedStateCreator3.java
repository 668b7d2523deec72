/*
 * Parcelable creator for GameHeaderView.SavedState; the two-argument variant passes its class
 * loader on, and the one-argument variant passes null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel p, ClassLoader c) {
        return new GameHeaderView.SavedState(p, c);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new GameHeaderView.SavedState(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed SavedState array of the requested size with every slot null.
        return new GameHeaderView.SavedState[size];
    }
}
