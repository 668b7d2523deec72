/*
 * Rebuilds StarShopSeeMoreWindow objects from a Parcel by reading two strings and passing them to
 * its constructor in the order read, and makes typed arrays on request.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StarShopSeeMoreWindow;

/**
 * Parcelable.Creator for StarShopSeeMoreWindow, read from two strings.
 *
 * @see Parcelable
 * @see Parcel
 */
public final class StarShopSeeMoreWindowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StarShopSeeMoreWindow result;
        // Java evaluates arguments left to right, so the first string read becomes the first
        // constructor argument; the writer must put the strings in this same order.
        StarShopSeeMoreWindow window = new StarShopSeeMoreWindow(parcel.readString(), parcel.readString());
        result = window;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        StarShopSeeMoreWindow[] result;
        // The array holds size nulls; no windows are created.
        StarShopSeeMoreWindow[] array = new StarShopSeeMoreWindow[size];
        result = array;
        return result;
    }
}
