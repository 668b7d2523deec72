/*
 * Rebuilds SearchPovCardLandingPageForRouteNavArg from a Parcel by reading keyword, docId and
 * cardType, then a counted map of extra parameters.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.share.SearchPovCardLandingPageForRouteNavArg;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchPovLandingNavArgCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String keyword = parcel.readString();
        String docId = parcel.readString();
        String cardType = parcel.readString();
        // The three strings come before the count here, so this order must match how the object
        // was written.
        int entries = parcel.readInt();
        Map<String, Object> extraParam = new LinkedHashMap<>(entries);
        for (int i = 0; i != entries; i++) {
            // Values are read with the nav arg's class loader so custom types stored in the map
            // can be rebuilt; a count of zero gives an empty map.
            extraParam.put(
                    parcel.readString(),
                    parcel.readValue(SearchPovCardLandingPageForRouteNavArg.class.getClassLoader())
            );
        }
        return new SearchPovCardLandingPageForRouteNavArg(keyword, docId, cardType, extraParam);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SearchPovCardLandingPageForRouteNavArg[i];
    }
}
