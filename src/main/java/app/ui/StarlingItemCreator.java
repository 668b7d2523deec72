/*
 * Android Parcelable creator that rebuilds StarlingItem from a language string followed by an
 * optional string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.StarlingItem;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class StarlingItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        String lang = input.readString();
        HashMap<String, String> content;
        // A 0 int marks a null map. Otherwise a size follows, then that many key and value string
        // pairs.
        if (input.readInt() == 0) {
            content = null;
        } else {
            int size = input.readInt();
            // LinkedHashMap keeps entries in parcel order, and a duplicate key keeps the later
            // value. A negative size makes this constructor throw IllegalArgumentException.
            content = new LinkedHashMap<>(size);
            for (int i = 0; i != size; ++i) {
                content.put(input.readString(), input.readString());
            }
        }
        return new StarlingItem(lang, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StarlingItem[size];
    }
}
