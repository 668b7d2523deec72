/*
 * Rebuilds an RssArticle from four strings read in order from a Parcel, passing the constant 1008
 * as the last constructor argument.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.models.RssArticle;

public final class RssArticleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RssArticle(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), 1008);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RssArticle[i];
    }
}
