/*
 * Picks at most one creator topic tag for each public-area message and reports shown tags to the
 * public-screen service. test filters messages through findTopic, so member-enter messages pass
 * only when they get a topic, while other messages always pass after the lookup. findTopic caches
 * each decision by message ID and uses the room's list of used tag types so each type appears once
 * per room. When tag frequency is enabled, it skips the messages that follow a counted tag.
 * findTopic is not final, and test calls whichever override the instance has.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenTagFrequencySetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenSubviewSetting;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class TagSelector extends BaseTagSelector {
  /**
   * Zero when tags may be chosen; a counted tag sets it to 1, and each following message then
   * advances it.
   */
  public int skipCounter;

  /**
   * Tag types in this set are never added to the used list and never start skipping.
   */
  public final Set<Integer> excludedTagTypes = Collections.singleton(204);
  public final LruCache5<Long, PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicCache = new LruCache5<>(300);
  public final boolean tagFrequencyEnabled = LivePublicScreenTagFrequencySetting.INSTANCE.getValue();


  @Override
  public final boolean test(PublicAreaMessageItem<?> cardState) {
    // findTopic runs for every message, so its caching and counters update even when the result is
    // not needed.
    PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = findTopic(cardState);
    return !cardState.isMemberEnterMessage() || topic != null;
  }

  public static boolean isTopicDisplayable(
      PublicAreaMessageCommon.CreatorSuccessInfo.Topic tagLocationInfo,
      boolean usePunishConfig,
      PublicAreaMessageCommon.CreatorSuccessInfo tagInfoMessage
  ) {
    // A null CreatorSuccessInfo rejects every topic; punished messages accept locations 0 and 2,
    // and other messages accept any location above 0.
    if (tagInfoMessage != null) {
      if (usePunishConfig)
        return tagLocationInfo.displayLocation == 0 || tagLocationInfo.displayLocation == 2;
      else
        return tagLocationInfo.displayLocation > 0;
    }
    return false;
  }

  @Override
  public PublicAreaMessageCommon.CreatorSuccessInfo.Topic findTopic(PublicAreaMessageItem<?> cardState) {
    // Tag-only mode never applies to member-enter or punished messages; in that mode a topic needs
    // topicText, otherwise it needs topicTips.
    boolean onlyShowTag = LivePublicScreenSubviewSetting.INSTANCE.onlyShowTag() && !cardState.isMemberEnterMessage();
    onlyShowTag = onlyShowTag && !cardState.getMessageConfig().getPunishLevel;
    if (topicCache.containsKey(cardState.getMessageId())) {
      return topicCache.get(cardState.getMessageId());
    }
    // The flags describe only the latest uncached call, so they are cleared before a new decision.
    acuLimitReached = false;
    frequencyLimitReached = false;
    windowLimitReached = false;

    // After a tag was shown, the next messages are skipped until the counter wraps at 8
    if (skipCounter != 0) {
      // Example: a counted tag sets skipCounter to 1; the next seven messages raise it through 2
      // to 8 and each gets null, and the step to 8 wraps it to 0.
      topicCache.put(cardState.getMessageId(), null);
      if (++skipCounter == 8)
        skipCounter = 0;

      acuLimitReached = true;
      return null;
    }

    PublicAreaMessageCommon messagePayload = cardState.getCommon();
    if (messagePayload != null && messagePayload.creatorSuccessInfo != null && messagePayload.creatorSuccessInfo.topicList != null) {

      if (!this.topicTypesByKey.containsKey(cardState.getRoomId()))
        this.topicTypesByKey.put(cardState.getRoomId(), new ArrayList<>());

      ArrayList<Integer> tagTypes = this.topicTypesByKey.get(cardState.getRoomId());

      if (tagTypes == null)
        return null;

      for (PublicAreaMessageCommon.CreatorSuccessInfo.Topic tagLocationInfo : messagePayload.creatorSuccessInfo.topicList) {
        if (isTopicDisplayable(tagLocationInfo, cardState.getMessageConfig().getPunishLevel, cardState.getCommon() != null ? cardState.getCommon().creatorSuccessInfo : null)) {
          if (!tagTypes.contains(tagLocationInfo.tagType)) {
            if (onlyShowTag ? (tagLocationInfo.topicText != null) : tagLocationInfo.topicTips != null) {
              // When frequency control is off or the type is excluded, the tag is returned without
              // being recorded as used, so the same type can show again.
              if (this.tagFrequencyEnabled && !this.excludedTagTypes.contains(tagLocationInfo.tagType)) {
                tagTypes.add(tagLocationInfo.tagType);
                ++this.skipCounter;
              }

              topicCache.put(cardState.getMessageId(), tagLocationInfo);
              cardState.messageState.handled = true;
              return tagLocationInfo;
            }
          }
        }
      }
    }
    return null;
  }

  @Override
  public final void sendTopic(CardState5 cardState, PublicAreaMessageCommon.CreatorSuccessInfo.Topic tagLocationInfo) {
    // Marks the topic handled and passes its tagType, carried in the count field, together with
    // the owner ID and targetUserId to onTopicTagShown.
    tagLocationInfo.handled = true;

    WishesPageState bundle = new WishesPageState();
    bundle.count = tagLocationInfo.tagType;

    IPublicScreenService service = ServiceLocator26.resolve(IPublicScreenService.class);

    service.onTopicTagShown(cardState.getOwnerId(), cardState.targetUserId, bundle);
  }
}
