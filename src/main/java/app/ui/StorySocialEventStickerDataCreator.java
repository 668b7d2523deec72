/*
 * Rebuilds StorySocialEventStickerData from a Parcel. It reads, in fixed order, a length-prefixed
 * list of serializable items, a serializable map data and a parcelable metadata; that order must
 * match how the data was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.story.stickercreate.SocialStickerMetaData;
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData;
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerMapData;

import java.util.ArrayList;

public final class StorySocialEventStickerDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        // A negative count makes the ArrayList constructor throw before the loop; zero yields an
        // empty list.
        for (int i = 0; i != readInt; i++) {
            arrayList.add(parcel.readSerializable());
        }
        return new StorySocialEventStickerData(arrayList, (SocialStickerMapData) parcel.readSerializable(), (SocialStickerMetaData) parcel.readParcelable(StorySocialEventStickerData.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new StorySocialEventStickerData[i];
    }
}
