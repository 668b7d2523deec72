/*
 * Rebuilds SocialAvatarGenerateData from a Parcel. It reads a start-method name, a float, two
 * strings, a RectF, three ints, a string and a final int, in that order. This matches the item
 * layout with a leading enum name and a trailing int added, and any reordering misaligns every
 * later read.
 */
package app.ui;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData;

public final class SocialAvatarGenerateDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The written name must be one that StartMethod.valueOf recognises; otherwise the read
        // fails before any other field is read.
        StartMethod startMethod = StartMethod.valueOf(source.readString());
        float f = source.readFloat();
        String firstString = source.readString();
        String secondString = source.readString();
        RectF rectF = (RectF) source.readParcelable(SocialAvatarGenerateData.class.getClassLoader());
        int firstInt = source.readInt();
        int secondInt = source.readInt();
        int thirdInt = source.readInt();
        String thirdString = source.readString();
        // This trailing int has no counterpart in the photo-detect item layout.
        int fourthInt = source.readInt();
        return new SocialAvatarGenerateData(startMethod, f, firstString, secondString, rectF, firstInt, secondInt, thirdInt, thirdString, fourthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SocialAvatarGenerateData[size];
    }
}
