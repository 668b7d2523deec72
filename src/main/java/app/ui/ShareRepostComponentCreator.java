/*
 * Rebuilds a ShareRepostComponent from a Parcel; its fields must be read in the order they were
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.RepostCardStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ShareRepostComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;

public final class ShareRepostComponentCreator implements Parcelable.Creator<ShareRepostComponent> {

    @Override // android.os.Parcelable.Creator
    public final ShareRepostComponent[] newArray(int i) {
        return new ShareRepostComponent[i];
    }

    @Override // android.os.Parcelable.Creator
    public final ShareRepostComponent createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads run in this order: two
        // flag-prefixed nullable Longs (flag 0 skips the long), two user components, text, image,
        // then repost status. The last five have no presence flag.
        return new ShareRepostComponent(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), BaseUserComponent.CREATOR.createFromParcel(parcel), BaseUserComponent.CREATOR.createFromParcel(parcel), TextComponent.CREATOR.createFromParcel(parcel), ImageComponent.CREATOR.createFromParcel(parcel), RepostCardStatusComponent.CREATOR.createFromParcel(parcel));
    }
}
