/*
 * Parcelable creator that rebuilds a StorySocialEventStickerModel by reading its fields in a fixed
 * order and passing nested models to their own creators. The read order must match how the parcel
 * was written, or every later field is taken from the wrong position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryAnniversaryStickerModel;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerMobParam;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryStreakModel;

public final class StorySocialEventStickerModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // The boolean is stored as an int, and any nonzero value reads as true.
        final boolean auroraVisible = in.readInt() != 0;
        final int eventType = in.readInt();
        final StoryCommonStickerModel common = StoryCommonStickerModel.CREATOR.createFromParcel(in);
        // An int flag comes first. A value of 0 means null, and nothing more is read for that
        // model; any other value means the nested model follows.
        final StoryStreakModel streakModel = in.readInt() == 0 ? null : StoryStreakModel.CREATOR.createFromParcel(in);
        final StoryAnniversaryStickerModel anniversaryModel = in.readInt() == 0 ? null : StoryAnniversaryStickerModel.CREATOR.createFromParcel(in);
        // The common model and the mob param have no presence flag and are always read.
        final StorySocialEventStickerMobParam mobParam = StorySocialEventStickerMobParam.CREATOR.createFromParcel(in);
        return new StorySocialEventStickerModel(auroraVisible, eventType, common, streakModel, anniversaryModel, mobParam);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StorySocialEventStickerModel[size];
    }
}
