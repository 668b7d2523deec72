/*
 * Parcelable creator that rebuilds a StoryAnniversaryStickerModel from the single string it reads,
 * and makes typed arrays of that model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryAnniversaryStickerModel;

public final class StoryAnniversaryStickerModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new StoryAnniversaryStickerModel(in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new StoryAnniversaryStickerModel[size];
    }
}
