/*
 * Builds a fresh synthesis result from an edit model. It copies encode, preview, import, story,
 * segment and subtitle details, sets a flag bit and reads one settings value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class SynthetiseResultFactory {
   public static final int DEFAULT_FLAG = 0;

   public static final SynthetiseResult createSynthetiseResult(VideoPublishEditModel model, String outputPath) {
      SynthetiseResult result = new SynthetiseResult();
      result.setSyntheticStartTime(new SyntheticEndTime(0));
      result.draftHardEncode = model.getHardEncode();
      // A null output path falls back to the model's own output file. Any other value, even an
      // empty string, is used as given.
      String outputFile = outputPath;
      if (outputPath == null) {
         outputFile = model.getOutputFile();
      }

      result.outputFile = outputFile;
      result.needRecode = PublishConfigUtils.isRecodeNeeded(model);
      // Sets bit 0 of flags and keeps any bits already present.
      result.flags |= 1;
      SettingsManager.getInstance();
      // The settings read passes true as its default value.
      result.isEnableFpsSet = SettingsManager.getBooleanValue("enable_synthetic_fps_set", true);
      result.editPreviewInfo = model.getPreviewInfo();
      result.isFastImport = model.isFastImport();
      result.isFastImportForLog = PublishEditHelper3.isVideoNotCompressed(model);
      result.isTTStory = model.isStoryEditMode();
      result.segmentCount = model.segmentCounts();
      result.hasSubtitle = model.hasSubtitle();
      return result;
   }
}
