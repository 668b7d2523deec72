/*
 * Builds an Intent for previewing a video with its music stripped, hands it to the record entrance
 * service and reports success or failure. invoke copies the task through create and runs
 * invokeSuspend. If the activity is finishing, invokeSuspend returns at once without calling
 * either callback. Otherwise it fills the intent with a default creative model, import info,
 * anchor sticker ids, event data, preview info, creation info and music settings. If the post has
 * a non-empty aid and a video origin URI, it starts the change-music edit activity and calls the
 * success callback; if not, it calls the failure callback and logs.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.OriginalAudioStruct;
import com.ss.android.ugc.aweme.services.external.ui.ChangeBanMusicConfig;
import com.ss.android.ugc.aweme.services.video.VideoRecordEntranceServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.external.ui.RecordServiceBaseImpl$startStripMusicPreview$2", f = "RecordServiceBaseImpl.kt", l = {}, m = "invokeSuspend")
public final class StripMusicPreviewTask extends _0mlP implements Function2 {
  public final Function0<Unit> $failureCallback;
  public final ChangeBanMusicConfig $config;
  public final Function0<Unit> $successCallback;
  public final VEUtils.VEVideoFileInfo $videoInfo;
  public final Activity activity;
  public final String videoPath;
  public final String enterFrom;
  public final String shootEnterMethod;
  public final Aweme aweme;

  // Holds the captured values that create reuses for each new instance.
  public StripMusicPreviewTask(Activity activity, Aweme aweme, ChangeBanMusicConfig config, VEUtils.VEVideoFileInfo videoInfo, String videoPath, String enterFrom, String shootEnterMethod, _03KS continuation, Function0 successCallback, Function0 failureCallback) {
    super(2, continuation);
    this.activity = activity;
    this.videoPath = videoPath;
    this.aweme = aweme;
    this.$successCallback = successCallback;
    this.$failureCallback = failureCallback;
    this.$videoInfo = videoInfo;
    this.enterFrom = enterFrom;
    this.shootEnterMethod = shootEnterMethod;
    this.$config = config;
  }

  @Override
  public final _03KS<Unit> create(Object value, _03KS<?> completion) {
    Activity activity = this.activity;
    String videoPath = this.videoPath;
    Aweme aweme = this.aweme;
    Function0<Unit> successCallback = this.$successCallback;
    Function0<Unit> failureCallback = this.$failureCallback;
    VEUtils.VEVideoFileInfo videoInfo = this.$videoInfo;
    String enterFrom = this.enterFrom;
    String shootEnterMethod = this.shootEnterMethod;
    return (_03KS)(new StripMusicPreviewTask(activity, aweme, this.$config, videoInfo, videoPath, enterFrom, shootEnterMethod, completion, successCallback, failureCallback));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((StripMusicPreviewTask)this.create(value, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("RecordServiceBaseImpl@d40c.startStripMusicPreview$2");
    _07td.LJFF();
    ResultUtils.throwOnFailure(result);
    // A finishing activity ends the task here with neither callback invoked, and the trace section
    // is closed before returning.
    if (this.activity.isFinishing()) {
      Unit finishedUnit = Unit.INSTANCE;
      TraceLogger.end("RecordServiceBaseImpl@d40c.startStripMusicPreview$2");
      return finishedUnit;
    } else {
      // The single import entry carries only the video path; all other fields are zero, null,
      // false or 1.0F.
      ArrayList importInfoList = MutableListUtils.ofArray(new ImportVideoInfo[]{new ImportVideoInfo(0, 0, 0, 0, videoPath, 0L, 0L, null, null, 0, 1.0F, null, null, false, null, null, 0L)});
      Intent intent = new Intent();
      VEUtils.VEVideoFileInfo videoInfo = this.$videoInfo;
      Aweme aweme = this.aweme;
      String enterFrom = this.enterFrom;
      String shootEnterMethod = this.shootEnterMethod;
      String path = this.videoPath;
      ChangeBanMusicConfig config = this.$config;
      // The default creative model has to be stored first, because every following
      // getCreativeModel(intent) call reads and changes it.
      CreativeModelUtils.putCreativeModelIntoIntent(intent, CreativeModelUtils.createDefaultCreativeModel());
      CreativeModelUtils.getCreativeModel(intent).albumModel.importInfoList = importInfoList;
      CreativeModelUtils.getCreativeModel(intent).editModel.videoDurationFromVideoCutPage = videoInfo.duration;
      List<AnchorCommonStruct> anchors = aweme.getAnchors();
      // Non-empty anchor ids joined by commas become the sticker ID, so ids "x", "" and "y" give
      // "x,y". A null anchor list leaves the sticker ID unset.
      if (anchors != null) {
        ArrayList anchorIds = new ArrayList(IterableUtils.collectionSizeOrDefault(anchors, 10));
        for (AnchorCommonStruct anchor : anchors) {
          anchorIds.add(anchor.getId());
        }

        ArrayList stickerIds = new ArrayList();
        for (Object id : anchorIds) {
          if (StringParser.isNotEmpty((String)id)) {
            stickerIds.add(id);
          }
        }

        String joinedIds = ListJoinUtils.joinToString(stickerIds, ",", null, null, null, 62);
        if (joinedIds != null) {
          CreativeModelUtils.getCreativeModel(intent).recordEffectModel.stickerID = joinedIds;
        }
      }

      intent.putExtra("shoot_way", "strip_music_preview");
      CreativeModelUtils.getCreativeModel(intent).eventData.enterFrom = enterFrom;
      CreativeModelUtils.getCreativeModel(intent).eventData.shootEnterMethod = shootEnterMethod;
      intent.putExtra("content_type", "replace_music");
      intent.putExtra("content_source", "replace_music");
      EditPreviewBuilder previewBuilder = new EditPreviewBuilder(0, 0, 15);
      // The preview is one segment pairing the video path with the config's voice path and the
      // file's width, height, duration and fps.
      EditPreviewInfo previewInfo = previewBuilder.build(new EditVideoSegment(path, config.getVoicePath(), new VideoFileInfo(videoInfo.width, videoInfo.height, videoInfo.duration, videoInfo.fps, 0, -1, -1, -1, videoInfo.fps)));
      CreativeModelUtils.getCreativeModel(intent).editModel.editPreviewInfo = previewInfo;
      CreationIdUtils.putCreationInfo(intent, config.getCreationInfo());
      intent.putExtra("is_sub_only_video", aweme.isSubOnlyVideo());
      // voice_vid is only added when a voice path exists.
      if (config.getVoicePath() != null) {
        intent.putExtra("voice_vid", config.getOriginalAudioVid());
      }

      intent.putExtra("enable_music_path_check", false);
      // Without a config music model, the default model's musicBuzModel receives the mute detail
      // URL.
      MusicBuzModel musicBuzModel = config.getMusicBuzModel();
      if (musicBuzModel != null) {
        CreativeModelUtils.getCreativeModel(intent).musicBuzModel = musicBuzModel;
      }

      CreativeModelUtils.getCreativeModel(intent).musicBuzModel.musicMuteDetailUrl = config.getMusicMuteDetailUrl();
      // Launching needs a non-empty aid, a non-null video and a non-null origin URI. If any of
      // these fails, the failure callback runs and the aweme type is logged under changebanmusic.
      if (!TextUtils.isEmpty(this.aweme.getAid()) && this.aweme.getVideo() != null && this.aweme.getVideo().getPlayAddr().getOriginUri() != null) {
        intent.putExtra("id", this.aweme.getAid());
        intent.putExtra("video_id", this.aweme.getVideo().getPlayAddr().getOriginUri());
        intent.putExtra("video_cover", ListProtector.get(this.aweme.getVideo().getCover().getUrlList(), 0));
        OriginalAudioStruct strippedOriginalAudio = this.aweme.strippedOriginalAudio;
        String strippedAudioVid;
        if (strippedOriginalAudio == null) {
          strippedAudioVid = null;
        } else {
          strippedAudioVid = strippedOriginalAudio.vid;
        }

        intent.putExtra("stripped_origin_audio_vid", strippedAudioVid);
        intent.putExtra("mute_reason", AwemeMusicUtils.isCopyrightMusic(this.aweme) ? "copyright" : "other");
        VideoRecordEntranceServiceImpl entranceService = VideoRecordEntranceServiceImpl.Companion.getINSTANCE();
        Activity activity = this.activity;
        // The intent is passed as built to startChangeBanMusicEditActivity before success is
        // reported.
        entranceService.startChangeBanMusicEditActivity(activity, intent);
        this.$successCallback.invoke();
      } else {
        this.$failureCallback.invoke();
        ToolsLog.logError("changebanmusic", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("awemetype=").append(this.aweme.getAwemeType())));
      }

      Unit unit = Unit.INSTANCE;
      // Closes the trace section on both gated branches before Unit is returned.
      TraceLogger.end("RecordServiceBaseImpl@d40c.startStripMusicPreview$2");
      return unit;
    }
  }
}
