/*
 * Rebuilds a StoryEditModel from one int read from a Parcel, with any nonzero value meaning true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.story.StoryEditModel;

public final class StoryEditModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StoryEditModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only zero gives false.
        return new StoryEditModel(parcel.readInt() != 0);
    }
}
