/*
 * Parcelable creator for GameMixScrollView.SavedState; the two-argument variant passes its class
 * loader on, and the one-argument variant passes null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel p, ClassLoader c) {
        return new GameMixScrollView.SavedState(p, c);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new GameMixScrollView.SavedState(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed SavedState array of the requested size with every slot null.
        return new GameMixScrollView.SavedState[size];
    }
}
