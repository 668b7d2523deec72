/*
 * Holds push-side metrics that StatsReportRunnable reads, and partly resets, while holding a lock
 * on this object once per report period.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 流统计数据容器 — 聚合推流过程中的各项实时指标。
 */
public final class StreamStatsState {

	/**
	 * dropCount, the bitrate, battery, thermal, encodeBitrate, perfScoreValue, fps and periodCount
	 * fields are zeroed after each report. The rest keep their values.
	 */
	public int dropCount;
	public float audioBitrate;
	public float videoBitrate;
	public float batteryLevel;
	public float thermalLevel;
	public int encodeBitrate;
	public int renderFrames;
	public int rtcTxQuality;
	public double lastTimestamp;
	public double lastDuration;
	public int captureWidth;
	public int captureHeight;
	public int rtt;
	public int networkType;
	public int perfScoreValue;
	public float renderFps;
	public float encodeFps;
	public int frameWidth;
	public int frameHeight;
	public boolean isHw;
	public int sendBitrate;
	public int periodCount;
	public StreamTrafficStats sceneDetector;
	/**
	 * Becomes true once the scope-monitor service has been attached to cameraParams.
	 */
	public boolean scopeMonitorAttached;

	public final List<Integer> frameRateHistory = new ArrayList<>();
	public final List<Integer> bitrateHistory = new ArrayList<>();
	public final List<Integer> latencyHistory = new ArrayList<>();
	public final List<Integer> resolutionHistory = new ArrayList<>();

	public float perfScore = 0.0F;
	public final CameraStatsReport cameraParams = new CameraStatsReport();
	/**
	 * Fixed at construction. Camera and pre-encode stats are filled only when it is true.
	 */
	public final boolean audioEnabled;

	public StreamStatsState(boolean audioEnabled) {
		this.audioEnabled = audioEnabled;
	}
}
