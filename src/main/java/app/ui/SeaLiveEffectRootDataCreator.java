/*
 * Rebuilds SeaLiveEffectRootData from a Parcel by reading five strings in order and then an
 * optional string-to-string map. Those values go to the constructor in the same order they were
 * read. newArray allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SeaLiveEffectRootDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        HashMap map;
        String readString = in.readString();
        String readString2 = in.readString();
        String readString3 = in.readString();
        String readString4 = in.readString();
        String readString5 = in.readString();
        // A zero marker int means the map was absent, which gives null rather than an empty map.
        if (in.readInt() == 0) {
            map = null;
        } else {
            // The next int is the entry count, and each entry is read as a key followed by its
            // value. A count of 3 reads six strings. LinkedHashMap keeps the insertion order, and
            // a repeated key keeps the later value.
            int readInt = in.readInt();
            LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
            while (readInt != 0) {
                linkedHashMap.put(in.readString(), in.readString());
                readInt--;
            }
            map = linkedHashMap;
        }
        return new SeaLiveEffectRootData(readString, readString2, readString3, readString4, readString5, map);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SeaLiveEffectRootData[i];
    }
}
