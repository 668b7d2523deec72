/*
 * Parcelable creator that rebuilds a SecretRepliesRecordParam from two optional nested structs,
 * delegating each to that struct's own CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesResponseStickerStruct;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesStickerStruct;

public final class SecretRepliesRecordParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads in fixed order: an int flag, then the sticker struct if the flag is nonzero, then
        // a second flag and the response struct; a 0 flag gives null for that field.
        return new SecretRepliesRecordParam((SecretRepliesStickerStruct) (parcel.readInt() == 0 ? null : SecretRepliesStickerStruct.CREATOR.createFromParcel(parcel)), (SecretRepliesResponseStickerStruct) (parcel.readInt() != 0 ? SecretRepliesResponseStickerStruct.CREATOR.createFromParcel(parcel) : null));
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies the typed array Parcelable needs for lists of this class.
        return new SecretRepliesRecordParam[i];
    }
}
