/*
 * Drives a server-side mixed stream that the RTC engine pushes to the CDN address in pushUrl. The
 * constructor takes the engine wrapper and extension info from the MixerHolder. startMixStream
 * starts or joins the push, and updateMixStream rebuilds a config from the holder, filters
 * regions, sets watermarks, resolution, bitrate and auth info, then sends it as an update;
 * stopPushStream and resetMixStream clear the active flag. Before each start or update,
 * applyConfigValues caches the config's size, fps and orientation for the getters.
 * customLayoutEnabled, sceneType, danceVideoId and the holder's extraRegions carry over between
 * updates.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent;
import com.ss.bytertc.engine.live.ByteRTCTranscoderErrorCode;
import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.bytertc.engine.live.MixedStreamType;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class ServerStreamMixer extends MixerDescription {
   /**
    * videoWidth through fps are written only by applyConfigValues, so they hold 0, and orientation
    * holds null, until the first start or update.
    */
   public int videoWidth;
   public int videoHeight;
   /**
    * sceneType and danceVideoId are remembered from earlier updates' disposable params and decide
    * which "_game" regions survive.
    */
   public String sceneType = "";
   public int upgradeWidth;
   public int upgradeHeight;
   public String orientation;
   public int fps;
   public String danceVideoId = "";
   public final RTCVideo rtcVideo;
   public final MixerHolder mixSession;
   public final RtcEngineWrapper anchorNet;
   public String pushUrl = "";
   /**
    * Observer given to the engine for mixing events; startMixStream also calls it directly on the
    * anchor-net path.
    */
   public final MixStreamObserver mixObserver = new MixStreamObserver(this);
   /**
    * Set to true by any update with customLayout and never cleared in this class. Later updates
    * therefore keep using the custom watermark path even when customLayout is false.
    */
   public boolean customLayoutEnabled;
   /**
    * Its mixMaxBitrateKbps, when above 0, overrides the mixed video bitrate.
    */
   public final LiveRtcExtInfo streamConfig;

   @Override
   public final int getVideoWidth() {
      return this.videoWidth;
   }

   @Override
   public final int getVideoHeight() {
      return this.videoHeight;
   }

   @Override
   public final int getUpgradeWidth() {
      return this.upgradeWidth;
   }

   @Override
   public final int getUpgradeHeight() {
      return this.upgradeHeight;
   }

   @Override
   public final String getOrientation() {
      return this.orientation;
   }

   @Override
   public final int getFps() {
      return this.fps;
   }

   /**
    * Runs only for an anchor in server-mix mode with a non-empty stream URL; otherwise it logs at
    * level 5 and returns. With game mixing on, the caller's regions list may be changed in place.
    * On this path mixParams and asrTaskMode are dereferenced without checks, so they must be
    * non-null.
    */
   @Override
   public final void updateMixStream(List<MixRegion> regions, String extraInfo, boolean cameraMuted, boolean microphoneMuted, boolean customLayout, Map<String, RtcWaterMarkRegion> regionWaterMarks, MixStreamParams mixParams, DisposableMixParams disposableParams, AsrTaskMode asrTaskMode) {
      // sei starts as extraInfo and is blanked only when the validator rejects it.
      String sei = extraInfo;
      if (customLayout) {
         this.customLayoutEnabled = true;
      }

      MixerHolder mixData = this.mixSession;
      MixerContext context = mixData.context;
      JSONObject authInfo = mixData.authInfo;
      if (context.role == MixerRole.ANCHOR && context.mixType == MixType.SERVER_MIX && !TextUtils.isEmpty(context.getLayoutInfo().getStreamUrl())) {
         // The mix config is only touched on the mixer's own thread.
         if (context.handler != null && CommonUtils.currentThread() != context.handler.getLooper().getThread()) {
            // When a handler exists and this is another thread, the same arguments are reposted as
            // an UpdateMixStreamTask and this call returns. With no handler, the update runs on
            // the caller's thread.
            CommonUtils.post(context.handler, new UpdateMixStreamTask(this, regions, extraInfo, cameraMuted, microphoneMuted, customLayout, regionWaterMarks, mixParams, disposableParams, asrTaskMode));
            return;
         }

         // A null config ends the update silently, with nothing pushed and nothing logged.
         MixedStreamConfig config = this.mixSession.buildMixedStreamConfig(false);
         if (config == null) {
            return;
         }

         LiveStreamBuilder settings = this.liveSettings;
         if (settings != null && settings.gameMixEnabled) {
            if (disposableParams != null) {
               JSONObject extra = disposableParams.extra;
               AVLog.logKibana(4, "ServerStreamMixer", new StringBuilder().append("updateMixStream disposableMixParams: ").append(disposableParams.toString()).toString(), null);
               if (extra != null) {
                  String scene = extra.optString("sceneType", "");
                  String videoId = extra.optString("danceVideoID", "");
                  this.sceneType = scene;
                  // "none" keeps the previous danceVideoId, but a missing or empty value
                  // overwrites it with "". For example,
                  // {"sceneType":"JUST_DANCE","danceVideoID":"none"} keeps the old id and sets the
                  // scene.
                  if (!"none".equals(videoId)) {
                     this.danceVideoId = videoId;
                  }
               }
            }

            // Game regions are kept only in a Just Dance scene with a known dance video.
            Iterator<MixRegion> iterator = regions.iterator();
            // Kept "_game" regions get danceVideoId as their streamId, and the others are removed
            // from the caller's list. Regions whose userId is empty or lacks the suffix are left
            // untouched.
            while (iterator.hasNext()) {
               MixRegion region = iterator.next();
               String userId = region.userId;
               if (!TextUtils.isEmpty(userId) && userId.endsWith("_game")) {
                  boolean justDance = "JUST_DANCE".equals(this.sceneType);
                  boolean hasVideoId = !TextUtils.isEmpty(this.danceVideoId);
                  if (justDance && hasVideoId) {
                     region.streamId = this.danceVideoId;
                     continue;
                  }
                  iterator.remove();
               }
            }
         }

         // Regions are applied only after filtering, so removed game regions never reach the
         // config.
         this.mixSession.applyRegions(regions, config);
         if (disposableParams != null) {
            // These disposable settings (animation id, before regions, flash color, dance timing)
            // are written to the current layout for this update only.
            config.getLayout().setAnimationId(disposableParams.animationId);
            List<MixRegion> beforeRegions = disposableParams.beforeRegions;
            if (beforeRegions != null) {
               int size = beforeRegions.size();
               // The size check guards the do-while, whose body runs at least once.
               if (size > 0) {
                  MixedStreamConfig.MixedStreamLayoutRegionConfig[] beforeConfigs = new MixedStreamConfig.MixedStreamLayoutRegionConfig[size];
                  int i = 0;
                  do {
                     // Each earlier region is converted by the holder into the array slot with the
                     // same index.
                     beforeConfigs[i] = this.mixSession.toRegionConfig(ListProtector.get(beforeRegions, i));
                  } while (++i < size);
                  config.getLayout().setBeforeRegions(beforeConfigs);
               }
            }

            JSONObject extra = disposableParams.extra;
            if (extra != null) {
               String flashColor = extra.optString("flash_color", "");
               // An empty or missing flash_color leaves the layout's flash color unchanged.
               if (!TextUtils.isEmpty(flashColor)) {
                  config.getLayout().setFlashColor(flashColor);
               }

               LiveStreamBuilder danceSettings = this.liveSettings;
               if (danceSettings != null && danceSettings.gameMixEnabled) {
                  extra.optString("sceneType", "");
                  String videoId = extra.optString("danceVideoID", "");
                  if (!TextUtils.isEmpty(videoId)) {
                     config.getLayout().setDanceVideoId(videoId);
                  }

                  long startNtpTime = extra.optLong("startDanceNtpTimeMs", 0L);
                  // A startDanceNtpTimeMs that is missing, 0 or negative is not sent.
                  if (startNtpTime > 0L) {
                     config.getLayout().setDanceVideoStartNtpTime(startNtpTime);
                  }
               }
            }
         }

         SeiValidator validator = this.seiValidator;
         // The check runs on the original extraInfo, and any non-zero result sends an empty string
         // as the user extra info.
         if (validator != null && validator.enabled && validator.check(extraInfo, "app_data", "1610612737") != 0) {
            sei = "";
         }

         if (SeiLogSwitch.isEnabled()) {
            AVLog.i("ServerStreamMixer", sei != null ? sei : "");
         }

         config.getLayout().setUserConfigExtraInfo(sei);
         if (authInfo != null && !TextUtils.isEmpty(context.getLayoutInfo().getStreamUrl())) {
            // Example: a URL ending in "/stream-1234567890.flv" matches "stream-1234567890", and
            // group() with no argument returns the whole match as streamName. At least six digits
            // must follow "stream-"; with no match, no auth info is set here.
            Matcher matcher = PatternProtector.compile("stream-[0-9]+([0-9]{5})").matcher(context.getLayoutInfo().getStreamUrl());
            if (matcher.find()) {
               // If the put throws, the exception is printed and setAuthInfo is skipped for this
               // update.
               try {
                  authInfo.put("streamName", matcher.group());
                  config.setAuthInfo(authInfo);
               } catch (Exception e) {
                  CommonUtils.printException(e);
               }
            }
         }

         // A null map skips watermarks entirely. In custom mode an empty map also leaves the
         // layout as it is.
         if (regionWaterMarks != null) {
            if (this.customLayoutEnabled) {
               MixerHolder holder = this.mixSession;
               if (regionWaterMarks.size() != 0) {
                  MixedStreamConfig.MixedStreamLayoutConfig layout = config.getLayout();
                  // A fresh layout replaces the config's. Only background color and user extra
                  // info are copied from the old layout, then its regions and the custom ones are
                  // added, with the custom regions last in the array.
                  MixedStreamConfig.MixedStreamLayoutConfig newLayout = new MixedStreamConfig.MixedStreamLayoutConfig();
                  newLayout.setBackgroundColor(layout.getBackgroundColor());
                  newLayout.setUserConfigExtraInfo(layout.getUserConfigExtraInfo());
                  List<MixedStreamConfig.MixedStreamLayoutRegionConfig> allRegions = new ArrayList<>();
                  MixedStreamConfig.MixedStreamLayoutRegionConfig[] layoutRegions = layout.getRegions();
                  for (MixedStreamConfig.MixedStreamLayoutRegionConfig layoutRegion : layoutRegions) {
                     allRegions.add(layoutRegion);
                  }

                  List<MixedStreamConfig.MixedStreamLayoutRegionConfig> customRegions = new ArrayList<>();
                  if (customLayout) {
                     for (Map.Entry<String, RtcWaterMarkRegion> entry : regionWaterMarks.entrySet()) {
                        MixedStreamConfig.MixedStreamRenderMode fitMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT;
                        MixedStreamConfig.MixedStreamRenderMode renderMode;
                        // Watermark render modes HIDDEN and ADAPTIVE map directly; every other
                        // mode becomes FIT.
                        switch (entry.getValue().renderMode) {
                           case RENDER_HIDDEN:
                              renderMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN;
                              break;
                           case RENDER_ADAPTIVE:
                              renderMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE;
                              break;
                           default:
                              renderMode = fitMode;
                              break;
                        }

                        MixedStreamConfig.MixedStreamLayoutRegionConfig regionConfig = holder.createRegionConfig(entry.getKey(), entry.getValue().locationX, entry.getValue().locationY, entry.getValue().width, entry.getValue().height, entry.getValue().zOrder, entry.getValue().alpha);
                        regionConfig.setMediaType(MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_VIDEO_ONLY);
                        regionConfig.setRenderMode(renderMode);
                        regionConfig.setRegionContentType(MixedStreamConfig.MixedStreamLayoutRegionType.MIXED_STREAM_LAYOUT_REGION_TYPE_VIDEO_STREAM);
                        // Alternate-image settings, corner radius, blur, brightness and the custom
                        // render mode apply only when an alternate image URL is given.
                        if (!TextUtils.isEmpty(entry.getValue().alternateImageUrl)) {
                           regionConfig.setAlternateImageUrl(entry.getValue().alternateImageUrl);
                           switch (entry.getValue().alternateImageFillMode) {
                              case ALTERNATE_IMAGE_HIDDEN_MODE:
                                 regionConfig.setAlternateImageFillMode(MixedStreamConfig.AlternateImageFillMode.ALTERNATE_IMAGE_HIDDEN_MODE);
                                 break;
                              case ALTERNATE_IMAGE_FILL_MODE:
                                 regionConfig.setAlternateImageFillMode(MixedStreamConfig.AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE);
                                 break;
                              default:
                                 break;
                           }

                           switch (entry.getValue().alternateImageProcess) {
                              case ALTERNATE_IMAGE_PROCESS_NONE:
                                 regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE);
                                 break;
                              case ALTERNATE_IMAGE_PROCESS_GAUSSIAN:
                                 regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_GAUSSIAN);
                                 break;
                              case ALTERNATE_IMAGE_PROCESS_CONFIG:
                                 regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_CONFIG);
                                 break;
                              default:
                                 break;
                           }

                           regionConfig.setAlternateImageProcessValue(entry.getValue().alternateImageProcessValue);
                           regionConfig.setCornerRadius(entry.getValue().cornerRadius);
                           // Blur and brightness are copied only when the holder's RTC settings
                           // enable image-process config.
                           if (holder.rtcSettings.isImageProcessConfigEnabled()) {
                              regionConfig.getAlternateImageProcessConfig().setBlur(entry.getValue().blur);
                              regionConfig.getAlternateImageProcessConfig().setBrightness(entry.getValue().brightness);
                           }

                           // A non-null customRenderMode overrides the render mode set above, and
                           // it is the only path that yields BOTTOM_CROP.
                           if (entry.getValue().customRenderMode != null) {
                              switch (entry.getValue().customRenderMode) {
                                 case MIXED_STREAM_RENDER_MODE_HIDDEN:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN);
                                    break;
                                 case MIXED_STREAM_RENDER_MODE_ADAPTIVE:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE);
                                    break;
                                 case MIXED_STREAM_RENDER_MODE_BOTTOM_CROP:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_BOTTOM_CROP);
                                    break;
                                 case MIXED_STREAM_RENDER_MODE_FIT:
                                    regionConfig.setRenderMode(fitMode);
                                    break;
                                 default:
                                    break;
                              }
                           }
                        }

                        RtcWaterMarkRegion value = entry.getValue();
                        if (value != null) {
                           CropInfo2 sourceCrop = value.sourceCrop;
                           if (sourceCrop != null) {
                              regionConfig.setSourceCropInfo(MixConfigHelper.toSourceCropInfo(sourceCrop));
                           }
                        }

                        customRegions.add(regionConfig);
                     }

                     LayoutInfo6 layoutInfo = holder.context.getLayoutInfo();
                     // backgroundImage is reset to "" whenever custom regions are rebuilt, so the
                     // new layout gets an empty background image.
                     holder.backgroundImage = "";
                     switch (layoutInfo.appdataSeiMode) {
                        case APPDATA_SEI_ASYN_MODE:
                           newLayout.setAppdataSEIMode(MixedStreamConfig.AppdataSEIMode.APPDATA_SEI_ASYN_MODE);
                           break;
                        case APPDATA_SEI_SYN_MODE:
                           newLayout.setAppdataSEIMode(MixedStreamConfig.AppdataSEIMode.APPDATA_SEI_SYN_MODE);
                           break;
                        default:
                           break;
                     }
                  } else {
                     // Without customLayout, the regions stored by the last custom-layout update
                     // are reused, so watermarks persist across ordinary updates.
                     for (MixedStreamConfig.MixedStreamLayoutRegionConfig extraRegion : holder.extraRegions) {
                        customRegions.add(extraRegion);
                     }
                  }

                  newLayout.setBackgroundImage(holder.backgroundImage);
                  // customRegions is filled before extraRegions is cleared, so in the reuse branch
                  // the regions survive the clear and are stored back.
                  holder.extraRegions.clear();
                  holder.extraRegions.addAll(customRegions);
                  allRegions.addAll(customRegions);
                  newLayout.setRegions(allRegions.toArray(new MixedStreamConfig.MixedStreamLayoutRegionConfig[allRegions.size()]));
                  config.setLayout(newLayout);
               }
            } else {
               try {
                  // Outside custom mode the holder applies the watermarks; anything it throws is
                  // swallowed and the update continues.
                  this.mixSession.applyRegionWaterMarks(microphoneMuted, regionWaterMarks, config);
               } catch (Throwable ignored) {
               }
            }
         }

         if (MixLogSwitch.isEnabled()) {
            AVLog.logKibana(4, "ServerStreamMixer", new StringBuilder().append("updateMixStream: isMixValidRegion:").append(mixParams.mixValidRegion).append(" getStreamOrientation:").append(mixParams.useStreamOrientation).append(" Orientation:").append(mixParams.orientation).append(" getMixStreamDowngrade:").append(mixParams.mixStreamDowngrade).toString(), null);
         }

         // Downgrade wins and sets the upgrade size to the output size. Next, a valid region uses
         // the aspect ratio. Otherwise 1080x1920 is set only when LLI() is true, and the holder's
         // values stay if it is not.
         boolean downgrade = mixParams.mixStreamDowngrade;
         if (downgrade) {
            MixConfigHelper.applyFullRoi(config);
         } else if (mixParams.mixValidRegion) {
            // downgrade is always false in this branch, so applyUpgradeRes takes its ratio path;
            // 0.5625, for example, gives 1080x1920.
            MixConfigHelper.applyUpgradeRes(config, mixParams.aspectRatio, downgrade);
         } else {
            LiveStreamBuilder upgradeSettings = this.liveSettings;
            if (upgradeSettings != null && upgradeSettings.liveSdkSetting.mVPassInteractCfg.LLI()) {
               config.getVideoConfig().setUpgradeRes(1080, 1920);
            }
         }

         if (mixParams.useStreamOrientation) {
            config.setOrientation(mixParams.orientation);
         }

         // asrTaskMode's integer value is converted with fromValue into the RTC enum.
         config.getServerControlConfig().setAsrTaskMode(MixedStreamConfig.MixedStreamASRTaskMode.fromValue(asrTaskMode.getValue()));
         config.getVideoConfig().getWidth();
         config.getVideoConfig().getHeight();
         if (MixLogSwitch.isEnabled()) {
            AVLog.logKibana(4, "ServerStreamMixer", new StringBuilder().append("updateMixStream final:").append(config.getLayout().toString()).toString(), null);
         }

         // A positive mixMaxBitrateKbps replaces the bitrate on every update. startMixStream
         // additionally requires the default encoder preset.
         if (this.streamConfig.mixMaxBitrateKbps > 0 && config.getVideoConfig() != null) {
            config.getVideoConfig().setBitrate(this.streamConfig.mixMaxBitrateKbps);
         }

         // Values are cached before sending, so the getters report the config that was pushed.
         this.applyConfigValues(config);
         AVLog.logKibana(4, "ServerStreamMixer", new StringBuilder().append("before updatePushMixedStreamToCDN:").append(config.getLayout().toString()).toString(), null);
         this.rtcVideo.updatePushMixedStreamToCDN(this.pushUrl, config);
         return;
      }

      AVLog.logKibana(5, "ServerStreamMixer", new StringBuilder().append("updateMixStream skip, maybe empty streamUrl:").append(context.getLayoutInfo().getStreamUrl()).toString(), null);
   }

   @Override
   public final void resetMixStream() {
      // Only clears active and makes no engine call; when anchor net is not in use, it logs an
      // error.
      this.active = false;
      if (!this.anchorNet.shouldUseAnchorNetEngine()) {
         AVLog.e("ServerStreamMixer", "resetMixStream execute in not AnchorNet");
      }
   }

   @Override
   public final void stopPushStream() {
      // Clears active, then asks the engine to stop the CDN push for pushUrl.
      this.active = false;
      this.rtcVideo.stopPushStreamToCDN(this.pushUrl);
   }

   @Override
   public final void startMixStream(MixedStreamConfig config) {
      this.active = true;
      // The bitrate override applies only when the engine's encoder preset is the very object
      // VideoEncoderPresets.defaultConfig and the cap is positive.
      if (this.anchorNet.liveConfig.encoderPreset == VideoEncoderPresets.defaultConfig && this.streamConfig.mixMaxBitrateKbps > 0 && config.getVideoConfig() != null) {
         config.getVideoConfig().setBitrate(this.streamConfig.mixMaxBitrateKbps);
      }

      this.applyConfigValues(config);
      AVLog.logKibana(4, "ServerStreamMixer", new StringBuilder().append("startLiveTranscoding:").append(this.anchorNet.shouldUseAnchorNetEngine()).toString(), null);
      RtcEngineWrapper engine = this.anchorNet;
      // An anchor-net pusher starts the push itself. Any other anchor-net instance registers the
      // observer and then sends the config as an update.
      if (engine != null && engine.shouldUseAnchorNetEngine()) {
         if (this.anchorNet.isAnchorNetPusher()) {
            this.rtcVideo.startPushMixedStreamToCDN(this.pushUrl, config, this.mixObserver);
         } else {
            this.rtcVideo.setMixedStreamToCDNObserver(this.pushUrl, this.mixObserver);
            this.rtcVideo.updatePushMixedStreamToCDN(this.pushUrl, config);
         }

         // On the anchor-net path, a START_SUCCESS event with error OK is delivered to the
         // observer straight after the call, without waiting for an engine callback.
         this.mixObserver.onMixingEvent(ByteRTCStreamMixingEvent.STREAM_MIXING_START_SUCCESS, this.pushUrl, ByteRTCTranscoderErrorCode.TRANSCODER_ERROR_OK, 0, "STREAM_MIXING_START_SUCCESS", MixedStreamType.MIXED_STREAM_TYPE_BY_SERVER);
         return;
      }

      // Outside anchor net, the engine starts the push and reports events through mixObserver.
      this.rtcVideo.startPushMixedStreamToCDN(this.pushUrl, config, this.mixObserver);
   }

   /**
    * Copies output width, height, upgrade size, fps and orientation from the config into the
    * fields the getters return.
    */
   public final void applyConfigValues(MixedStreamConfig config) {
      this.videoWidth = config.getVideoConfig().getWidth();
      this.videoHeight = config.getVideoConfig().getHeight();
      this.upgradeWidth = config.getMixedStreamVideoConfigUpgradeWidth();
      this.upgradeHeight = config.getMixedStreamVideoConfigUpgradeHeight();
      this.fps = config.getVideoConfig().getFps();
      this.orientation = config.getMixedStreamOrientation();
   }

   /**
    * anchorNet and streamConfig both come from the holder's netEngine, so a holder with a null
    * netEngine throws here. active starts true only for anchor net; otherwise startMixStream sets
    * it.
    */
   public ServerStreamMixer(RTCVideo rtcEngine, MixerHolder mixSession, String pushUrl) {
      this.rtcVideo = rtcEngine;
      this.mixSession = mixSession;
      this.mixType = MixType.SERVER_MIX;
      this.anchorNet = mixSession.netEngine;
      this.streamConfig = this.anchorNet.rtcExtInfo;
      this.pushUrl = pushUrl;
      if (this.anchorNet.shouldUseAnchorNetEngine()) {
         this.active = true;
      }
   }
}
