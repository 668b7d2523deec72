/*
 * Rebuilds a SoundEffectInfoModel from a Parcel by reading a counted list of SoundEffect entries
 * and then two int-encoded flags.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.SoundEffect;
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel;

import java.util.ArrayList;

public final class SoundEffectInfoModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new SoundEffectInfoModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // The count read first becomes the list's capacity, and a negative count makes this
        // constructor throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        // The loop reads exactly the counted number of entries through SoundEffect's CREATOR; with
        // a count of 2, two entries are consumed before the flags.
        while (i != readInt) {
            arrayList.add(SoundEffect.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new SoundEffectInfoModel(arrayList, parcel.readInt() != 0, parcel.readInt() != 0);
    }
}
