/*
 * Rebuilds a StickerNewEngineModel from a Parcel by reading each field in one fixed sequence, then
 * passing the 49 values to the constructor in the same sequence. A list is a count followed by
 * that many elements, a boolean is an int tested against zero, and a nullable value carries a
 * leading presence int. A Parcel has no field names, so one read out of place shifts every later
 * value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.music.MemeSoundMusicParam;
import com.ss.android.ugc.aweme.creative.model.stickers.AddYoursStickerExtras;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;

import java.util.ArrayList;

public final class StickerNewEngineModelCreator implements Parcelable.Creator {
    /**
     * Returns a StickerNewEngineModel array of the requested length with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new StickerNewEngineModel[i];
    }

    /**
     * Each read advances the parcel's position, so the statements run strictly from top to bottom,
     * with no branching other than the presence checks.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A list is a count followed by its elements: a count of 0 gives an empty list, and a
        // negative count makes the ArrayList constructor throw IllegalArgumentException before any
        // element is read. Each element is read with StickerNewEngineModel's class loader, and
        // most lists below repeat this pattern.
        int readInt = parcel.readInt();
        ArrayList list = new ArrayList<>(readInt);
        for (int i = 0; i != readInt; i++) {
            list.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // Unlike with readParcelable, these elements are read directly by
        // AddYoursStickerExtras.CREATOR, so no class name comes before each one.
        int readInt1 = parcel.readInt();
        ArrayList list1 = new ArrayList<>(readInt1);
        for (int i = 0; i != readInt1; i++) {
            list1.add(AddYoursStickerExtras.CREATOR.createFromParcel(parcel));
        }
        // A presence int comes first, then the value: 0 gives null and uses up only that int,
        // while 1 followed by 42 gives 42L.
        Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        int readInt2 = parcel.readInt();
        ArrayList list2 = new ArrayList<>(readInt2);
        for (int i = 0; i != readInt2; i++) {
            list2.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // Any nonzero int reads as true.
        boolean flag = parcel.readInt() != 0;
        // The same presence scheme, used here for a nullable Integer.
        Integer intValue = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // A null string written to the parcel reads back as null.
        String text = parcel.readString();
        // Five lists in a row, list3 to list7, each with its own count.
        int readInt3 = parcel.readInt();
        ArrayList list3 = new ArrayList<>(readInt3);
        for (int i = 0; i != readInt3; i++) {
            list3.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt4 = parcel.readInt();
        ArrayList list4 = new ArrayList<>(readInt4);
        for (int i = 0; i != readInt4; i++) {
            list4.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt5 = parcel.readInt();
        ArrayList list5 = new ArrayList<>(readInt5);
        for (int i = 0; i != readInt5; i++) {
            list5.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt6 = parcel.readInt();
        ArrayList list6 = new ArrayList<>(readInt6);
        for (int i = 0; i != readInt6; i++) {
            list6.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt7 = parcel.readInt();
        ArrayList list7 = new ArrayList<>(readInt7);
        for (int i = 0; i != readInt7; i++) {
            list7.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // The second string, read after list7 and before flag1 and flag2.
        String text1 = parcel.readString();
        boolean flag1 = parcel.readInt() != 0;
        boolean flag2 = parcel.readInt() != 0;
        int readInt8 = parcel.readInt();
        ArrayList list8 = new ArrayList<>(readInt8);
        for (int i = 0; i != readInt8; i++) {
            list8.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // A nullable Boolean takes up to two ints: [0] gives null, [1, 0] gives false and [1, 5]
        // gives true.
        Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // Six lists follow in a row, list9 to list14, each with its own count.
        int readInt9 = parcel.readInt();
        ArrayList list9 = new ArrayList<>(readInt9);
        for (int i = 0; i != readInt9; i++) {
            list9.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt10 = parcel.readInt();
        ArrayList list10 = new ArrayList<>(readInt10);
        for (int i = 0; i != readInt10; i++) {
            list10.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt11 = parcel.readInt();
        ArrayList list11 = new ArrayList<>(readInt11);
        for (int i = 0; i != readInt11; i++) {
            list11.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt12 = parcel.readInt();
        ArrayList list12 = new ArrayList<>(readInt12);
        for (int i = 0; i != readInt12; i++) {
            list12.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt13 = parcel.readInt();
        ArrayList list13 = new ArrayList<>(readInt13);
        for (int i = 0; i != readInt13; i++) {
            list13.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt14 = parcel.readInt();
        ArrayList list14 = new ArrayList<>(readInt14);
        for (int i = 0; i != readInt14; i++) {
            list14.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // createStringArrayList reads its own length prefix, and a negative length, which is the
        // parcel's null marker, gives a null list rather than an empty one.
        ArrayList<String> list15 = parcel.createStringArrayList();
        // list16 goes back to the Parcelable pattern after the string list.
        int readInt15 = parcel.readInt();
        ArrayList list16 = new ArrayList<>(readInt15);
        for (int i = 0; i != readInt15; i++) {
            list16.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // A plain int with no presence marker, passed to the constructor between list16 and flag3.
        int readInt16 = parcel.readInt();
        boolean flag3 = parcel.readInt() != 0;
        // Nullable photo music: a presence int of 0 gives null, otherwise
        // MemeSoundMusicParam.CREATOR reads the value's fields in place.
        MemeSoundMusicParam photoMusic = (MemeSoundMusicParam) (parcel.readInt() == 0 ? null
                : MemeSoundMusicParam.CREATOR.createFromParcel(parcel));
        // Five more lists, list17 to list21.
        int readInt17 = parcel.readInt();
        ArrayList list17 = new ArrayList<>(readInt17);
        for (int i = 0; i != readInt17; i++) {
            list17.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt18 = parcel.readInt();
        ArrayList list18 = new ArrayList<>(readInt18);
        for (int i = 0; i != readInt18; i++) {
            list18.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt19 = parcel.readInt();
        ArrayList list19 = new ArrayList<>(readInt19);
        for (int i = 0; i != readInt19; i++) {
            list19.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt20 = parcel.readInt();
        ArrayList list20 = new ArrayList<>(readInt20);
        for (int i = 0; i != readInt20; i++) {
            list20.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt21 = parcel.readInt();
        ArrayList list21 = new ArrayList<>(readInt21);
        for (int i = 0; i != readInt21; i++) {
            list21.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // Two nullable Booleans back to back, each with its own presence int, so null followed by
        // true reads [0, 1, 1].
        Boolean optionalFlag1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Boolean optionalFlag2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // Five lists, list22 to list26, each again with its own count.
        int readInt22 = parcel.readInt();
        ArrayList list22 = new ArrayList<>(readInt22);
        for (int i = 0; i != readInt22; i++) {
            list22.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt23 = parcel.readInt();
        ArrayList list23 = new ArrayList<>(readInt23);
        for (int i = 0; i != readInt23; i++) {
            list23.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt24 = parcel.readInt();
        ArrayList list24 = new ArrayList<>(readInt24);
        for (int i = 0; i != readInt24; i++) {
            list24.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt25 = parcel.readInt();
        ArrayList list25 = new ArrayList<>(readInt25);
        for (int i = 0; i != readInt25; i++) {
            list25.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt26 = parcel.readInt();
        ArrayList list26 = new ArrayList<>(readInt26);
        for (int i = 0; i != readInt26; i++) {
            list26.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // flag4 sits between list26 and list27, and moving it would shift every later read.
        boolean flag4 = parcel.readInt() != 0;
        // Three lists, list27 to list29.
        int readInt27 = parcel.readInt();
        ArrayList list27 = new ArrayList<>(readInt27);
        for (int i = 0; i != readInt27; i++) {
            list27.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt28 = parcel.readInt();
        ArrayList list28 = new ArrayList<>(readInt28);
        for (int i = 0; i != readInt28; i++) {
            list28.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt29 = parcel.readInt();
        ArrayList list29 = new ArrayList<>(readInt29);
        for (int i = 0; i != readInt29; i++) {
            list29.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // flag5 in the same way separates list29 from list30.
        boolean flag5 = parcel.readInt() != 0;
        // The last two lists, list30 and list31, come before the trailing flags.
        int readInt30 = parcel.readInt();
        ArrayList list30 = new ArrayList<>(readInt30);
        for (int i = 0; i != readInt30; i++) {
            list30.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        int readInt31 = parcel.readInt();
        ArrayList list31 = new ArrayList<>(readInt31);
        for (int i = 0; i != readInt31; i++) {
            list31.add(parcel.readParcelable(StickerNewEngineModel.class.getClassLoader()));
        }
        // The last two values are nullable Booleans, so the parcel ends after two to four more
        // ints.
        Boolean optionalFlag3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Boolean optionalFlag4 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // The arguments follow the read order exactly, and StickerNewEngineModel's constructor
        // defines what each position means.
        return new StickerNewEngineModel(list, list1, longValue, list2, flag, intValue, text, list3, list4, list5,
                list6, list7, text1, flag1, flag2, list8, optionalFlag, list9, list10, list11, list12, list13, list14,
                list15, list16, readInt16, flag3, photoMusic, list17, list18, list19, list20, list21, optionalFlag1,
                optionalFlag2, list22, list23, list24, list25, list26, flag4, list27, list28, list29, flag5, list30,
                list31, optionalFlag3, optionalFlag4);
    }
}
