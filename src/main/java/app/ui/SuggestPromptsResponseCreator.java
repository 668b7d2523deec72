/*
 * Rebuilds a SuggestPromptsResponse from a Parcel. The read order is an optional default prompt,
 * an optional list of prompt items, an optional Integer and a String. Each optional part is
 * preceded by an int flag, where 0 means absent.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsResponse;

import java.util.ArrayList;

public final class SuggestPromptsResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Flag 0 gives a null default prompt. Any other value makes DefaultPrompt's creator read
        // the prompt's own fields.
        SuggestPromptsResponse.DefaultPrompt createFromParcel = (SuggestPromptsResponse.DefaultPrompt) (parcel.readInt() == 0 ? null : SuggestPromptsResponse.DefaultPrompt.CREATOR.createFromParcel(parcel));
        ArrayList arrayList = null;
        if (parcel.readInt() != 0) {
            // After a non-zero flag comes the item count. For example, the ints 1, 2 are followed
            // by two parcelled items.
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(SuggestPromptsResponse.PromptItem.CREATOR.createFromParcel(parcel));
            }
        }
        // Arguments are read left to right, so the Integer's flag and value are consumed before
        // the trailing string. This order must match the order in which the fields were written.
        return new SuggestPromptsResponse(createFromParcel, arrayList, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SuggestPromptsResponse[i];
    }
}
