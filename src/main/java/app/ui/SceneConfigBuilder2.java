/*
 * Mutable builder for LinkMicRustLayoutBizSeiConfig2 that holds 17 fields and creates the message
 * once its required values are present. The four collections start empty and are never checked.
 * build requires 12 of the 13 scalar fields and leaves only sceneName optional.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SceneConfigBuilder2 extends Message.Builder<LinkMicRustLayoutBizSeiConfig2, SceneConfigBuilder2> {
  public LiveRoomPermission roomPermission;
  public LinkMicStreamVendorVersion vendorVersion;
  public Long dslLayoutSceneOverride;
  public Long battleId;
  public List<String> linkMicIds;
  public Map<String, String> contentIdToValue;
  public String businessExtraInfo;
  public String zoomedLinkmicId;
  public String sceneName;
  public Long subScene;
  public String mixBackgroundColor;
  public String background;
  public Boolean isForcePushAudioSteam;
  public LinkMicRoomPermissionV2 roomPermissionV2;
  public List<LinkMicPosIdentity> zoomedPositions;
  public List<String> localChangeLinkMicIds;
  public Boolean needOldCornerRadius;

  /**
   * The three lists and the map exist before any caller adds to them; contentIdToValue is a
   * LinkedHashMap, so iteration follows insertion order.
   */
  public SceneConfigBuilder2() {
    linkMicIds = ListUtils15.emptyMutableList();
    contentIdToValue = new LinkedHashMap<>();
    zoomedPositions = ListUtils15.emptyMutableList();
    localChangeLinkMicIds = ListUtils15.emptyMutableList();
  }

  /**
   * Copies the scalars to locals and throws through missingRequiredFields when any of the 12
   * required ones is null. Leaving only needOldCornerRadius unset, for example, still fails the
   * whole build.
   */
  @Override public LinkMicRustLayoutBizSeiConfig2 build() {
    LiveRoomPermission roomPermission = this.roomPermission;
    LinkMicStreamVendorVersion vendorVersion = this.vendorVersion;
    Long dslLayoutSceneOverride = this.dslLayoutSceneOverride;
    Long battleId = this.battleId;
    String businessExtraInfo = this.businessExtraInfo;
    String zoomedLinkmicId = this.zoomedLinkmicId;
    Long subScene = this.subScene;
    String mixBackgroundColor = this.mixBackgroundColor;
    String background = this.background;
    Boolean isForcePushAudioSteam = this.isForcePushAudioSteam;
    LinkMicRoomPermissionV2 roomPermissionV2 = this.roomPermissionV2;
    Boolean needOldCornerRadius = this.needOldCornerRadius;
    if (roomPermission == null || vendorVersion == null || dslLayoutSceneOverride == null || battleId == null || businessExtraInfo == null || zoomedLinkmicId == null || subScene == null || mixBackgroundColor == null || background == null || isForcePushAudioSteam == null || roomPermissionV2 == null || needOldCornerRadius == null) {
      ListUtils15.missingRequiredFields(roomPermission, "room_permission", vendorVersion, "vendor_version", dslLayoutSceneOverride, "dsl_layout_scene_override", battleId, "battle_id", businessExtraInfo, "business_extra_info", zoomedLinkmicId, "zoomed_linkmic_id", subScene, "sub_scene", mixBackgroundColor, "mix_background_color", background, "background", isForcePushAudioSteam, "is_force_push_audio_steam", roomPermissionV2, "room_permission_v2", needOldCornerRadius, "need_old_corner_radius");
      // missingRequiredFields always throws; this is never reached
      throw null;
    }
    // Arguments must follow the constructor's parameter order, which here matches the field
    // declaration order, with the unknown-field bytes from buildUnknownFields last.
    return new LinkMicRustLayoutBizSeiConfig2(roomPermission, vendorVersion, dslLayoutSceneOverride, battleId, linkMicIds, contentIdToValue, businessExtraInfo, zoomedLinkmicId, sceneName, subScene, mixBackgroundColor, background, isForcePushAudioSteam, roomPermissionV2, zoomedPositions, localChangeLinkMicIds, needOldCornerRadius, buildUnknownFields());
  }
}
