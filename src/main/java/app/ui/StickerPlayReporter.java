/*
 * Records the timing and outcome of each stage of a sticker gift's playback into one shared
 * GiftRenderState and sends analytics events when stages end. Earlier callbacks store timestamps,
 * and later callbacks subtract them to get durations. For example, markPlayStart,
 * onAssetDownloadStart, markAlgoDownloadStart, onStickerMsgEnqueue and onStickerMessageDequeue
 * must run before their matching end callbacks, or a duration uses whatever the field held before.
 * Each event merges message-derived params, common params and stage keys into a LinkedHashMap,
 * where later puts override earlier ones, then stringifies the values. onFirstFrame also writes
 * SEI data for cross-screen or facial-tracked gifts and sends a local event when the current user
 * sent the gift.
 */
package app.ui;

import Y.CallbackDispatcher6;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.FacialGiftTrackingSettings;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Adapts the GiftPlayView callbacks onto one GiftRenderState; it does no rendering itself, it only
 * stamps times and reports.
 */
public final class StickerPlayReporter implements GiftPlayView {
   /**
    * Shared, mutable record of the whole playback. Every callback reads or writes it, so values
    * set by one callback (variant, timestamps, flags) show up in later events.
    */
   public final GiftRenderState state;

   public StickerPlayReporter(GiftRenderState state) {
      this.state = state;
   }

   @Override
   public final void reset() {
      GiftRenderState state = this.state;
      // Sends the whole state object as a status event; the name is the base name plus
      // FirstFrameSeiHandler's suffix, like every other event here.
      FirstFrameSeiHandler.sendStateEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_play_status").append(FirstFrameSeiHandler.eventSuffix())), state);
   }

   @Override
   public final void hideLoading() {
      Logger.debug("gift_sticker", "onCallRenderCommand");
      GiftRenderState state = this.state;
      Set<Long> renderedIds = FirstFrameSeiHandler.renderedGiftIds;
      // renderedGiftIds is a static set shared by all reporters, so rendered is true only on the
      // first render of a renderKey. For example, key 7 unseen gives true and is added; a later
      // render with key 7 gives false.
      state.rendered = !renderedIds.contains(state.renderKey);
      renderedIds.add(this.state.renderKey);
      // Both clocks are kept: TimeUtils.now() for durations against other TimeUtils stamps,
      // System.currentTimeMillis() for wall-clock time.
      state.comboWindow = TimeUtils.now();
      state.comboStartTime = System.currentTimeMillis();
      Map<String, Integer> intParams = state.intParams;
      // Stores a sequence number under render_command; play_start and play_end store the same kind
      // of number, so the order of the three stages can be compared.
      intParams.put("render_command", FirstFrameSeiHandler.sequenceNumber());
      GiftMessage message = state.giftMessage;
      Map baseParams;
      // With no gift message, the base params are an empty map, so the event still goes out with
      // only state-derived keys.
      if (message != null) {
         baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
      } else {
         baseParams = MapUtilsKt.emptyMap();
      }

      // Insertion order sets precedence: keys from commonParams and extraParams override
      // same-named keys from the message params.
      Map params = new LinkedHashMap();
      params.putAll(baseParams);
      params.putAll(FirstFrameSeiHandler.commonParams(state));
      params.putAll(FirstFrameSeiHandler.extraParams(state));
      // The variant and its reason come from the last showAssets call that had a non-null model;
      // before that they hold the state's earlier values.
      params.put("sticker_asset_variant", FirstFrameSeiHandler.variantLabel(state.priority));
      params.put("sticker_asset_variant_reason", state.channelName);
      FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_render_command").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
   }

   @Override
   public final void showAssets(boolean success, AssetsModel model, boolean fromCache, boolean logEvent, boolean retry) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("endAssetsModelFetch, isSuccess:").append(success).append(" ,isFromCache:").append(fromCache).append(", logEvent:").append(logEvent).append(", isRetry:").append(retry)));
      this.state.lastUpdateTime = TimeUtils.now();
      GiftRenderState state = this.state;
      // The finished flag is sticky: once any call passes retry=true it stays true, because false
      // | true and true | false are both true.
      state.finished = retry | state.finished;
      // The labeled block lets the anchor-mode check skip only the fetch event, while the model's
      // variant below is still applied.
      report: {
         if (logEvent) {
            // In anchor mode the event is suppressed while the session plugin is disabled
            if (AnchorChecker.isAnchorMode()) {
               InteractLazyHolder.getSessionPlugin();
               if (SessionPluginConfig.disabled) {
                  break report;
               }
            }

            GiftMessage message = state.giftMessage;
            Map baseParams;
            if (message != null) {
               baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
            } else {
               baseParams = MapUtilsKt.emptyMap();
            }

            Map params = new LinkedHashMap();
            params.putAll(baseParams);
            params.putAll(FirstFrameSeiHandler.commonParams(state));
            params.put("is_success", success ? 1 : 0);
            params.put("is_use_cache", fromCache ? 1 : 0);
            // Fetch time runs from markPlayStart to here; for example, enqueueTime 1000 and
            // lastUpdateTime 1350 give 350.
            params.put("process_duration", state.lastUpdateTime - state.enqueueTime);
            FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_assets_fetch").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
         }
      }

      // A null model keeps the previously stored variant and reason.
      if (model != null) {
         GiftRenderState current = this.state;
         current.priority = model.stickerAssetVariant;
         current.channelName = model.stickerAssetVariantReason;
      }

   }

   @Override
   public final void setFirstFrame(boolean animating) {
      this.state.animating = animating;
   }

   @Override
   public final void markPlayStart() {
      this.state.enqueueTime = TimeUtils.now();
   }

   @Override
   public final void onFirstFrame() {
      // Wraps the body because JSONObject.put declares a checked JSONException. Any throwable is
      // rethrown unchanged through sneakyThrow, so callers see the original exception.
      try {
         Logger.debug("gift_sticker", "onFirstFrame");
         GiftRenderState state = this.state;
         // comboEndTime is the first-frame time used by every latency below; onSecondFrame may
         // reuse it and comboDeadline.
         state.comboEndTime = TimeUtils.now();
         state.comboDeadline = System.currentTimeMillis();
         Map<String, Integer> intParams = state.intParams;
         intParams.put("play_start", FirstFrameSeiHandler.sequenceNumber());
         GiftMessage message = state.giftMessage;
         Map baseParams;
         if (message != null) {
            baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
         } else {
            baseParams = MapUtilsKt.emptyMap();
         }

         // false marks the start phase; onPlayEndSuccessfully calls the same method with true.
         FirstFrameSeiHandler.recordPlayPhase(state, false);
         Map params = new LinkedHashMap();
         // Extra string fields go in first, so any message, common, extra or timing key with the
         // same name overrides them.
         params.putAll(state.stringParams);
         params.putAll(baseParams);
         params.putAll(FirstFrameSeiHandler.commonParams(state));
         params.putAll(FirstFrameSeiHandler.extraParams(state));
         params.putAll(FirstFrameSeiHandler.timingParams(state));
         params.put("sticker_asset_variant", FirstFrameSeiHandler.variantLabel(state.priority));
         params.put("sticker_asset_variant_reason", state.channelName);
         params.put("first_frame_timestamp", state.comboEndTime);
         // Time spent from dequeue to first frame; for example, renderDequeueTime 2000 and
         // comboEndTime 2450 give 450. It is only meaningful if onStickerMessageDequeue ran first.
         params.put("dequeue_to_first_frame_duration", state.comboEndTime - state.renderDequeueTime);
         EventParams.appendCommon(params);
         FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_play_start").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
         FirstFrameSeiHandler.trackPlayStart(FirstFrameSeiHandler.INSTANCE, this.state.logId, this.state, 0L, 4);
         GiftRenderState seiState = this.state;
         GiftMessage seiMessage = seiState.giftMessage;
         GiftMessage.InteractiveGiftInfo giftInfo;
         Long crossScreenRole;
         // The role is null when the message or its interactive info is missing; only a non-null,
         // non-zero role starts the cross-screen SEI write.
         if (seiMessage != null && (giftInfo = seiMessage.interactiveGiftInfo) != null) {
            crossScreenRole = giftInfo.crossScreenRole;
         } else {
            crossScreenRole = null;
         }

         if (crossScreenRole != null && crossScreenRole.longValue() != 0L) {
            JSONObject seiData = new JSONObject();
            seiData.put("log_id", seiState.logId);
            // Anchor latency is first-frame time minus receiveTime; for example, receive 5000 and
            // render 5600 give 600.
            seiData.put("anchor_latency", seiState.comboEndTime - seiState.receiveTime);
            seiData.put("anchor_render_timestamp", seiState.comboEndTime);
            seiData.put("anchor_receive_timestamp", seiState.receiveTime);
            GiftMessage orderMessage = seiState.giftMessage;
            GiftMessage.InteractiveGiftInfo orderInfo;
            long uniqId;
            if (orderMessage != null && (orderInfo = orderMessage.interactiveGiftInfo) != null) {
               uniqId = orderInfo.uniqId;
            } else {
               // Without interactive info the order id is reported as 0.
               uniqId = 0L;
            }

            seiData.put("cross_screen_order_id", uniqId);
            seiData.put("cross_screen_role", crossScreenRole.longValue());
            // startDelay carries the effect id stored by setEffectSelection, not a delay.
            seiData.put("cross_screen_selected_effect_id", seiState.startDelay);
            seiData.put("render_timestamp", seiState.comboEndTime);
            User giftSender = seiState.sender;
            seiData.put("gift_sender_uid", giftSender != null ? giftSender.getId() : 0L);
            // The SEI id is the current user id, an underscore and the current time, for example
            // 42_987654. This makes ids from one user distinct as long as the time differs.
            seiData.put("cross_screen_first_frame_sei_id", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(UserService.getInstance().user().getCurrentUserId()).append('_').append(TimeUtils.now())));
            seiData.put("repeat_count", seiState.repeatCount);
            SeiFields.addCommon(seiData);
            Map seiMap = FirstFrameSeiHandler.jsonToMap(seiData);
            // The JSON is converted into a separate LinkedHashMap, and both the JSON and the map
            // are handed to the timer callback.
            LinkedHashMap seiParams = new LinkedHashMap(seiMap);
            Logger.info("StickerGiftTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("New Writing SEI data: ").append(seiData)));
            // Emits three ticks 100 ms apart for the cross-screen SEI write
            TimerStream.intervalRange(0L, 3L, 0L, 100L, TimeUnit.MILLISECONDS).subscribeOn(IoSchedulers.get()).observeOn(MainSchedulers.get()).subscribe(new CallbackDispatcher6(seiData, seiParams, 29));
         }

         // This branch is independent of the cross-screen one above, so a cross-screen gift with
         // the setting on writes SEI through both paths.
         if (!FacialGiftTrackingSettings.INSTANCE.isEnabled()) {
            Logger.info("StickerGiftTracker", "Facial gift event tracking disabled");
         } else {
            JSONObject seiData = new JSONObject();
            seiData.put("log_id", seiState.logId);
            seiData.put("anchor_latency", seiState.comboEndTime - seiState.receiveTime);
            seiData.put("anchor_render_timestamp", seiState.comboEndTime);
            seiData.put("anchor_receive_timestamp", seiState.receiveTime);
            SeiFields.addCommon(seiData);
            Logger.info("StickerGiftTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Old Writing SEI data: ").append(seiData)));
            LiveStreamBase liveCore = FirstFrameSeiHandler.liveCore();
            // A missing live core gives null, which is logged as the result instead of a status
            // code; the report below is sent either way.
            Integer addResult = liveCore != null
                  ? Integer.valueOf(liveCore.addSeiField("live_sticker_gift_sei", false, false, "1610665996", 1, seiData))
                  : null;
            Logger.info("StickerGiftTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveCore.addSeiField result: ").append(addResult)));
            Map seiMap = FirstFrameSeiHandler.jsonToMap(seiData);
            LinkedHashMap seiParams = new LinkedHashMap(seiMap);
            SeiReporter.INSTANCE.reportSei("live_sticker_gift_sei", seiParams);
         }

         // A null sender is treated as id 0, so it matches only when the current user id is also
         // 0.
         User sender = this.state.sender;
         long senderId;
         if (sender != null) {
            senderId = sender.getId();
         } else {
            senderId = 0L;
         }

         // The sender also reports the cross-screen start locally
         if (senderId == UserService.getInstance().user().getCurrentUserId()) {
            GiftRenderState selfState = this.state;
            GiftMessage selfMessage = selfState.giftMessage;
            if (selfMessage != null) {
               GiftMessage.InteractiveGiftInfo selfInfo = selfMessage.interactiveGiftInfo;
               if (selfInfo != null) {
                  Long role = selfInfo.crossScreenRole;
                  if (role != null && role.longValue() != 0L) {
                     // A missing room reports room_id and anchor_id as 0 instead of failing.
                     Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomChannel.class);
                     Map selfParams = new LinkedHashMap();
                     selfParams.put("sticker_anchor_latency", selfState.comboEndTime - selfState.receiveTime);
                     // Stream latency is fixed at 0 because this event describes the sender's own
                     // local playback.
                     selfParams.put("sticker_stream_latency", 0L);
                     selfParams.put("creator_receive_timestamp", selfState.receiveTime);
                     selfParams.put("room_id", room != null ? room.getId() : 0L);
                     selfParams.put("anchor_id", room != null ? room.getOwnerUserId() : 0L);
                     selfParams.put("gift_sender_uid", senderId);
                     GiftMessage orderMessage = selfState.giftMessage;
                     GiftMessage.InteractiveGiftInfo orderInfo;
                     long uniqId;
                     if (orderMessage != null && (orderInfo = orderMessage.interactiveGiftInfo) != null) {
                        uniqId = orderInfo.uniqId;
                     } else {
                        uniqId = 0L;
                     }

                     selfParams.put("cross_screen_order_id", uniqId);
                     selfParams.put("cross_screen_role", role);
                     selfParams.put("cross_screen_selected_effect_id", selfState.startDelay);
                     selfParams.put("show_timestamp", selfState.comboEndTime);
                     selfParams.put("cross_screen_unique_sei_id", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(UserService.getInstance().user().getCurrentUserId()).append('_').append(TimeUtils.now())));
                     selfParams.put("is_local", 1);
                     selfParams.put("repeat_count", selfState.repeatCount);
                     EventParams.appendCommon(selfParams);
                     FirstFrameSeiHandler.sendEvent("gift_cross_screen_play_start_self", LiveUtilsKt.stringifyValues(selfParams));
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the caught throwable as is; the returned value is never used because
         // sneakyThrow always throws.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onAlgoDownloadEnd(boolean success, boolean fromCache, boolean retry) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("endAlgoModelDownload isSuccess:").append(success).append(", isFromCache:").append(fromCache).append(", isRetry:").append(retry)));
      // Download time is measured from algoDownloadStart, set by markAlgoDownloadStart, to this
      // stamp.
      this.state.algoDownloadEnd = TimeUtils.now();
      GiftRenderState state = this.state;
      // Same sticky retry rule as in showAssets: a retry anywhere leaves finished true.
      state.finished = retry | state.finished;
      if (AnchorChecker.isAnchorMode()) {
         InteractLazyHolder.getSessionPlugin();
         if (SessionPluginConfig.disabled) {
            return;
         }
      }

      GiftMessage message = state.giftMessage;
      Map baseParams;
      if (message != null) {
         baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
      } else {
         baseParams = MapUtilsKt.emptyMap();
      }

      Map params = new LinkedHashMap();
      params.putAll(baseParams);
      params.putAll(FirstFrameSeiHandler.commonParams(state));
      params.put("is_success", success ? 1 : 0);
      params.put("is_use_cache", fromCache ? 1 : 0);
      // For example, a start of 300 and an end of 420 report 120.
      params.put("process_duration", state.algoDownloadEnd - state.algoDownloadStart);
      FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_algorithm_download").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
   }

   @Override
   public final void onSecondFrame(boolean useFirstFrameTs) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSecondFrame, isUseFirstFrameTs = ").append(useFirstFrameTs)));
      GiftRenderState state = this.state;
      // When told to reuse the first-frame timestamps, both second-frame fields copy them;
      // otherwise they take fresh readings from the same two clocks.
      if (useFirstFrameTs) {
         state.secondFrame = state.comboEndTime;
         state.secondFrameTime = state.comboDeadline;
      } else {
         state.secondFrame = TimeUtils.now();
         state.secondFrameTime = System.currentTimeMillis();
      }
   }

   @Override
   public final void addExtraField(String key, String value) {
      // A repeated key replaces the earlier value; these fields are merged first into several
      // later events.
      this.state.stringParams.put(key, value);
   }

   @Override
   public final void onStickerMsgEnqueue() {
      Logger.debug("gift_sticker", "onStickerMsgEnqueue");
      // The time is stored before the anchor-mode check, so the dequeue duration can still be
      // computed when this event is skipped.
      this.state.renderEnqueueTime = TimeUtils.now();
      GiftRenderState state = this.state;
      if (AnchorChecker.isAnchorMode()) {
         InteractLazyHolder.getSessionPlugin();
         if (SessionPluginConfig.disabled) {
            return;
         }
      }

      GiftMessage message = state.giftMessage;
      Map baseParams;
      if (message != null) {
         baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
      } else {
         baseParams = MapUtilsKt.emptyMap();
      }

      Map params = new LinkedHashMap();
      // State extra fields go in first, and any same-named key from the message or common params
      // replaces them.
      params.putAll(state.stringParams);
      params.putAll(baseParams);
      params.putAll(FirstFrameSeiHandler.commonParams(state));
      params.put("enqueue_start_time", state.renderEnqueueTime);
      FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_render_enqueue").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
   }

   @Override
   public final void onAssetDownloadStart(boolean fromCache) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startAssetDownload isFromCache:").append(fromCache)));
      GiftRenderState state = this.state;
      state.assetDownloadStart = TimeUtils.now();
      state.fromCache = fromCache;
   }

   @Override
   public final void onLoadStatus(int statusCode) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadStatus statusCode: ").append(statusCode)));
      this.state.loadStatus = statusCode;
   }

   @Override
   public final void onStickerMessageDequeue() {
      Logger.debug("gift_sticker", "onStickerMessageDequeue");
      // Stamped before the early return for the same reason as the enqueue time: onFirstFrame
      // later subtracts it.
      this.state.renderDequeueTime = TimeUtils.now();
      GiftRenderState state = this.state;
      if (AnchorChecker.isAnchorMode()) {
         InteractLazyHolder.getSessionPlugin();
         if (SessionPluginConfig.disabled) {
            return;
         }
      }

      GiftMessage message = state.giftMessage;
      Map baseParams;
      if (message != null) {
         baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
      } else {
         baseParams = MapUtilsKt.emptyMap();
      }

      Map params = new LinkedHashMap();
      params.putAll(state.stringParams);
      params.putAll(baseParams);
      params.putAll(FirstFrameSeiHandler.commonParams(state));
      params.putAll(FirstFrameSeiHandler.extraParams(state));
      params.put("dequeue_start_time", state.renderDequeueTime);
      // Time spent in the render queue; for example, enqueue 800 and dequeue 950 give 150.
      params.put("in_render_queue_dur", state.renderDequeueTime - state.renderEnqueueTime);
      FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_render_dequeue").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
   }

   @Override
   public final void markCancelled() {
      this.state.cancelled = true;
   }

   @Override
   public final void addExtraParams(NullSafeConcurrentMap extraParams) {
      // A null map is ignored; otherwise every entry is merged, replacing existing keys.
      if (extraParams == null) {
         return;
      }
      this.state.stringParams.putAll(extraParams);
   }

   @Override
   public final void markAlgoDownloadStart() {
      this.state.algoDownloadStart = TimeUtils.now();
   }

   @Override
   public final void setEffectSelection(long effectId, boolean audienceMode) {
      GiftRenderState state = this.state;
      // The effect id is kept in startDelay, which onFirstFrame reports as
      // cross_screen_selected_effect_id.
      state.startDelay = effectId;
      state.audienceMode = audienceMode;
   }

   @Override
   public final void onTtlhReceive(int receiveType, int callResult) {
      // Only receiveType 3 is stored as 1; every other value is stored as 0.
      this.state.intParams.put("ttlh_receive", receiveType == 3 ? 1 : 0);
      GiftRenderState state = this.state;
      GiftMessage message = state.giftMessage;
      Map baseParams;
      if (message != null) {
         baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
      } else {
         baseParams = MapUtilsKt.emptyMap();
      }

      Map params = new LinkedHashMap();
      params.putAll(baseParams);
      params.putAll(FirstFrameSeiHandler.commonParams(state));
      params.putAll(FirstFrameSeiHandler.extraParams(state));
      params.put("sticker_asset_variant", FirstFrameSeiHandler.variantLabel(state.priority));
      params.put("sticker_asset_variant_reason", state.channelName);
      // The call result is reported as given, with no mapping.
      params.put("effect_call_result", callResult);
      FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_ttlh_receive").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
   }

   @Override
   public final void setPlaying(boolean looping) {
      // The looping flag decides whether onPlayEndSuccessfully reads the effect config.
      this.state.looping = looping;
   }

   @Override
   public final void showDownloadState(String errorMsg, boolean success, boolean logEvent, boolean retry) {
      Logger.debug("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("endAssetDownload isSuccess:").append(success).append(", logEvent:").append(logEvent).append(", isRetry:").append(retry).append(", errorMsg:").append(errorMsg)));
      this.state.assetDownloadEnd = TimeUtils.now();
      GiftRenderState state = this.state;
      // Sticky retry flag, as in showAssets and onAlgoDownloadEnd.
      state.finished = retry | state.finished;
      if (logEvent) {
         if (AnchorChecker.isAnchorMode()) {
            InteractLazyHolder.getSessionPlugin();
            if (SessionPluginConfig.disabled) {
               return;
            }
         }

         GiftMessage message = state.giftMessage;
         Map baseParams;
         if (message != null) {
            baseParams = ComboEventReporter.buildParams(message, TimeUtils.now(), System.currentTimeMillis());
         } else {
            baseParams = MapUtilsKt.emptyMap();
         }

         Map params = new LinkedHashMap();
         params.putAll(baseParams);
         params.putAll(FirstFrameSeiHandler.commonParams(state));
         params.put("is_success", success ? 1 : 0);
         params.put("error_msg", errorMsg);
         // The cache flag comes from onAssetDownloadStart, not from this call's arguments.
         params.put("is_use_cache", state.fromCache ? 1 : 0);
         // Duration runs from the onAssetDownloadStart stamp to the stamp taken at the top of this
         // method.
         params.put("process_duration", state.assetDownloadEnd - state.assetDownloadStart);
         FirstFrameSeiHandler.sendEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_resource_download").append(FirstFrameSeiHandler.eventSuffix())), LiveUtilsKt.stringifyValues(params));
      }

   }

   @Override
   public final void onPlayEndSuccessfully() {
      Logger.debug("gift_sticker", "onPlayEndSuccessfully");
      GiftRenderState state = this.state;
      state.playEnd = TimeUtils.now();
      Map<String, Integer> intParams = state.intParams;
      intParams.put("play_end", FirstFrameSeiHandler.sequenceNumber());
      GiftRenderState endState = this.state;
      // true marks the end phase of the same record that onFirstFrame started with false.
      FirstFrameSeiHandler.recordPlayPhase(endState, true);
      // Looping playback skips reading the effect config, so extraJson keeps its earlier value.
      if (!endState.looping) {
         // Failures while reading the effect config are ignored
         try {
            LiveStreamBase liveCore = FirstFrameSeiHandler.liveCore();
            EffectEngine effectEngine;
            String configJson;
            // Each link in the chain may be null; any gap falls back to an empty string before
            // parsing.
            if (liveCore == null || (effectEngine = ((LiveCoreImpl) liveCore).getEffectEngine()) == null || (configJson = effectEngine.getConfigJson()) == null) {
               configJson = "";
            }
            // extraJson is only assigned when parsing succeeds; a parse failure goes to the catch
            // and leaves it unchanged.
            endState.extraJson = new JSONObject(configJson);
            // The wrapped result is built and discarded, so success and failure both end the same
            // way.
            ResultBox.constructor_impl(Unit.INSTANCE);
         } catch (Throwable e) {
            ResultBox.constructor_impl(new ResultFailure(e));
         }
      }

      // The final state event is sent only while the fluency setting is off; with it on, this
      // method only updates state.
      if (!GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
         FirstFrameSeiHandler.sendStateEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_play_end").append(FirstFrameSeiHandler.eventSuffix())), endState);
      }

   }

   // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic type erasure makes this cast unchecked, so the original throwable, checked or not,
      // leaves unchanged.
      throw (T) thrown;
   }
}
