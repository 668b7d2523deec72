/*
 * Builds the feature map a smart compile decision reads, drawn from the edit model, the device,
 * the network and the upload settings. Keys go into a LinkedHashMap in a fixed order, so iteration
 * follows insertion. Most numeric features are floats. A missing source is written as -1.0, except
 * for the optimal bitrates and the bench scores, which fall back to 0.0. Every video property
 * comes from the first segment of the preview video list.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.publish.model.UploadSettingConfig;
import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SmartCompileParamsBuilder {

    public static final Map<String, Object> buildParams(SmartCompileParams smartCompileParams) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // is_multi_video is 1.0 when the model is not a single segment; the boolean features here
        // are encoded as 1.0f or 0.0f.
        map.put("is_multi_video", !ContentInfoUtils.isSingleSegment(smartCompileParams.model) ? 1.0f : 0.0f);
        map.put("is_filter", ContentInfoUtils.hasAnyEditEffect(smartCompileParams.model) ? 1.0f : 0.0f);

        AnchorTypeHelper anchorTypeHelper = ServiceLocator13.getInstance().getPublishService().getAnchorTypeHelper();
        VideoPublishEditModel model = smartCompileParams.model;
        anchorTypeHelper.getClass();
        map.put("content_source", ContentSourceHelper.getContentSource(model));

        map.put("country", smartCompileParams.country);
        map.put("forbid_skip", smartCompileParams.forbidSkip ? 1.0f : 0.0f);
        map.put("os_api", Build.VERSION.SDK_INT);

        VideoFileInfo videoFileInfo = null;
        VideoCutInfo videoCutInfo = null;
        // Only the first preview segment is read. With no preview info or an empty list, both
        // infos stay null and every video feature below takes its fallback.
        if (smartCompileParams.model.getPreviewInfo() != null && !smartCompileParams.model.getPreviewInfo().getVideoList().isEmpty()) {
            EditVideoSegment segment = ListProtector.get(smartCompileParams.model.getPreviewInfo().getVideoList(), 0);
            videoFileInfo = segment.getVideoFileInfo();
            videoCutInfo = segment.getVideoCutInfo();
        }

        if (videoFileInfo != null) {
            int width = videoFileInfo.getWidth();
            int height = videoFileInfo.getHeight();
            int min = Math.min(width, height);
            // Buckets the shorter side into a standard resolution. For 1920x1080 the min is 1080,
            // which is at least 721, so the result is 1080. For 1280x720 the min is 720, which
            // falls in 577 to 720, so the result is 720. A negative min gives -1.
            int resolution = min >= 0 && min < 361 ? 360
                    : 361 <= min && min < 481 ? 480
                    : 481 <= min && min < 577 ? 540
                    : 577 <= min && min < 721 ? 720
                    : 721 <= min && min <= Integer.MAX_VALUE ? 1080
                    : -1;
            map.put("src_resolution", (float) resolution);
            // Source and pre values are identical here because both come from the first segment's
            // file info.
            map.put("pre_resolution", (float) resolution);
            // Width and height are cast to float before multiplying, so large frames cannot
            // overflow int; 1920x1080 gives 2073600.0.
            float pixel = (float) width * (float) height;
            map.put("src_pixel", pixel);
            map.put("pre_pixel", pixel);
        } else {
            map.put("src_resolution", -1.0f);
            map.put("pre_resolution", -1.0f);
            map.put("src_pixel", -1.0f);
            map.put("pre_pixel", -1.0f);
        }

        map.put("src_fps", videoFileInfo != null ? (float) videoFileInfo.getFps() : -1.0f);
        map.put("pre_fps", videoFileInfo != null ? (float) videoFileInfo.getFps() : -1.0f);

        if (videoCutInfo != null) {
            // The cut range takes precedence over the file duration. The cast applies to getEnd,
            // and getStart is then subtracted in float, so an end of 8000 and a start of 2000 give
            // 6000.0.
            map.put("src_duration", (float) videoCutInfo.getEnd() - videoCutInfo.getStart());
        } else if (videoFileInfo != null) {
            map.put("src_duration", (float) videoFileInfo.getDuration());
        } else {
            map.put("src_duration", -1.0f);
        }

        map.put("src_bitrate", videoFileInfo != null ? (float) videoFileInfo.getBitrate() : -1.0f);
        // Both HD keys need the model to be HD eligible and hdEnabled to be set; content_type is a
        // string label, while hd_video is the int 1 or 0.
        map.put("content_type", HdEligibilityHelper.isHdEligible(smartCompileParams.model) && smartCompileParams.hdEnabled ? "hd_video" : "sd_video");
        map.put("hd_video", HdEligibilityHelper.isHdEligible(smartCompileParams.model) && smartCompileParams.hdEnabled ? 1 : 0);

        CompileProbeResult compileProbeResult = smartCompileParams.model.getCompileProbeResult();
        CompileProbeResult.ResultData resultData = compileProbeResult != null ? compileProbeResult.getData() : null;

        // The probe codes need both a probe result and its status; if either is missing, the value
        // is -1.0.
        map.put("pre_code", compileProbeResult != null && compileProbeResult.getStatus() != null ? (float) compileProbeResult.getStatus().getVeCode() : -1.0f);
        map.put("pre_tools_code", compileProbeResult != null && compileProbeResult.getStatus() != null ? (float) compileProbeResult.getStatus().getToolsCode() : -1.0f);
        map.put("pre_duration", resultData != null ? (float) resultData.getDurationMs() : -1.0f);
        map.put("pre_bitrate", resultData != null ? resultData.getVideoBitrate() : -1.0f);
        map.put("pre_crf", resultData != null ? (float) resultData.getCrf() : -1.0f);
        // The software encoder preset and CRF are fixed constants, not read from the model or the
        // probe.
        map.put("sw_conf_preset", 2.0f);
        map.put("sw_conf_crf", 18.0f);

        // Each optimal bitrate needs both probe data and its VE bitrate object, and it falls back
        // to 0.0 rather than -1.0.
        float minOptBitrate = resultData != null && resultData.getOptBitrateFromVE() != null ? resultData.getOptBitrateFromVE().getMinOptBitrate() : 0.0f;
        map.put("min_optBitrate", minOptBitrate);
        float optBitrate = resultData != null && resultData.getOptBitrateFromVE() != null ? resultData.getOptBitrateFromVE().getOptBitrate() : 0.0f;
        map.put("optBitrate", optBitrate);
        float minOptBitrateHD = resultData != null && resultData.getOptBitrateFromVE() != null ? resultData.getOptBitrateFromVE().getMinOptBitrateHD() : 0.0f;
        map.put("min_optBitrate_HD", minOptBitrateHD);
        float optBitrateHD = resultData != null && resultData.getOptBitrateFromVE() != null ? resultData.getOptBitrateFromVE().getOptBitrateHD() : 0.0f;
        map.put("optBitrate_HD", optBitrateHD);

        // The four optimal bitrates are read back from the map only to build a debug log line; the
        // map is not changed.
        String debugInfo = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("HardcodeAdaptive -> SmartCompileSettingResolver: min_optBitrate = ")
                        .append(map.get("min_optBitrate")).append(";")
                        .append("optBitrate = ")
                        .append(map.get("optBitrate")).append(";")
                        .append("min_optBitrate_HD = ")
                        .append(map.get("min_optBitrate_HD")).append(";")
                        .append("optBitrate_HD = ")
                        .append(map.get("optBitrate_HD"))
        );
        ToolsLog.debug(debugInfo);

        // internet_speed is copied from the caller as given, while the probed upload speed comes
        // from the model and falls back to -1.0.
        map.put("internet_speed", smartCompileParams.internetSpeed);
        UploadSpeedInfo uploadSpeedInfo = smartCompileParams.model.getUploadSpeedInfo();
        map.put("upload_probe_speed", uploadSpeedInfo != null ? (float) uploadSpeedInfo.getSpeed() : -1.0f);

        String networkType;
        // Only 2G, 3G, 4G and wifi get their own labels; any other network type is reported as
        // unknown.
        switch (NetworkUtils2.getNetworkType(ServiceLocator13.appContext)) {
            case MOBILE_2G:
                networkType = "2G";
                break;
            case MOBILE_3G:
                networkType = "3G";
                break;
            case MOBILE_4G:
                networkType = "4G";
                break;
            case WIFI:
                networkType = "wifi";
                break;
            default:
                networkType = "unknown";
                break;
        }
        map.put("network_type", networkType);

        Bundle byteBenchScore = new Bundle();
        PrefetchBundleHandler byteBenchStrategy = PrefetchServiceRegistry.getInstance().getHandler();
        // The prefetch handler fills byteBenchScore for these four keys. Without a handler the
        // bundle stays empty, so every score below becomes 0.0.
        PrefetchBundleKey[] keys = {
                PrefetchBundleKey.BUNDLE_KEY_1,
                PrefetchBundleKey.BUNDLE_KEY_2,
                PrefetchBundleKey.BUNDLE_KEY_3,
                PrefetchBundleKey.BUNDLE_KEY_4
        };
        if (byteBenchStrategy != null) {
            byteBenchStrategy.fillBundle(keys, byteBenchScore);
        }

        String debugBench = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("byteBenchStrategy:").append(byteBenchStrategy)
                        .append(" byteBenchScore:").append(byteBenchScore)
        );
        ToolsLog.debug(debugBench);

        Object cpuScore;
        try {
            // Any exception or OutOfMemoryError during a read yields null. A null score is stored
            // as 0.0f; otherwise the bundle's object is stored as is, whatever its type.
            cpuScore = byteBenchScore.get("cpu_score");
        } catch (Exception | OutOfMemoryError ignored) {
            cpuScore = null;
        }
        map.put("cpu_score", cpuScore == null ? 0.0f : cpuScore);

        Object gpuScore;
        try {
            gpuScore = byteBenchScore.get("gpu_score");
        } catch (Exception | OutOfMemoryError ignored) {
            gpuScore = null;
        }
        map.put("gpu_score", gpuScore == null ? 0.0f : gpuScore);

        Object overallScore;
        try {
            overallScore = byteBenchScore.get("overall_score");
        } catch (Exception | OutOfMemoryError ignored) {
            overallScore = null;
        }
        map.put("overall_score", overallScore == null ? 0.0f : overallScore);

        Object videoRecordScene;
        try {
            videoRecordScene = byteBenchScore.get("video_record_scene");
        } catch (Exception | OutOfMemoryError ignored) {
            videoRecordScene = null;
        }
        // video_record_scene follows the same rule, null to 0.0f, as the three scores above.
        map.put("video_record_scene", videoRecordScene == null ? 0.0f : videoRecordScene);

        Gson gson = ServiceLocator13.getInstance().getGson();
        AuthKeyService.INSTANCE.getClass();
        // The auth key string is parsed as JSON into UploadAuthKeyConfig. The two encode scores
        // need both the parsed config and its upload settings; otherwise they are -1.0.
        String authKey = AuthKeyService.getAuthKey();
        UploadAuthKeyConfig authKeyConfig = GsonProtectorUtils.fromJson(gson, authKey, UploadAuthKeyConfig.class);
        UploadSettingConfig uploadSettingConfig = authKeyConfig != null ? authKeyConfig.uploadSettingConfig : null;
        map.put("hw_encode_score", uploadSettingConfig != null ? uploadSettingConfig.hwEncodeScore : -1.0f);
        map.put("sw_encode_score", uploadSettingConfig != null ? uploadSettingConfig.swEncodeScore : -1.0f);

        // Returns the map itself, with keys in insertion order from is_multi_video to
        // sw_encode_score.
        return map;
    }
}
