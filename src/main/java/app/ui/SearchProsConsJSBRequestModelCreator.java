/*
 * Rebuilds a SearchProsConsJSBRequestModel from a Parcel field by field in a fixed order: a
 * string, a string map, a string, an int, a DisplayTranslatedText, three Tag lists, a string list,
 * a string, a nullable Boolean, then three more string maps. The order must match the writer
 * exactly, since any shift misreads every later field. newArray supplies typed arrays for the
 * Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.DisplayTranslatedText;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchProsConsJSBRequestModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.Tag;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SearchProsConsJSBRequestModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        // A map arrives as a count followed by that many key and value strings; LinkedHashMap
        // keeps that order, a repeated key keeps its last value, and a negative count throws
        // because it is also the initial capacity.
        LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
        for (int i = 0; i != readInt; i++) {
            linkedHashMap.put(parcel.readString(), parcel.readString());
        }
        String readString2 = parcel.readString();
        int readInt2 = parcel.readInt();
        // Read inline with its own creator and no null marker, so it always consumes its three
        // strings.
        DisplayTranslatedText createFromParcel = DisplayTranslatedText.CREATOR.createFromParcel(parcel);
        int readInt3 = parcel.readInt();
        // Each of the three tag lists is a count followed by that many Tag records, read in turn
        // by Tag.CREATOR.
        ArrayList arrayList = new ArrayList(readInt3);
        for (int i2 = 0; i2 != readInt3; i2++) {
            arrayList.add(Tag.CREATOR.createFromParcel(parcel));
        }
        int readInt4 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt4);
        for (int i3 = 0; i3 != readInt4; i3++) {
            arrayList2.add(Tag.CREATOR.createFromParcel(parcel));
        }
        int readInt5 = parcel.readInt();
        ArrayList arrayList3 = new ArrayList(readInt5);
        for (int i4 = 0; i4 != readInt5; i4++) {
            arrayList3.add(Tag.CREATOR.createFromParcel(parcel));
        }
        // Gives null when the list was written as null.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        String readString3 = parcel.readString();
        // One int marks presence: 0 means null and nothing more is read; otherwise a second int
        // holds the value, with any nonzero meaning true. e.g. the ints 1, 0 give false.
        Boolean valueOf = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        int readInt6 = parcel.readInt();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(readInt6);
        for (int i5 = 0; i5 != readInt6; i5++) {
            linkedHashMap2.put(parcel.readString(), parcel.readString());
        }
        int readInt7 = parcel.readInt();
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(readInt7);
        for (int i6 = 0; i6 != readInt7; i6++) {
            linkedHashMap3.put(parcel.readString(), parcel.readString());
        }
        int readInt8 = parcel.readInt();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(readInt8);
        for (int i7 = 0; i7 != readInt8; i7++) {
            linkedHashMap4.put(parcel.readString(), parcel.readString());
        }
        // Constructor arguments follow the read order exactly.
        return new SearchProsConsJSBRequestModel(readString, linkedHashMap, readString2, readInt2, createFromParcel, arrayList, arrayList2, arrayList3, createStringArrayList, readString3, valueOf, linkedHashMap2, linkedHashMap3, linkedHashMap4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SearchProsConsJSBRequestModel[i];
    }
}
