/*
 * A load task that creates a share follow-guide dialog widget for an audience fragment. It does so
 * only when the room was opened from a share deep link with a sharer user id and the host setting
 * allows it. load always returns null and only has side effects.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.widget.followguide.ShareUserFollowGuideDialogWidget;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

public final class ShareFollowGuideTask extends AbstractLoadTask<Object> {
    public final AudienceInteractionHost owner;

    @Override
    public final Object load() {
        // Casts the owner to AbsAudienceInteractionFragment, and from then on reads and writes
        // that fragment's fields directly.
        AbsAudienceInteractionFragment owner = (AbsAudienceInteractionFragment) this.owner;
        if (owner.followGuideWidget == null) {
            // Any one of three conditions stops setup: the room was not opened from a share deep
            // link, the sharer id is null or empty, or the setting is off.
            if (!owner.enterRoomConfig.mRoomsData.fromShareDeepLink || TextUtils.isEmpty(owner.enterRoomConfig.mLogData.shareFromUserId) || !ServiceLocator.getService(IHostSetting.class).isShareFollowGuideEnabled()) {
                return null;
            }
            // Puts the sharer id, parsed to a long, on the data channel before the widget is
            // loaded.
            owner.dataChannel.put(ShareFromUserIdChannel.class, CastLongProtector.parseLong(owner.enterRoomConfig.mLogData.shareFromUserId));
            // Once a non-null widget is stored here, later calls skip the whole setup.
            owner.followGuideWidget = owner.widgetLoader.load(ShareUserFollowGuideDialogWidget.class);
        }
        return null;
    }

    public ShareFollowGuideTask(AudienceInteractionHost owner) {
        this.owner = owner;
    }
}
