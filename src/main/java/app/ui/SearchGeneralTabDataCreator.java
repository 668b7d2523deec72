/*
 * Parcel creator for SearchGeneralTabData. It consumes one int from the parcel, ignores its value,
 * and returns a new instance built with no arguments.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.model.SearchGeneralTabData;

public final class SearchGeneralTabDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new SearchGeneralTabData();
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new SearchGeneralTabData[i];
    }
}
