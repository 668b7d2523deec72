/*
 * Parcel creator for SearchShopTabData. It consumes one int, ignores its value, and returns a new
 * instance built with no arguments.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.search.vision.tag.model.SearchShopTabData;

public final class SearchShopTabDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new SearchShopTabData();
    }

    @Override
    public final Object[] newArray(int i) {
        return new SearchShopTabData[i];
    }
}
