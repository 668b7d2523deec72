/*
 * Chain step that turns raw events into per-item engagement stats. A PlayStartEvent stamps the
 * start time and increments vv. A DynamicFeatureEvent is dispatched on its event name to set or
 * clear boolean flags or to add parsed durations to play-time totals. Most flags are gated by
 * FeedConsumeConfig, some through snapshot fields fixed at class load and some through getConfig
 * on every call; event names not listed change nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem;

public final class SessionStatsUpdater<I> implements EventHandler3<FeatureEventPair> {
    public static final SessionStatsUpdater INSTANCE = new SessionStatsUpdater<>();

    @Override
    public void handle(FeatureEventPair pair) {
    	// The same item object is passed to every other step for this event, so changes made here
    	// are visible downstream.
    	SessionFeatureItem item = pair.feature;

        // Not gated by any config flag, so every play start counts; the dynamic check below is
        // separate, so both branches are tested for each event.
        if (pair.event instanceof PlayStartEvent) {
            item.videoStartTimestamp = System.currentTimeMillis();
            item.vv += 1;
        }

        BaseEvent event = pair.event;
        if (event instanceof DynamicFeatureEvent) {
            DynamicFeatureEvent dynamicEvent = (DynamicFeatureEvent) event;
            if (dynamicEvent != null) {
                long value;
                String eventName = dynamicEvent.eventName;
                // Paired names such as follow and follow_cancel set and clear the same flag, so
                // the flag reflects the latest action.
                switch (eventName) {
                    case "follow":
                        if (FeedConsumeConfig.enableIsFollowed) {
                            item.isFollow = true;
                        }
                        break;
                    case "follow_cancel":
                        if (FeedConsumeConfig.enableIsFollowed) {
                            item.isFollow = false;
                        }
                        break;
                    case "like":
                        if (FeedConsumeConfig.enableIsLiked) {
                            item.isLike = true;
                        }
                        break;
                    case "like_cancel":
                        if (FeedConsumeConfig.enableIsLiked) {
                            item.isLike = false;
                        }
                        break;
                    case "favourite_video":
                        if (FeedConsumeConfig.enableIsFavorited) {
                            item.isFavorite = true;
                        }
                        break;
                    case "cancel_favourite_video":
                        if (FeedConsumeConfig.enableIsFavorited) {
                            item.isFavorite = false;
                        }
                        break;
                    case "share_video":
                        if (FeedConsumeConfig.enableIsShared) {
                            item.isShare = true;
                        }
                        break;
                    // video_play_finish and enter_personal_detail set their flags without a config
                    // check.
                    case "video_play_finish":
                        item.isPlayFinished = true;
                        break;
                    case "dislike":
                        if (FeedConsumeConfig.enableIsDisliked) {
                            item.isDisliked = true;
                        }
                        break;
                    case "enter_music_detail":
                        // These three flags read getConfig each time, unlike the others, which use
                        // values fixed when FeedConsumeConfig was initialised.
                        if (FeedConsumeConfig.getConfig().enable_is_enter_music) {
                            item.isEnterMusic = true;
                        }
                        break;
                    case "click_comment_button":
                        if (FeedConsumeConfig.getConfig().enable_is_click_comment) {
                            item.isClickComment = true;
                        }
                        break;
                    case "post_comment":
                        if (FeedConsumeConfig.getConfig().enable_is_commentted) {
                            item.isCommentted = true;
                        }
                        break;
                    case "enter_personal_detail":
                        item.isEnterUserProfile = true;
                        break;
                    case "report":
                        if (FeedConsumeConfig.enableIsReported) {
                            item.isReported = true;
                        }
                        break;
                    case "play_time":
                        // A missing or unparsable duration counts as 0, since every exception from
                        // parsing is caught.
                        String durationStr = ((DynamicFeatureEvent) event).params.getValue("duration");
                        if (durationStr != null) {
                            try {
                                value = CastLongProtector.parseLong(durationStr);
                            } catch (Exception ignored) {
                                value = 0;
                            }
                        } else {
                            value = 0;
                        }

                        // A null playTimeMax counts as 0; for example, max 3000 and sum 5000 with
                        // duration "2000" give max 3000 and sum 7000, while "abc" adds 0 and keeps
                        // max 3000.
                        Long playTime = item.playTimeMax;
                        item.playTimeMax = Math.max(playTime != null ? playTime : 0, value);
                        item.playTimeSum += value;
                        // Set to the current time on play_time and window duration events, but not
                        // on livesdk_live_duration.
                        item.timestamp = System.currentTimeMillis();
                        break;
                    case "livesdk_live_duration":
                        String liveStr = ((DynamicFeatureEvent) event).params.getValue("duration");
                        if (liveStr != null) {
                            try {
                                value = CastLongProtector.parseLong(liveStr);
                            } catch (Exception ignored) {
                                value = 0;
                            }
                        } else {
                            value = 0L;
                        }

                        // Live room duration goes to both live-room totals and leaves playTimeSum,
                        // playTimeMax and timestamp unchanged.
                        item.playTimeCurLiveRoom += value;
                        item.playTimeLiveRoom += value;
                        break;
                    case "livesdk_live_window_duration_v2":
                        String windowStr = ((DynamicFeatureEvent) event).params.getValue("duration");
                        if (windowStr != null) {
                            try {
                                value = CastLongProtector.parseLong(windowStr);
                            } catch (Exception ignored) {
                                value = 0;
                            }
                        } else {
                            value = 0;
                        }

                        // Window duration is handled like play_time, adding to playTimeSum and
                        // raising playTimeMax.
                        item.playTimeSum += value;
                        Long playTimeMax = item.playTimeMax;
                        item.playTimeMax = Math.max(playTimeMax != null ? playTimeMax : 0, value);
                        item.timestamp = System.currentTimeMillis();
                        break;
                }
            }
        }
    }
}
