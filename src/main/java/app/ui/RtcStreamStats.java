/*
 * Holds one snapshot of RTC push, capture, network and layout metrics that InteractStatusLogTask
 * copies into its status report. There are no methods, so every field keeps its Java default of 0,
 * false or null until outside code sets it.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * Mutable statistics collected from RTC and capture pipeline.
 */
public final class RtcStreamStats {
    public int sendAudioBitrate;
    public int receiveAudioBitrate;
    public int sendVideoBitrate;
    public int receiveVideoBitrate;
    public int userCount;
    public float realVideoFramerate;
    public float sendEncodeFps;
    /**
     * These four lists must be non-null and equal in length, matched index by index with
     * streamConfigs, for the multi_stream_* per-stream fields to be written.
     */
    public List<Integer> resolutionWidthList;
    public List<Integer> resolutionHeightList;
    public List<Integer> encodeFpsList;
    public List<Integer> pushFpsList;
    public int rtcTxQuality;
    public String localMicDb;
    public JSONObject admStatus;
    /**
     * Included in the message only when non-null and it has at least one key.
     */
    public JSONObject cameraInfo;
    public float inCapFps;
    public float outCapFps;
    public float previewFps;
    public float outEffectFps;
    public int rtcPushFrameElapse;
    public String rtcLastMessage;
    public String rms;
    public String debugTag;
    public long startTimestamp;
    public long lastUpdateTime;
    public long frameTimestamp;
    public long cameraCaptureWidth;
    public long cameraCaptureHeight;
    public int cameraType;
    /**
     * Values 1 and 2 trigger the detailed camera fields in the report; any value is still reported
     * as capture_device.
     */
    public int captureDevice;
    public double cameraAvgResultFps;
    public String cameraRealFpsRange;
    public long cameraTimestamp;
    public boolean skipEffect;
    public int cameraTargetFps;
    public int txVideoKBitrate;
    public int rxVideoKBitrate;
    public double txLossRate;
    public double rxLossRate;
    public int txJitter;
    public int rxJitter;
    public int rtt;
    public int networkConnectionType;
    public int adaptiveResWidth;
    public int adaptiveResHeight;
    public int outWidth;
    public int outHeight;
    public int cropWidth;
    public int cropHeight;
    public int cropX;
    public int cropY;
    public int width;
    public int height;
    public boolean skipCropAndScale;
    public String layoutTag;
    public String layoutConfigId;
    public int rtcConnect;
    public boolean isHw;
    /**
     * Reported as codec_type and also mapped through CodecNames to codec_type_name.
     */
    public int perfScore;
    public String multiStreamReasonPerf;
    public String multiStreamReasonNetwork;
    public String multiStreamType;
    public String multiStreamModelType;
    /**
     * Each config's name becomes a key in the per-stream resolution and fps JSON strings.
     */
    public List<SimulcastConfig.StreamConfig> streamConfigs;
    /**
     * Every key here is copied into the report after the other stats fields, replacing same-named
     * keys.
     */
    public JSONObject extraJson;
    public long captureUtcTs;
    public float hardwareRoiRatio;
    public JSONObject extraMetrics;
    public int singleViewSetMixFps;
    public float singleViewRealMixFps;
    public JSONObject mediaPlayerInfo;
}
