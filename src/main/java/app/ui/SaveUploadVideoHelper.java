/*
 * Prepares the save model for an uploaded video and decides whether it is saved locally and
 * watermarked.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.property.AVSettingsWrapper;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.AVUploadSaveModel;
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper;

public final class SaveUploadVideoHelper {
    /**
     * Returns null only when the save-upload setting is off and allowSave is false. Otherwise it
     * returns the given model, or a new one if null, filled in and updated.
     */
    public static AVUploadSaveModel filterSaveModel(CreativeInfo creativeInfo, AVUploadSaveModel saveModel, int saveType,
                                                    boolean enabled, SaveConfig saveConfig, VideoPublishEditModel publishModel, boolean allowSave) {
        if (!AVSettingsWrapper.enableSaveUploadVideo() && !allowSave) {
            return null;
        }

        if (saveModel == null) {
            saveModel = new AVUploadSaveModel();
        }
        // An existing local temp path is kept. Only an empty one is resolved from the creative
        // info through the path service.
        if (TextUtils.isEmpty(saveModel.getLocalTempPath())) {
            IPathService pathService = ServiceLocator.get().getPathService();
            PathAdapter pathAdapter = pathService.getPathAdapter();
            String localPath = pathAdapter.resolve(creativeInfo);
            saveModel.setLocalTempPath(localPath);
        }
        saveModel.setWaterMark(needsWatermark());
        // When enabled, the user's config can also turn local save on. saveConfig is read only on
        // this branch. Either way, saveType 1 always forces local save.
        if (enabled) {
            saveModel.setSaveLocal(saveType == 1
                    || saveConfig.isDownloadItemChecked()
                    || (saveConfig.isEnabled() && SaveLocalHelper.enableSaveLocal(publishModel)));
            // The log repeats each condition separately, so the evaluations run again.
            ToolsLog.error("SaveUploadVideoHelper - > filterSaveModel: isSaveLocal(saveType) = "
                    + (saveType == 1) + ";config.isDownloadItemChecked() = "
                    + saveConfig.isDownloadItemChecked() + ";isUserAutoSave(config, model) = "
                    + (saveConfig.isEnabled() && SaveLocalHelper.enableSaveLocal(publishModel)));
        } else {
            saveModel.setSaveLocal(saveType == 1
                    || SaveLocalHelper.enableSaveLocal(publishModel));
            ToolsLog.error("SaveUploadVideoHelper - > filterSaveModel: isSaveLocal(saveType) = "
                    + (saveType == 1) + ";SaveLocalHelper.enableSaveLocal(model) = "
                    + SaveLocalHelper.enableSaveLocal(publishModel));
        }
        saveModel.setSaveType(saveType);
        return saveModel;
    }

    /**
     * Watermarking is off when local save is unsupported or the forbid_local_watermark setting is
     * true. Strategy 1 turns it off, strategy 2 defers to the stored has_water_mark flag, which
     * defaults to false, and any other strategy turns it on.
     */
    public static boolean needsWatermark() {
        if (!ServiceLocator.get().getConfig().isLocalSaveSupported()) {
            return false;
        }

        SettingsManager.getInstance();
        if (SettingsManager.getBoolean("forbid_local_watermark", false)) {
            return false;
        }
        int strategy = SaveLocalNoWaterMarkStrategy.value;
        switch (strategy) {
            case 1:
                return false;
            case 2:
                return WatermarkRepo.repo.getBoolean("has_water_mark", false);
        }
        return true;
    }
}
