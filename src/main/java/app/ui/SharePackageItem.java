/*
 * Share context for a live room that supplies no package and allows only internal sharing. Each
 * getShareActions call hands out a new ShareActionImpl built from its four fields.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class SharePackageItem implements ShareScreenshotContext {
    public final ShareParam shareContext;
    public final HostActivity hostActivity;
    public final DataChannel dataChannel;
    public final Room room;

    public SharePackageItem(ShareParam context, HostActivity activity, DataChannel channel, Room roomRef) {
        this.shareContext = context;
        this.hostActivity = activity;
        this.dataChannel = channel;
        this.room = roomRef;
    }

    @Override
    public final SharePackage getSharePackage() {
        // Returns null; ShareActionImpl builds the package from the ShareParam when a keyword is
        // searched.
        return null;
    }

    @Override
    public final boolean canShareInternal() {
        return true;
    }

    @Override
    public final boolean canShareExternal() {
        return false;
    }

    @Override
    public final ShareSheetActions getShareActions() {
        return new ShareActionImpl(shareContext, hostActivity, dataChannel, room);
    }
}
