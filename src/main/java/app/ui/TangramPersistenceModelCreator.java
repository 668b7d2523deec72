/*
 * Rebuilds a TangramPersistenceModel from a Parcel by reading fields in a fixed order: mention,
 * challenge, a string list, a string, track, two optional string maps and a boolean. The order
 * must match what the model writes, since a Parcel has no field names and any mismatch shifts
 * every later read. Each map is preceded by a presence flag: 0 means null, and otherwise a count
 * follows with that many key and value string pairs.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.ugc.aweme.creation.base.ChallengeModel;
import com.ss.ugc.aweme.creation.base.MentionModel;
import com.ss.ugc.aweme.creation.base.TrackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TangramPersistenceModelCreator implements Parcelable.Creator {
    @Override
    public final TangramPersistenceModel createFromParcel(Parcel parcel) {
        MentionModel mentionModel = (MentionModel) parcel.readParcelable(TangramPersistenceModel.class.getClassLoader());
        ChallengeModel challengeModel = (ChallengeModel) parcel.readParcelable(TangramPersistenceModel.class.getClassLoader());
        ArrayList<String> arrayList = parcel.createStringArrayList();
        String str = parcel.readString();
        TrackModel trackModel = (TrackModel) parcel.readParcelable(TangramPersistenceModel.class.getClassLoader());
        HashMap<String, String> secondMap = null;
        HashMap<String, String> firstMap;
        // For example, flag 1, count 2, then k1, v1, k2, v2 gives a two-entry LinkedHashMap in
        // written order. Flag 0 reads nothing more and leaves the map null.
        if (parcel.readInt() == 0) {
            firstMap = null;
        } else {
            int size = parcel.readInt();
            firstMap = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                firstMap.put(parcel.readString(), parcel.readString());
            }
        }
        // secondMap starts as null, so a zero flag needs no else branch here.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            secondMap = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                secondMap.put(parcel.readString(), parcel.readString());
            }
        }
        // The boolean travels as an int, and any nonzero value reads as true.
        boolean bl = parcel.readInt() != 0;
        return new TangramPersistenceModel(mentionModel, challengeModel, arrayList, str, trackModel, firstMap, secondMap, bl);
    }

    @Override
    public final TangramPersistenceModel[] newArray(int n) {
        return new TangramPersistenceModel[n];
    }
}
