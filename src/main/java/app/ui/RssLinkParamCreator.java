/*
 * Rebuilds an RssLinkParam from two strings read in order from a Parcel, and makes typed arrays of
 * it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.rss.link.models.RssLinkParam;

public final class RssLinkParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RssLinkParam(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new RssLinkParam[i];
    }
}
