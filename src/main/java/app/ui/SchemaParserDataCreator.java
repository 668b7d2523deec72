/*
 * Rebuilds a SchemaParserData from a Parcel by reading its 21 constructor arguments strictly in
 * order: a Uri, strings, flags, an optional debug record, three string maps, optional query
 * params, the stage name and three nullable Booleans. Nested debug and query params are read
 * through their own CREATORs from the same stream, so any change to the writer's order must be
 * mirrored here.
 */
package app.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisDebug;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SchemaParserDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Uri uri = (Uri) parcel.readParcelable(SchemaParserData.class.getClassLoader());
        String firstText = parcel.readString();
        // Booleans travel as ints, where any nonzero value means true.
        boolean firstFlag = parcel.readInt() != 0;
        TiktokMinisDebug debugInfo;
        // A zero marker means no debug record follows; otherwise TiktokMinisDebug.CREATOR consumes
        // its fields from this same position.
        if (parcel.readInt() == 0) {
            debugInfo = null;
        } else {
            debugInfo = (TiktokMinisDebug) TiktokMinisDebug.CREATOR.createFromParcel(parcel);
        }
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        String fourthText = parcel.readString();
        HashMap<String, String> firstMap = null;
        // Both optional maps use a presence flag, a size, then alternating key and value strings;
        // a zero flag leaves the map null rather than empty.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            firstMap = new LinkedHashMap<>(size);
            int i = 0;
            while (i != size) {
                firstMap.put(parcel.readString(), parcel.readString());
                i++;
            }
        }
        HashMap<String, String> secondMap = null;
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            secondMap = new LinkedHashMap<>(size);
            int i = 0;
            while (i != size) {
                secondMap.put(parcel.readString(), parcel.readString());
                i++;
            }
        }
        TiktokMinisQueryParams queryParams;
        if (parcel.readInt() == 0) {
            queryParams = null;
        } else {
            queryParams = (TiktokMinisQueryParams) TiktokMinisQueryParams.CREATOR.createFromParcel(parcel);
        }
        // The stage is stored by name; MinisStage.valueOf throws if the string is null or names no
        // constant.
        MinisStage stage = MinisStage.valueOf(parcel.readString());
        String fifthText = parcel.readString();
        String sixthText = parcel.readString();
        String seventhText = parcel.readString();
        boolean secondFlag = parcel.readInt() != 0;
        String eighthText = parcel.readString();
        String ninthText = parcel.readString();
        // Unlike the first two maps, this one has no presence flag and is never null; a size of 0
        // gives an empty map.
        int thirdSize = parcel.readInt();
        HashMap<String, String> thirdMap = new LinkedHashMap<>(thirdSize);
        int i = 0;
        while (i != thirdSize) {
            thirdMap.put(parcel.readString(), parcel.readString());
            i++;
        }
        Boolean firstOption;
        // Each nullable Boolean takes a presence int and, only if that is nonzero, a value int, so
        // null costs one int and true or false two.
        if (parcel.readInt() == 0) {
            firstOption = null;
        } else {
            firstOption = Boolean.valueOf((parcel.readInt() != 0));
        }
        Boolean secondOption;
        if (parcel.readInt() == 0) {
            secondOption = null;
        } else {
            secondOption = Boolean.valueOf((parcel.readInt() != 0));
        }
        Boolean thirdOption;
        if (parcel.readInt() == 0) {
            thirdOption = null;
        } else {
            thirdOption = Boolean.valueOf((parcel.readInt() != 0));
        }
        return new SchemaParserData(uri, firstText, firstFlag, debugInfo, secondText, thirdText, fourthText, firstMap,
                                    secondMap, queryParams, stage, fifthText, sixthText, seventhText, secondFlag,
                                    eighthText, ninthText, thirdMap, firstOption, secondOption, thirdOption);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SchemaParserData[size];
    }
}
