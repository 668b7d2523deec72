/*
 * Carries every value one share action needs, copied from a ShareParams builder in the
 * constructor. Most fields are final. A few strings and flags stay mutable so later steps can
 * adjust them, such as fillEmptyStrings, which ShareHandler calls just before passing the object
 * to the share service. The two user lists belong to this object, while the room, maps, bundle and
 * channel list are shared with the builder by reference.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShareParam {
    /**
     * The constructor does not set these, so sharing starts false and trackingId starts null until
     * a caller assigns them.
     */
    public boolean sharing;
    public String trackingId;
    /**
     * Final lists created here and filled by copying in the constructor, so later changes to the
     * builder's lists do not reach this object.
     */
    public final List<User> batchUsers = new ArrayList<>();
    public final List<User> pendingUsers = new ArrayList<>();
    /**
     * isSharePending keeps this default, while the constructor overwrites isLiveSession and
     * useTopFragment with the builder's values.
     */
    public boolean isSharePending = false;
    public boolean isLiveSession = false;
    public boolean useTopFragment = false;
    public final String requestId;
    /**
     * These four strings are not final because fillEmptyStrings may replace a null with an empty
     * string after construction.
     */
    public String anchorUserId;
    public String shareText;
    public String shareChannelTag;
    public String shareSource;
    public final long ownerId;
    public final long anchorId;
    public final long roomId;
    public final ImageModel avatar;
    public final ImageModel cover;
    public final ImageModel thumbnail;
    public final ImageModel background;
    public final String roomTitle;
    public final boolean isPrivate;
    public final String shareTitle;
    public final boolean showAvatar;
    public final boolean showOwnerBadge;
    public final long timestamp;
    public final String shareDesc;
    public final String shareDescAlt;
    public final Room room;
    /**
     * Assigned by reference, so this is the same map instance the builder held, for example
     * ShareHandler's event params.
     */
    public final Map<String, String> extraParams;
    public final String shareUrl;
    public final String shortUrl;
    public final List<ShareChannelBase> channels;
    public final String qrUrl;
    public final String shareLink;
    public final String shareIcon;
    public final String shareMessage;
    public final String shareEntry;
    public final boolean isEnterRoom;
    public final boolean enableCache;
    public final boolean allowCopy;
    public final long expireTime;
    public final boolean isCopyEnabled;
    public String cacheKey;
    public String sourceTag;
    public boolean panelShown;
    public float offsetX;
    public float offsetY;
    public final boolean isFromLive;
    /**
     * Read by AdRoomShareChannel at share start.
     */
    public final AdLiveEnterRoomConfig enterRoomConfig;
    public final boolean isEnabled;
    public final String channelName;
    public final Bundle extras;
    /**
     * FlagShareChannel posts reportMessage as an event, and a non-null shareCallback replaces the
     * default share start in both FlagShareChannel and ClickableShareChannel.
     */
    public final String reportMessage;
    public final String pageName;
    public final String manageTitle;
    public final ShareCallback shareCallback;
    public final SurveyCompleteListener shareAccessManager;
    public final String sharingToken;
    public final String shareLiveIntent;
    public final boolean allowDislike;
    public final IntCallback dislikeCallback;
    public final ShareStrategy shareStrategy;
    public final boolean showShareIcon;
    public final boolean isSecondary;
    public final boolean descEnabled;
    public final int shareType;
    public final String shareDescFallback;
    public final boolean isAnonymous;
    public final boolean isHidden;
    public final ShareState shareState;
    public final int descOverrideMode;
    public final User owner;
    public final ShareFromInfo shareFromInfo;
    public final String shareFrom;

    /**
     * Copies the builder field by field, and calls isEmpty on the builder's batchUsers and
     * pendingUsers, so both lists must be non-null.
     */
    public ShareParam(ShareParams builder) {
        // A new random UUID is drawn on each construction, so two ShareParams built from the same
        // builder get different request ids.
        this.requestId = UUID.randomUUID().toString();
        this.anchorUserId = builder.anchorUserId;
        this.shareText = builder.shareText;
        this.shareChannelTag = builder.shareChannelTag;
        this.shareSource = builder.shareSource;
        this.ownerId = builder.ownerId;
        this.anchorId = builder.anchorId;
        this.roomId = builder.roomId;
        this.avatar = builder.avatar;
        this.cover = builder.cover;
        this.thumbnail = builder.thumbnail;
        this.background = builder.background;
        this.roomTitle = builder.roomTitle;
        this.isPrivate = builder.isPrivate;
        this.shareTitle = builder.shareTitle;
        this.showAvatar = builder.showAvatar;
        this.showOwnerBadge = builder.showOwnerBadge;
        this.timestamp = builder.timestamp;
        this.shareDesc = builder.shareDesc;
        this.shareDescAlt = builder.shareDescAlt;
        this.room = builder.room;
        this.extraParams = builder.extraParams;
        this.shareUrl = builder.shareUrl;
        this.shortUrl = builder.shortUrl;
        this.channels = builder.channels;
        this.qrUrl = builder.qrUrl;
        this.shareLink = builder.shareLink;
        this.shareIcon = builder.shareIcon;
        this.shareMessage = builder.shareMessage;
        this.shareEntry = builder.shareEntry;
        this.isEnterRoom = builder.isEnterRoom;
        this.enableCache = builder.enableCache;
        this.allowCopy = builder.allowCopy;
        this.expireTime = builder.expireTime;
        this.isCopyEnabled = builder.isCopyEnabled;
        this.isLiveSession = builder.isLiveSession;
        this.cacheKey = builder.cacheKey;
        this.sourceTag = builder.sourceTag;
        // These three are reset here rather than read from the builder, so each new ShareParam
        // starts with the panel not shown and both offsets at zero.
        this.panelShown = false;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.isFromLive = builder.isFromLive;
        this.enterRoomConfig = builder.enterRoomConfig;
        this.isEnabled = builder.isEnabled;
        this.channelName = builder.channelName;
        this.extras = builder.extras;
        // The isEmpty checks only skip an empty addAll; either way this list ends up holding the
        // builder's users in order, duplicates included.
        if (!builder.batchUsers.isEmpty()) {
            this.batchUsers.addAll(builder.batchUsers);
        }
        if (!builder.pendingUsers.isEmpty()) {
            this.pendingUsers.addAll(builder.pendingUsers);
        }
        this.reportMessage = builder.reportMessage;
        this.pageName = builder.pageName;
        this.manageTitle = builder.manageTitle;
        this.shareCallback = builder.shareCallback;
        this.shareAccessManager = builder.shareAccessManager;
        this.sharingToken = builder.sharingToken;
        this.shareLiveIntent = builder.shareLiveIntent;
        this.allowDislike = builder.allowDislike;
        this.dislikeCallback = builder.dislikeCallback;
        this.shareStrategy = builder.shareStrategy;
        this.showShareIcon = builder.showShareIcon;
        this.isSecondary = builder.isSecondary;
        this.descEnabled = builder.descEnabled;
        this.shareType = builder.shareType;
        this.shareDescFallback = builder.shareDescFallback;
        this.isAnonymous = builder.isAnonymous;
        this.isHidden = builder.isHidden;
        this.shareState = builder.shareState;
        this.descOverrideMode = builder.descOverrideMode;
        this.useTopFragment = builder.useTopFragment;
        this.owner = builder.owner;
        this.shareFromInfo = builder.shareFromInfo;
        this.shareFrom = builder.shareFrom;
    }

    /**
     * Replaces null with an empty string only in the four non-final text fields and leaves
     * non-null values alone, so a second call changes nothing. Final strings such as shareTitle
     * can still be null.
     */
    public final void fillEmptyStrings() {
        if (this.shareText == null) {
            this.shareText = "";
        }

        if (this.anchorUserId == null) {
            this.anchorUserId = "";
        }
        if (this.shareChannelTag == null) {
            this.shareChannelTag = "";
        }
        if (this.shareSource == null) {
            this.shareSource = "";
        }
    }

    /**
     * Starts a new builder from a room only and carries over none of this instance's values.
     */
    public static ShareParams toBuilder(Room room) {
        return new ShareParams(room);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        StringBuilder shareParamBuilder = builder.append("shareParam - shareLiveIntent : ").append(this.shareLiveIntent);
        StringBuilder descOverrideBuilder = shareParamBuilder.append(" - descOverrideMode: ").append(this.descOverrideMode);
        StringBuilder info = descOverrideBuilder.append(" - useTopFragment: ").append(this.useTopFragment);
        return StringBuilderPool.release(info);
    }
}
