/*
 * Routes NLE log messages to the tools log at the matching level with a fixed prefix. It also
 * records a tracking event when template music download is being prepared. The AutoCutThemeData
 * overload resolves the template type and forwards its fields to the event method.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;

public final class TemplateDownloadLogger {
    public static final TemplateDownloadLogger INSTANCE = new TemplateDownloadLogger();

    public static final void logNleMessage(LogLevel level, String message) {
        // Levels other than info, warning, debug and error are dropped without logging.
        switch (level) {
            case LEVEL_INFO:
                ToolsLog.info("TemplateDownloadProcess " + message);
                return;
            case LEVEL_WARNING:
                ToolsLog.warn("TemplateDownloadProcess " + message);
                return;
            case LEVEL_DEBUG:
                ToolsLog.debug("TemplateDownloadProcess " + message);
                return;
            case LEVEL_ERROR:
                ToolsLog.error("TemplateDownloadProcess " + message);
                return;
            default:
                return;
        }
    }

    public static void prepareDownloadMusic(AutoCutThemeData data, String sceneName) {
        mobPrepareDownloadMusic(TemplateTypeMapper.lookupType(data.templateType), data.templateId, data.musicId, data.musicUrl, data.musicPostUnavailable, sceneName);
    }

    public static void mobPrepareDownloadMusic(TemplateType templateType, String templateId, String musicId, String musicUrl, Boolean musicPostUnavailable, String sceneName) {
        int i;
        // Both the tagged log and the event happen only when the tools switch is on and the
        // template is CUT_SAME.
        if (ToolsSwitch.isEnabled() && templateType == TemplateType.CUT_SAME) {
            ToolsLog.logTagged(LogTags6.TEMPLATE_DOWNLOAD, "mob prepareDownloadTemplateMusic: templateId = " + templateId + ", templateType = " + templateType + ", musicId = " + musicId + ", musicUrl = " + musicUrl + ", musicPostUnavailable = " + musicPostUnavailable + ", sceneName = " + sceneName);
            // The nullable flag is encoded as 2 for null, 1 for true and 0 for false, so the event
            // can tell an unknown value from false.
            if (musicPostUnavailable == null) {
                i = 2;
            } else if (musicPostUnavailable.booleanValue()) {
                i = 1;
            } else {
                i = 0;
            }
            EventParams7 eventParams = new EventParams7();
            eventParams.putString("template_id", templateId);
            eventParams.putString("template_type", templateType != null ? TemplateTypeMapper2.getTypeName(templateType) : null);
            eventParams.putString("music_id", musicId);
            eventParams.putString("music_url", musicUrl);
            // This call takes the value before the key, unlike putString.
            eventParams.put(i, "music_post_unavailable");
            eventParams.putString("scene_name", sceneName);
            EventTracker43.trackEventAll("tool_performance_template_prepare_download_music", eventParams.params);
        }
    }
}
