/*
 * Feeds sticker models into the track manager of the editor session found by editorKey, one
 * TrackClip per sticker whose file can be found. Both add methods throw IllegalArgumentException
 * when no session exists. They skip a sticker whose file is missing after calling
 * GuideSettingsStore.notifyMissingFile. updateNLEModel reloads a whole model into the session and
 * logs failures instead of throwing, and bindEditor attaches LiveData observers before calling the
 * base editor.
 */
package app.ui;

import Y.AObserverS172S0200000_8;
import Y.AObserverS195S0100000_8;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public final class StickerCompiler2 extends BaseStickerEditor {
  /**
   * Holds the model last passed to updateNLEModel, set even if loading it then fails.
   */
  public NLEModel nleModel;
  public String draftName;

  /**
   * Passes false for checkImageStickerSize and reorders the arguments to match the base
   * constructor.
   */
  public StickerCompiler2(int editorId, int width, int height, String editorKey, boolean splitFlag) {
    super(editorKey, editorId, splitFlag, width, height, false);
  }

  public StickerCompiler2(String editorKey, int editorId, boolean splitFlag, int width, int height, boolean checkImageStickerSize) {
    super(editorKey, editorId, splitFlag, width, height, checkImageStickerSize);
  }

  /**
   * Elements are cast to BaseStickerModel, so an element of any other type fails with a
   * ClassCastException.
   */
  public final void addTextStickers(List list) {
    EditorSession session = NleModelProvider.findSession(editorKey);
    if (session == null) {
      "Required value was null.".toString();
      // Without a session nothing is added; the exception is thrown before the first clip.
      throw new IllegalArgumentException("Required value was null.");
    }
    for (BaseStickerModel stickerModel : (List<BaseStickerModel>) list) {
      String path = stickerModel.getCompilePath();
      // A clip is added only when the compile file exists and has a non-empty name. Otherwise a
      // message is built, the missing file is reported, and the loop moves on to the next sticker.
      if (FileUtils4.exists(path)) {
        String name = new LocalFile(path).getName();
        if (name != null && name.length() != 0) {
          TrackClip trackClip = new TrackClip(false, 15);
          trackClip.filePath = path;
          // Scale is the sticker's share of the media size times its own scale: width 200 on media
          // width 1000 at scale 1.5 gives 0.3.
          trackClip.scaleX = ((float) stickerModel.getWidth() / (float) stickerModel.getMediaWidth()) * stickerModel.getScale();
          trackClip.scaleY = ((float) stickerModel.getHeight() / (float) stickerModel.getMediaHeight()) * stickerModel.getScale();
          trackClip.startTime = (long) stickerModel.getStartTime();
          // A non-positive end time means the sticker lasts until the end of the draft
          trackClip.endTime = stickerModel.getEndTime() <= 0.0F ? session.editor.getDraft().getMaxTargetEnd() / 1000 : (long) stickerModel.getEndTime();
          trackClip.zIndex = stickerModel.getZIndex();
          // The clip's own scale stays 1 because scaleX and scaleY already include the sticker
          // scale; rotation is sign-flipped on the next line.
          trackClip.scale = 1.0F;
          trackClip.rotation = -stickerModel.getRotation();
          // Translation becomes a fraction of the media size shifted by 0.5, so 0 maps to 0.5 and
          // 250 on media width 1000 maps to 0.75.
          trackClip.translateX = (stickerModel.getTranslateX() / (float) stickerModel.getMediaWidth()) + 0.5F;
          trackClip.translateY = (stickerModel.getTranslateY() / (float) stickerModel.getMediaHeight()) + 0.5F;
          trackClip.alpha = stickerModel.getAlpha();
          session.getTrackManager().addTrackClip(trackClip);
          continue;
        }
      }
      StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("NewEngine text compile file not exist: id=").append(stickerModel.getId()).append(", path ").append(stickerModel.getCompilePath()));
      GuideSettingsStore.notifyMissingFile();
    }
  }

  public final void addImageStickerLayers(InfoStickerModel model, int width, int height) {
    if (model != null) {
      List<StickerItemModel> stickers = model.stickers;
      // A null model or an empty sticker list returns before the session is looked up, so neither
      // throws.
      if (stickers != null && !stickers.isEmpty()) {
        EditorSession session = NleModelProvider.findSession(editorKey);
        if (session == null) {
          "Required value was null.".toString();
          throw new IllegalArgumentException("Required value was null.");
        }
        for (StickerItemModel item : model.stickers) {
          // Only image sticker layers become clips; every other item goes straight to the pin
          // check below.
          if (item.isImageStickerLayer) {
            String path;
            if (FileUtils4.exists(item.path)) {
              path = item.path;
            } else {
              // Fall back to the file of the same name inside the draft directory
              StringBuilder sb = StringBuilderUtils.newBuilder().append(model.infoStickerDraftDir).append(File.separator);
              String str = item.path;
              if (str == null) {
                str = "";
              }
              path = StringBuilderUtils.buildString(sb.append(new LocalFile(str).getName()));
            }
            String fileName;
            // An item is skipped when the resolved path does not exist or gives an empty name; the
            // missing file is reported and an error logged. A skipped item also misses the pin
            // check.
            if (!FileUtils4.exists(path) || (fileName = new LocalFile(path).getName()) == null || fileName.length() == 0) {
              GuideSettingsStore.notifyMissingFile();
              String errorDesc = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("infoSticker not exist ").append(item));
              ToolsLog.error("addImageStickerLayerForCompiler error", new Exception(errorDesc));
              continue;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeFile fill in only outWidth and outHeight, without
            // loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float scaleY;
            // With both sizes given, scaleY is the target aspect divided by the image aspect: a
            // 1080 by 1920 target gives 0.5625, a square image gives 1, so scaleY is 0.5625.
            // Otherwise scaleY is the image's height-to-width ratio times item.w times the draft's
            // canvas ratio.
            if (width != 0 && height != 0) {
              scaleY = ((float) width * 1.0F / (float) height) / ((float) options.outWidth * 1.0F / (float) options.outHeight);
            } else {
              float aspect = (float) options.outHeight * 1.0F / (float) options.outWidth;
              scaleY = item.w * aspect * session.editor.getDraft().getCanvasRatio();
            }
            TrackClip trackClip = new TrackClip(false, 15);
            trackClip.filePath = path;
            trackClip.scaleX = item.w;
            trackClip.scaleY = scaleY;
            trackClip.translateX = item.currentOffsetX;
            trackClip.translateY = item.currentOffsetY;
            trackClip.scale = item.scale;
            trackClip.rotation = item.rotateAngle;
            trackClip.startTime = item.startTime;
            trackClip.endTime = item.endTime;
            trackClip.zIndex = item.layerWeight;
            session.getTrackManager().addTrackClip(trackClip);
          }
          // Pin handling runs for each item that reaches here, whether or not it was an image
          // layer.
          if (item.isPin()) {
            handlePinSticker();
          }
        }
        return;
      }
    }
  }

  public final void updateNLEModel(NLEModel nleModel) {
    Object result;
    try {
      // The model is stored first, then the session is cleared and reloaded. Any Throwable along
      // the way is caught, wrapped and logged, so the method never throws.
      this.nleModel = nleModel;
      this.sessionHolder.getSession().clear();
      EditorState editorState = this.sessionHolder.getSession();
      if (editorState instanceof NleVideoEditor) {
        NleVideoEditor videoEditor = (NleVideoEditor) editorState;
        if (videoEditor != null) {
          NLEEditor editor = videoEditor.editor;
          if (editor != null) {
            // For an NleVideoEditor session, LJIILLIIL(0, 0) is called on its editor before the
            // model loads.
            editor.LJIILLIIL(0L, 0L);
          }
        }
      }
      this.sessionHolder.loadModel(nleModel, true);
      result = Unit.INSTANCE;
      RunResult.constructor_impl(result);
    } catch (Throwable e) {
      result = new RunFailure(e);
      RunResult.constructor_impl(result);
    }
    Throwable throwable = RunResult.exceptionOrNull_impl(result);
    if (throwable != null) {
      ToolsLog.error("updateNLEModel error", throwable);
    }
  }

  @Override
  public final void bindEditor(Context context, LifecycleOwner lifecycleOwner, SurfaceView surfaceView, VideoPublishEditModel videoModel) {
    // LiveData can deliver a value as soon as observe is called while the owner is active, so
    // context, owner and surface are stored first.
    this.context = context;
    this.lifecycleOwner = lifecycleOwner;
    this.surfaceView = surfaceView;
    editorLiveData.observe(this.lifecycleOwner, new EditorObserver<>(this, lifecycleOwner, videoModel));
    LiveData dirsLiveData = this.dirsLiveData;
    // Each optional LiveData is observed only when present. All observers follow lifecycleOwner,
    // and the base class binding runs last.
    if (dirsLiveData != null) {
      dirsLiveData.observe(this.lifecycleOwner, new AObserverS195S0100000_8(this, 215));
    }
    LiveData badgeLiveData = this.badgeLiveData;
    if (badgeLiveData != null) {
      badgeLiveData.observe(this.lifecycleOwner, new AObserverS195S0100000_8(this, 216));
    }
    LiveData containerLiveData = this.containerLiveData;
    if (containerLiveData != null) {
      containerLiveData.observe(this.lifecycleOwner, new AObserverS172S0200000_8(videoModel, this, 29));
    }
    LiveData authorLiveData = this.authorLiveData;
    if (authorLiveData != null) {
      authorLiveData.observe(this.lifecycleOwner, new AObserverS172S0200000_8(videoModel, this, 30));
    }
    super.bindEditor(context, lifecycleOwner, surfaceView, videoModel);
  }
}
