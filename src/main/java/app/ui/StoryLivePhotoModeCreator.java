/*
 * Parcelable creator that restores a StoryLivePhotoMode from its constant name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode;

public final class StoryLivePhotoModeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // valueOf throws when the string is null or does not name a constant.
        return StoryLivePhotoMode.valueOf(in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new StoryLivePhotoMode[size];
    }
}
