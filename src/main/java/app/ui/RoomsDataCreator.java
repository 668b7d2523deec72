/*
 * Rebuilds EnterRoomConfig.RoomsData from a Parcel by reading each constructor value in one fixed
 * sequence, first into locals and then directly inside the constructor call. Several encodings
 * recur: booleans as ints, and nullable boxed values and nested parcelables behind a presence int.
 * String maps are stored as a count followed by key and value strings. Every read must match the
 * written type and position, since one mismatch shifts all later values onto the wrong fields.
 * newArray supplies the typed array.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RoomsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LinkedHashMap temp;
        Boolean bool;
        Boolean bool2;
        Rect rect;
        AdLiveEnterRoomConfig adConfig;
        // Nullable map: a presence of 0 gives null. Otherwise a count and that many key/value
        // string pairs follow, so 1, 2, a, x, b, y yields {a=x, b=y} in that order. A repeated key
        // keeps its first position but takes the later value.
        if (parcel.readInt() == 0) {
            temp = null;
        } else {
            int count = parcel.readInt();
            temp = new LinkedHashMap(count);
            // A negative count makes the LinkedHashMap constructor throw before any pair is read.
            for (int index = 0; !(index == count); index++) {
                temp.put(parcel.readString(), parcel.readString());
            }
        }
        String readString = parcel.readString();
        // This map has no presence int, so it is never null; a count of 0 gives an empty map.
        int count2 = parcel.readInt();
        LinkedHashMap temp2 = new LinkedHashMap(count2);
        for (int index2 = 0; !(index2 == count2); index2++) {
            temp2.put(parcel.readString(), parcel.readString());
        }
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        boolean flag = parcel.readInt() != 0;
        boolean flag2 = parcel.readInt() != 0;
        String readString4 = parcel.readString();
        boolean flag3 = parcel.readInt() != 0;
        boolean flag4 = parcel.readInt() != 0;
        String readString5 = parcel.readString();
        // Nullable Integer: one presence int, then the value only when the presence is non-zero. A
        // null therefore consumes one int and a set value consumes two.
        Integer integer = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        boolean flag5 = parcel.readInt() != 0;
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        if (parcel.readInt() == 0) {
            adConfig = null;
        } else {
            // The nested config is read inline by its own creator, with no class name stored in
            // the stream.
            adConfig = (AdLiveEnterRoomConfig) AdLiveEnterRoomConfig.CREATOR.createFromParcel(parcel);
        }
        boolean flag6 = parcel.readInt() != 0;
        String readString11 = parcel.readString();
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        // Read with the RoomsData class loader so the parcel can resolve the stored parcelable
        // class by name.
        DeepLinkData deepLinkData = (DeepLinkData) parcel.readParcelable(EnterRoomConfig.RoomsData.class.getClassLoader());
        int readInt = parcel.readInt();
        String readString14 = parcel.readString();
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        String readString15 = parcel.readString();
        long readLong = parcel.readLong();
        if (parcel.readInt() == 0) {
            bool = null;
        } else {
            // Example: presence 1 and value 0 give Boolean.FALSE; presence 0 gives null and reads
            // no second int.
            bool = Boolean.valueOf(parcel.readInt() != 0);
        }
        // String lists carry their own length and have no separate presence int.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        ArrayList<String> createStringArrayList2 = parcel.createStringArrayList();
        String readString16 = parcel.readString();
        String string8 = parcel.readString();
        boolean flag8 = parcel.readInt() != 0;
        boolean flag10 = parcel.readInt() != 0;
        String string10 = parcel.readString();
        String string11 = parcel.readString();
        String string12 = parcel.readString();
        String string13 = parcel.readString();
        String string14 = parcel.readString();
        String string15 = parcel.readString();
        String string16 = parcel.readString();
        String string17 = parcel.readString();
        String string18 = parcel.readString();
        String string19 = parcel.readString();
        // These three nullable Integers and the three maps after them use the same presence-int
        // encoding as above.
        Integer integer2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String string20 = parcel.readString();
        Integer integer22 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        LinkedHashMap temp3;
        if (parcel.readInt() == 0) {
            temp3 = null;
        } else {
            int count3 = parcel.readInt();
            temp3 = new LinkedHashMap(count3);
            for (int index3 = 0; !(index3 == count3); index3++) {
                temp3.put(parcel.readString(), parcel.readString());
            }
        }
        LinkedHashMap temp4;
        if (parcel.readInt() == 0) {
            temp4 = null;
        } else {
            int count4 = parcel.readInt();
            temp4 = new LinkedHashMap(count4);
            for (int index4 = 0; !(index4 == count4); index4++) {
                temp4.put(parcel.readString(), parcel.readString());
            }
        }
        LinkedHashMap temp5;
        if (parcel.readInt() == 0) {
            temp5 = null;
        } else {
            int count5 = parcel.readInt();
            temp5 = new LinkedHashMap(count5);
            for (int index5 = 0; !(index5 == count5); index5++) {
                temp5.put(parcel.readString(), parcel.readString());
            }
        }
        Integer integer6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String string23 = parcel.readString();
        String string24 = parcel.readString();
        int readInt4 = parcel.readInt();
        String string25 = parcel.readString();
        rect = (Rect) parcel.readParcelable(EnterRoomConfig.RoomsData.class.getClassLoader());
        // createLongArray reads the length stored ahead of the array elements.
        long[] longArray = parcel.createLongArray();
        String string26 = parcel.readString();
        boolean flag11 = parcel.readInt() != 0;
        boolean flag12 = parcel.readInt() != 0;
        String string27 = parcel.readString();
        boolean flag13 = parcel.readInt() != 0;
        boolean flag14 = parcel.readInt() != 0;
        String string28 = parcel.readString();
        String string29 = parcel.readString();
        boolean flag15 = parcel.readInt() != 0;
        boolean flag16 = parcel.readInt() != 0;
        // bool2 is the last value kept in a local. Every later value is read inside the
        // constructor call, where the second argument is passed as null and is never read from the
        // parcel.
        if (parcel.readInt() == 0) {
            bool2 = null;
        } else {
            bool2 = Boolean.valueOf(parcel.readInt() != 0);
        }
        // The remaining fields are read in argument order (left to right).
        return new EnterRoomConfig.RoomsData(
            temp, null, readString, temp2, readString2, readString3, flag, flag2,
            readString4, flag3, flag4, readString5, integer, readString6, readString7, flag5,
            readString8, readString9, readString10, adConfig, flag6, readString11, readString12,
            readString13, deepLinkData, readInt, readString14, readInt2, readInt3, readString15,
            readLong, bool, createStringArrayList, createStringArrayList2, readString16, string8,
            flag8, flag10, string10, string11, string12, string13, string14, string15, string16,
            string17, string18, string19, integer2, string20, integer22, temp3, temp4, temp5,
            integer6, string23, string24, readInt4, string25, rect, longArray, string26, flag11,
            flag12, string27, flag13, flag14, string28, string29, flag15, flag16,
            bool2,
            parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
            parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
            (EnterRoomConfig.ConfigRoomExtraInfo) (parcel.readInt() == 0 ? null
                : EnterRoomConfig.ConfigRoomExtraInfo.CREATOR.createFromParcel(parcel)),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(),
            parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt(),
            parcel.readString(), parcel.readString(), parcel.readLong(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0,
            parcel.readString(), parcel.readString(), parcel.readLong(),
            (EnterRoomConfig.TimeStamp) (parcel.readInt() == 0 ? null
                : EnterRoomConfig.TimeStamp.CREATOR.createFromParcel(parcel)),
            parcel.readInt() != 0, parcel.readString(), parcel.readLong(),
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readLong(),
            parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readString(),
            (EnterRoomConfig.GuestUser) (parcel.readInt() == 0 ? null
                : EnterRoomConfig.GuestUser.CREATOR.createFromParcel(parcel)),
            parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt(),
            parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
            parcel.readInt(), parcel.readLong(), parcel.readInt() != 0,
            parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
            parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
            parcel.readLong(), parcel.readInt(),
            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
            parcel.readInt() != 0, parcel.readInt() != 0
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested length whose slots are all null.
        return new EnterRoomConfig.RoomsData[size];
    }
}
