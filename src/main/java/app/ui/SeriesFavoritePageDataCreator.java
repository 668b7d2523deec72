/*
 * Parcelable creator for SeriesFavoritePageData: it reads one int from the parcel, discards it and
 * returns a fresh instance. newArray makes a typed array of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl;

public final class SeriesFavoritePageDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new SeriesFavoriteServiceImpl.SeriesFavoritePageData();
    }

    @Override
    public final Object[] newArray(int i) {
        return new SeriesFavoriteServiceImpl.SeriesFavoritePageData[i];
    }
}
