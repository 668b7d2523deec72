/*
 * Restores a TabAreaUIConfig from a parcel: an optional list of MediaType8 values followed by one
 * more MediaType8, each stored as its constant name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig.TabAreaUIConfig;

import java.util.ArrayList;

public final class TabAreaUIConfigCreator implements Parcelable.Creator<TabAreaUIConfig> {
    @Override
    public final TabAreaUIConfig createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // A leading 0 marks a null list; otherwise a count follows, so ints 1 and 2 then two names
        // give a two-element list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(MediaType8.valueOf(parcel.readString()));
            }
        }
        // The final string is read after the list, so the writer must put it last.
        return new TabAreaUIConfig(arrayList, MediaType8.valueOf(parcel.readString()));
    }

    @Override
    public final TabAreaUIConfig[] newArray(int i) {
        return new TabAreaUIConfig[i];
    }
}
