/*
 * Reads a SuggestPromptsWithImageResponse back from a Parcel in a fixed order: an optional
 * prompt-item list, an optional Integer and a String. Each optional value is introduced by an int
 * flag, and 0 yields null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsResponse;
import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsWithImageResponse;

import java.util.ArrayList;

public final class SuggestPromptsWithImageResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        // A zero flag leaves the list null rather than empty. Otherwise the next int is the count
        // of items to read.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(SuggestPromptsResponse.PromptItem.CREATOR.createFromParcel(parcel));
            }
        }
        // The Integer's presence flag and value come before the string, following Java's
        // left-to-right argument evaluation.
        return new SuggestPromptsWithImageResponse(arrayList, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SuggestPromptsWithImageResponse[i];
    }
}
