/*
 * Parcelable creator for SlidingPaneLayout.SavedState; both createFromParcel variants use the
 * one-argument constructor, so the two produce the same result.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel p, ClassLoader c) {
        // The class loader c is not forwarded, so the state is read the same way as in the
        // one-argument variant.
        return new SlidingPaneLayout.SavedState(p);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new SlidingPaneLayout.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates a typed array of the requested size with every slot null.
        return new SlidingPaneLayout.SavedState[size];
    }
}
