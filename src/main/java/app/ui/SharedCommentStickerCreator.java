/*
 * Rebuilds a SharedCommentStickerModel from a Parcel: the base sticker model, then a
 * CommentVideoModel read with Java serialization. The cast throws ClassCastException if the
 * serialized object is of another type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel;

public final class SharedCommentStickerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SharedCommentStickerModel(BaseStickerModel.CREATOR.createFromParcel(parcel), (CommentVideoModel) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SharedCommentStickerModel[i];
    }
}
