/*
 * Mutable set of shooting parameters: callers fill the public fields, and build passes them with
 * some fixed values into a new PropReuseConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;

public final class ShootParamsBuilder {

    public boolean isFromFollowup;
    public int sourceType;

    public String awemeId;
    public String musicId;
    public Music music;
    public String musicName;
    public String enterFrom;
    public String shootWay;
    public String challengeId;
    public String groupId;
    public Integer duration;
    /**
     * The template, prop, song and sound-source ids default to empty strings rather than null, and
     * withSound defaults to true, so build passes those values unless callers overwrite them.
     */
    public String propId = "";
    public String shootPosition;
    public String creationId;
    public String templateId = "";
    public String songId = "";
    public String soundSource = "";
    public String groupIdFrom;
    public String recommendType;
    public String recommendReason;
    public ReuseStickerDAInterceptor stickerInfo;
    public EffectInfo11 effectInfo;
    public ShootExtraData extraData;
    public boolean withSound = true;

    /**
     * Every field is passed exactly once, but not in declaration order; for example, templateId
     * precedes propId. Two false flags, five nulls, one empty string and a fixed integer fill the
     * remaining slots, so match positions against the constructor when editing.
     */
    public final PropReuseConfig build() {
        return new PropReuseConfig(
            awemeId,
            musicId,
            music,
            false,
            musicName,
            enterFrom,
            shootWay,
            null,
            templateId,
            propId,
            songId,
            soundSource,
            withSound,
            "",
            duration,
            stickerInfo,
            effectInfo,
            shootPosition,
            isFromFollowup,
            null,
            creationId,
            groupIdFrom,
            recommendType,
            recommendReason,
            challengeId,
            groupId,
            false,
            null,
            null,
            null,
            extraData,
            sourceType,
            940048384
        );
    }
}
