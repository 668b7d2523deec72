/*
 * Builds one periodic stats report per run and then reposts itself on the interaction handler.
 * reportStats copies the shared StreamStatsState under its lock, zeroes its per-period counters,
 * and adds camera, audio-device and capture figures from the LiveCore. With simulcast enabled it
 * also gathers crop, multi-stream, abnormal-detection and remote-render data, and posts an
 * InteractStatusLogTask carrying them. While reportEnabled stays true it schedules the next run
 * after the configured interval, so clearing the flag ends the cycle at the next run.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计日志上报任务 — 周期性采集编码参数、渲染状态、远端流信息并上报。
 */
public final class StatsReportRunnable implements Runnable {

	/**
	 * Checked on entry and again before rescheduling. When it is false, reportStats returns at
	 * once without reposting itself, so the periodic chain stops.
	 */
	public boolean reportEnabled;  // 控制是否启用上报

	/**
	 * Supplies every input: core suppliers, stats state, simulcast strategy, sinks, configs and
	 * the event handler that receives the report.
	 */
	public final EncodeParamsManager paramsManager;

	public StatsReportRunnable(EncodeParamsManager paramsManager) {
		this.paramsManager = paramsManager;
	}

	@Override
	public final void run() {
		// Throwables that ExceptionFilter accepts as ignorable are swallowed, so one failed report
		// does not escape the handler. Others are rethrown before the end marker runs.
		TraceSection.begin("ClientImpl$LogReportRunnable@7361.run");
		try {
			reportStats();
		} catch (Throwable t) {
			if (!ExceptionFilter.isIgnorable(t)) {
				throw t;
			}
		}
		TraceSection.end("ClientImpl$LogReportRunnable@7361.run");
	}

	public final void reportStats() {
		if (!reportEnabled) {
			return;
		}
		AVLog.debugTrace(this);

		// 取出当前帧统计
		LiveCore liveCore = paramsManager.coreHolder.supplier.get();
		// When statsState is null an empty RtcStreamStats is used, and none of the copy, camera,
		// audio, capture or reset steps run.
		StreamStatsState statsState = paramsManager.videoStats.statsState;
		JSONObject emptyExtra = null;
		RtcStreamStats report;
		if (statsState != null) {
			// The lock on statsState makes the copy and the reset below one step for any code that
			// synchronizes on the same object, so a counter update between read and reset is not
			// lost.
			synchronized (statsState) {
				report = new RtcStreamStats();
				System.currentTimeMillis();
				report.audioBitrate = (int) statsState.audioBitrate;
				report.videoBitrate = (int) statsState.videoBitrate;
				report.batteryLevel = (int) statsState.batteryLevel;
				report.thermalLevel = (int) statsState.thermalLevel;
				report.encodeBitrate = statsState.encodeBitrate;
				report.renderFps = statsState.renderFps;
				report.encodeFps = statsState.encodeFps;
				// History lists are copied into fresh ArrayLists, so the report keeps its own
				// snapshot while statsState's lists go on changing.
				ArrayList<Integer> frameRates = new ArrayList<>();
				report.frameRateHistory = frameRates;
				frameRates.addAll(statsState.frameRateHistory);
				ArrayList<Integer> bitrates = new ArrayList<>();
				report.bitrateHistory = bitrates;
				bitrates.addAll(statsState.bitrateHistory);
				ArrayList<Integer> latencies = new ArrayList<>();
				report.latencyHistory = latencies;
				latencies.addAll(statsState.latencyHistory);
				ArrayList<Integer> resolutions = new ArrayList<>();
				report.resolutionHistory = resolutions;
				resolutions.addAll(statsState.resolutionHistory);
				report.periodCount = statsState.periodCount;
				report.width = statsState.frameWidth;
				report.height = statsState.frameHeight;
				report.isHw = statsState.isHw;
				report.sendBitrate = statsState.sendBitrate;
				report.renderFrames = statsState.renderFrames;
				report.rtcTxQuality = statsState.rtcTxQuality;
				report.lastTimestamp = statsState.lastTimestamp;
				report.lastDuration = statsState.lastDuration;
				report.captureWidth = statsState.captureWidth;
				report.captureHeight = statsState.captureHeight;
				report.rtt = statsState.rtt;
				report.networkType = statsState.networkType;
				report.perfScore = statsState.perfScore;
				report.pushState = liveCore.getPushState();
				// The scope-monitor service is attached at most once. The flag is set only when a
				// service container exists, so a missing container is retried on the next run.
				if (!statsState.scopeMonitorAttached) {
					ServiceContainer container = liveCore.getServiceContainer();
					if (container != null) {
						ScopeMonitorBridge service = container.getService(ScopeMonitorBridge.class);
						statsState.cameraParams.setScopeMonitorOptService(service);
						statsState.scopeMonitorAttached = true;
					}
				}
				// Camera and pre-encode figures are filled only when the state was built with
				// audioEnabled true.
				if (statsState.audioEnabled) {
					liveCore.fillCameraStats(statsState.cameraParams);
					statsState.cameraParams.getVideoSourceDeliverFps();
					// The preEncodeFps source depends on the effect path. With effects off it is
					// the custom source fps or the rounded camera deliver fps. With effects on and
					// muted it is the key_pre_encode_fps bundle, and effect output fps is also
					// read. With effects on and not muted it is the effect output fps.
					if (!liveCore.isEffectEnabled()) {
						if (liveCore.isCustomVideoSource()) {
							report.preEncodeFps = liveCore.getCustomSourceFps();
						} else {
							report.preEncodeFps = (float) FrameRateUtils.roundFps(statsState.cameraParams.getVideoSourceDeliverFps());
						}
					} else if (liveCore.isMuted()) {
						report.preEncodeFps = liveCore.getStatsBundle("key_pre_encode_fps").getFloat("key_pre_encode_fps", 0.0F);
						report.effectOutFps = liveCore.getStatsBundle("key_effect_out_fps").getFloat("key_effect_out_fps", 0.0F);
					} else {
						report.preEncodeFps = liveCore.getStatsBundle("key_effect_out_fps").getFloat("key_effect_out_fps", 0.0F);
					}
					// outputFps defaults to the pre-encode rate and is replaced by the dynamic fps
					// only when an encoder exists and reports dynamic fps.
					report.outputFps = report.preEncodeFps;
					if (liveCore.getVideoEncoderInfo() != null && liveCore.getVideoEncoderInfo().encoder != null
							&& liveCore.getVideoEncoderInfo().encoder.isDynamicFps()) {
						report.outputFps = liveCore.getDynamicFps();
					}
					report.videoFrameElapse = statsState.cameraParams.getVideoFrameElapseV2();
					report.cameraAverageExposureTime = statsState.cameraParams.getLong("camera_average_exposure_time");
					report.cameraAverageFps = statsState.cameraParams.getLong("camera_average_fps");
					report.cameraIsoInfo = statsState.cameraParams.getLong("camera_iso_info");
					report.cameraCaptureWidth = statsState.cameraParams.getInt("camera_capture_width");
					report.cameraCaptureHeight = statsState.cameraParams.getInt("camera_capture_height");
					report.cameraType = statsState.cameraParams.getInt("camera_type");
					report.currentCaptureDevice = statsState.cameraParams.getInt("current_capture_device");
					report.cameraAvgResultFps = statsState.cameraParams.getDouble("camera_avg_result_fps");
					report.cameraFpsRange = statsState.cameraParams.getString("camera_fps_range");
					report.noBufferCount = statsState.cameraParams.getLong("nobuffercnt");
					report.skipEffect = statsState.cameraParams.getBool("skip_effect");
					report.cameraTargetFps = statsState.cameraParams.getInt("camera_target_fps");
				}
				AudioDeviceModule module = liveCore.getAudioDeviceModule();
				if (module != null) {
					// Option values are cast to int and joined with commas. If options 1, 2, 3, 9
					// and 8 return 4, 5, 6, 7 and 8, the strings are "4,5,6,0,7,8", with a literal
					// 0 in the fourth slot, and "4,5,6,-".
					int option1 = (int) module.getOption(1);
					int option2 = (int) module.getOption(2);
					int option3 = (int) module.getOption(3);
					int option8 = (int) module.getOption(8);
					int option9 = (int) module.getOption(9);
					report.audioDeviceOptions = StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("").append(option1).append(",").append(option2).append(",")
							.append(option3).append(",").append(0).append(",").append(option9).append(",").append(option8));
					report.audioDeviceInfo = StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("").append(option1).append(",").append(option2).append(",")
							.append(option3).append(",-"));
					module.isHeadSet();
					report.audioReportStats = module.getReportJsonStats();
				}
				// When muted, the input capture fps comes from the stats bundle. Otherwise the
				// core is cast to LiveCoreImpl and its capture source supplies the fps and, if
				// present, the mipmap entry, copied under a lock on the source's JSON. A failure
				// there leaves captureExtraInfo as an empty object.
				if (liveCore.isMuted()) {
					report.inputCaptureFps = liveCore.getStatsBundle("key_in_cap_fps").getFloat("key_in_cap_fps", 0.0F);
				} else {
					CaptureSource captureSource = ((LiveCoreImpl) liveCore).getCaptureSource();
					if (captureSource != null) {
						report.inputCaptureFps = captureSource.getCaptureFps();
						JSONObject sourceStats = captureSource.getStatsJson();
						if (sourceStats != null) {
							report.captureExtraInfo = new JSONObject();
							try {
								synchronized (sourceStats) {
									if (!sourceStats.isNull("mipmap")) {
										report.captureExtraInfo.put("mipmap", sourceStats.get("mipmap"));
									}
								}
							} catch (Exception e) {
								// mipmap 信息为可选，忽略异常
							}
						}
					}
				}
				// Per-period counters are zeroed after being read, so the next report covers only
				// the following interval. The history lists, rtt, sizes and other fields are not
				// touched.
				statsState.dropCount = 0;
				statsState.audioBitrate = 0.0F;
				statsState.videoBitrate = 0.0F;
				statsState.batteryLevel = 0.0F;
				statsState.thermalLevel = 0.0F;
				statsState.encodeBitrate = 0;
				statsState.perfScoreValue = 0;
				statsState.renderFps = 0.0F;
				statsState.encodeFps = 0.0F;
				statsState.periodCount = 0;
			}
		} else {
			report = new RtcStreamStats();
		}
		// Accumulated layout text is reported with a trailing "|" and then cleared, so each report
		// holds only what was added since the last run. An empty value yields just "|".
		report.rtcLastMessage = StringBuilderUtils.buildString(
				StringBuilderUtils.obtain().append(paramsManager.layoutConfig).append("|"));
		paramsManager.layoutConfig = "";

		// Everything from here to the posted task runs only with simulcast enabled. Without it the
		// report built above is not posted, and only rescheduling happens.
		if (paramsManager.simulcastEnabled) {
			fillRtcPushFrameElapse(report);

			if (paramsManager.clientConfig.statsEnabled) {
				// Any Throwable in the stream-size and crop block is swallowed, leaving those
				// report fields as they stood when it occurred.
				try {
					LiveCore streamCore = paramsManager.coreRef.get();
					// The shared streamSize array is passed to applyStreamSize, and its first two
					// entries are then reported as adaptive width and height.
					int[] streamSize = paramsManager.streamSize;
					((LiveCoreImpl) streamCore).applyStreamSize(streamSize);
					report.adaptiveResWidth = paramsManager.streamSize[0];
					report.adaptiveResHeight = paramsManager.streamSize[1];

					// 裁剪统计（仅在连麦且未静音时有效）
					LiveCore mainCore = paramsManager.coreRef.get();
					// Crop figures are taken only during link mic and when the main core is absent
					// or not muted. A null collector leaves the crop fields unset, but
					// skipCropAndScale is still read.
					if ((mainCore == null || !mainCore.isMuted()) && paramsManager.isLinkMicActive()) {
						CropInfo crop = paramsManager.coreRef.get().getStreamStatsCollector();
						if (crop != null) {
							report.cropX = crop.cropX;
							report.cropY = crop.cropY;
							report.cropWidth = crop.cropWidth;
							report.cropHeight = crop.cropHeight;
							report.outWidth = crop.outWidth;
							report.outHeight = crop.outHeight;
						}
						report.skipCropAndScale = paramsManager.coreRef.get().isSkipCropAndScale();
					}
				} catch (Throwable t2) {
					// 裁剪统计属性为可选，忽略异常
				}
			}

			report.layoutTag = paramsManager.videoStatsTag;
			report.frameSize = paramsManager.frameSize;
			report.layoutConfigId = paramsManager.lastLayoutConfigId;
			report.captureUtcTs = paramsManager.eventTracer;

			// Simulcast 调度器状态
			SimulcastController simulcastStrategy = paramsManager.getSimulcastStrategy();
			// Layer 1 gives the network reason and layer 0 the performance reason. With no active
			// strategy both are empty strings and multiStreamType is null.
			if ((simulcastStrategy != null) && simulcastStrategy.isSimulcastActive()) {
				report.multiStreamReasonNetwork = simulcastStrategy.getLayerName(1);
				report.multiStreamReasonPerf = simulcastStrategy.getLayerName(0);

				// 根据分辨率获取 layout tag
				int width = report.width;
				int height = report.height;
				SimulcastController tagStrategy = paramsManager.getSimulcastStrategy();
				String layoutTag = "";
				if (tagStrategy != null) {
					// The tag computed from the report's width and height is replaced by the
					// session id whenever that is non-null. With no strategy the type stays an
					// empty string.
					layoutTag = tagStrategy.getLayoutTag(width, height);
					String sessionId = tagStrategy.getSessionId();
					if (sessionId != null) {
						layoutTag = sessionId;
					}
					if (tagStrategy.getLinkMicConfig() != null) {
						report.streamConfigs = tagStrategy.getLinkMicConfig().simulcastConfig.streamConfigs;
					}
				}
				report.multiStreamType = layoutTag;

				if (tagStrategy != null && tagStrategy.getSimulcastConfig() != null) {
					SimulcastConfig modelConfig = tagStrategy.getSimulcastConfig();
					String simulcastMode = modelConfig != null ? modelConfig.mode : null;
					report.multiStreamModelType = simulcastMode;
				}
			} else {
				report.multiStreamReasonNetwork = "";
				report.multiStreamReasonPerf = "";
				report.multiStreamType = null;
			}

			// 连麦用户 ID 列表
			if (paramsManager.roiManager != null) {
				report.linkMicUserIds = paramsManager.roiManager.buildReport();
			}

			// 取异常检测统计 Map
			HashMap<String, String> diagnosticsMap = new HashMap<>();
			AbnormalDetectManager abnormalDetector = paramsManager.interactCallbackRef;
			if (abnormalDetector != null) {
				TEBundle statsBundle = new TEBundle();
				// Only keys present in the bundle enter diagnosticsMap. String keys are copied as
				// they are and int keys go through String.valueOf, so is_blackout 1 becomes "1".
				// release is called only on the path where fillStatistics returned true.
				if (abnormalDetector.fillStatistics(statsBundle, true)) {
					if (statsBundle.contains("source_abnormal")) {
						diagnosticsMap.put("source_abnormal", statsBundle.getString("source_abnormal"));
					}
					if (statsBundle.contains("effect_abnormal")) {
						diagnosticsMap.put("effect_abnormal", statsBundle.getString("effect_abnormal"));
					}
					if (statsBundle.contains("remote_abnormal")) {
						diagnosticsMap.put("remote_abnormal", statsBundle.getString("remote_abnormal"));
					}
					if (statsBundle.contains("source_abnormal_lt")) {
						diagnosticsMap.put("source_abnormal_lt", statsBundle.getString("source_abnormal_lt"));
					}
					if (statsBundle.contains("effect_abnormal_lt")) {
						diagnosticsMap.put("effect_abnormal_lt", statsBundle.getString("effect_abnormal_lt"));
					}
					if (statsBundle.contains("remote_abnormal_lt")) {
						diagnosticsMap.put("remote_abnormal_lt", statsBundle.getString("remote_abnormal_lt"));
					}
					if (statsBundle.contains("abnormal_detect_message")) {
						diagnosticsMap.put("abnormal_detect_message", statsBundle.getString("abnormal_detect_message"));
					}
					if (statsBundle.contains("is_blackout")) {
						diagnosticsMap.put("is_blackout", String.valueOf(statsBundle.getInt("is_blackout")));
					}
					if (statsBundle.contains("blackout_type")) {
						diagnosticsMap.put("blackout_type", String.valueOf(statsBundle.getInt("blackout_type")));
					}
					if (statsBundle.contains("source_black_count")) {
						diagnosticsMap.put("source_black_count", String.valueOf(statsBundle.getInt("source_black_count")));
					}
					if (statsBundle.contains("effect_black_count")) {
						diagnosticsMap.put("effect_black_count", String.valueOf(statsBundle.getInt("effect_black_count")));
					}
					if (statsBundle.contains("remote_black_count")) {
						diagnosticsMap.put("remote_black_count", String.valueOf(statsBundle.getInt("remote_black_count")));
					}
					if (statsBundle.contains("is_greenout")) {
						diagnosticsMap.put("is_greenout", String.valueOf(statsBundle.getInt("is_greenout")));
					}
					if (statsBundle.contains("greenout_type")) {
						diagnosticsMap.put("greenout_type", String.valueOf(statsBundle.getInt("greenout_type")));
					}
					if (statsBundle.contains("source_green_count")) {
						diagnosticsMap.put("source_green_count", String.valueOf(statsBundle.getInt("source_green_count")));
					}
					if (statsBundle.contains("effect_green_count")) {
						diagnosticsMap.put("effect_green_count", String.valueOf(statsBundle.getInt("effect_green_count")));
					}
					if (statsBundle.contains("remote_green_count")) {
						diagnosticsMap.put("remote_green_count", String.valueOf(statsBundle.getInt("remote_green_count")));
					}
					if (statsBundle.contains("remote_frame_error_count")) {
						diagnosticsMap.put("remote_frame_error_count", String.valueOf(statsBundle.getInt("remote_frame_error_count")));
					}
					if (statsBundle.contains("remote_frame_error_code")) {
						diagnosticsMap.put("remote_frame_error_code", String.valueOf(statsBundle.getInt("remote_frame_error_code")));
					}
					if (statsBundle.contains("source_black_detect_count")) {
						diagnosticsMap.put("source_black_detect_count", String.valueOf(statsBundle.getInt("source_black_detect_count")));
					}
					if (statsBundle.contains("effect_black_detect_count")) {
						diagnosticsMap.put("effect_black_detect_count", String.valueOf(statsBundle.getInt("effect_black_detect_count")));
					}
					if (statsBundle.contains("remote_black_detect_count")) {
						diagnosticsMap.put("remote_black_detect_count", String.valueOf(statsBundle.getInt("remote_black_detect_count")));
					}
					if (statsBundle.contains("source_green_detect_count")) {
						diagnosticsMap.put("source_green_detect_count", String.valueOf(statsBundle.getInt("source_green_detect_count")));
					}
					if (statsBundle.contains("effect_green_detect_count")) {
						diagnosticsMap.put("effect_green_detect_count", String.valueOf(statsBundle.getInt("effect_green_detect_count")));
					}
					if (statsBundle.contains("remote_green_detect_count")) {
						diagnosticsMap.put("remote_green_detect_count", String.valueOf(statsBundle.getInt("remote_green_detect_count")));
					}
					statsBundle.release();
				}
			}

			// 更新场景检测统计
			TTLHSceneDetector detector = paramsManager.sceneDetector;
			if (detector != null) {
				// The detector receives the map before native_render_enabled is added below.
				detector.updateStatisticMap(diagnosticsMap);
			}

			// ====== 混音/MediaPlayer 信息 ======
			LiveCore audioCheckCore = paramsManager.coreHolder.supplier.get();
			// Media-player JSON is added only when this core exists and reports audio active. The
			// mix fps figures also need effectMix to be non-null.
			if (audioCheckCore != null && audioCheckCore.isAudioActive()) {
				report.mediaPlayerInfo = audioCheckCore.getExtraJson();

				if (paramsManager.effectMix != null) {
					EffectMix.FpsStatics fps = paramsManager.effectMix;
					report.singleViewSetMixFps = fps.setMixFps;
					report.singleViewRealMixFps = fps.frameStatics.getRealRatePerSecond();
				}
			}

			// ====== 远端视频渲染信息 ======
			boolean hasActiveRemoteRender = false;
			// native_render_enabled is "1" as soon as one non-null sink has render stats that
			// report ready, and "0" otherwise. The loop stops at the first match.
			for (Map.Entry<String, VideoSinkWrapper> entry : paramsManager.remoteVideoSinks.entrySet()) {
				VideoSinkWrapper sink = entry.getValue();
				if (sink == null) {
					continue;
				}

				RenderSink renderSink = sink.getRenderStats();
				if (renderSink == null || !renderSink.isReady()) {
					continue;
				}

				hasActiveRemoteRender = true;
				break;
			}
			diagnosticsMap.put("native_render_enabled", hasActiveRemoteRender ? "1" : "0");

			// ====== 远端渲染帧编码参数 ======
			MediaEventListener remoteEventListener = paramsManager.videoStats.mediaListener;
			Map<String, EncodeParams> remoteRenderMap = remoteEventListener != null ? remoteEventListener.getStatisticResult() : null;
			if (remoteRenderMap != null) {
				for (Map.Entry<String, EncodeParams> entry : remoteRenderMap.entrySet()) {
					EncodeParams params = entry.getValue();
					String userId = entry.getKey();
				}
			}

			// ====== 远端渲染平均次数 ======
			if (paramsManager.sinkFactory instanceof VideoSinkFactoryImpl) {
				// Only a VideoSinkFactoryImpl exposes sinkMap. For each remote user with a sink
				// there, a TextureRenderSink's average render count goes into params.scale and any
				// other render sink gives -1. Users without a sink keep their previous scale.
				VideoSinkFactoryImpl syncStrategyImpl = (VideoSinkFactoryImpl) paramsManager.sinkFactory;
				if (remoteRenderMap != null) {
					for (Map.Entry<String, EncodeParams> entry : remoteRenderMap.entrySet()) {
						EncodeParams params = entry.getValue();
						String userId = entry.getKey();
						InteractVideoSink interactSink = syncStrategyImpl.sinkMap.get(userId);
						if (interactSink != null) {
							RenderSink inner = interactSink.renderSink;
							if (inner instanceof TextureRenderSink) {
								// 获取平均渲染次数
								params.scale = ((VideoSink) inner).getAvgRenderCountAndInvalidate();
							} else {
								params.scale = -1.0f;
							}
						}
					}
				}
			}

			// ====== LiveCore 混流信息 ======
			JSONObject extraInfo = paramsManager.clientConfig.role == LinkRole2.ANCHOR
					? paramsManager.mixStreamCore.getExtraJson() : emptyExtra;

			// 通过日志 Handler 上报
			EncodeParamsManager logger = paramsManager;
			InteractHandler handler = logger.eventReporter;
			Map<String, StreamStats> remoteStats = logger.videoStats.getStreamStatsMap();
			paramsManager.videoStats.getClass();
			handler.getClass();
			long ts = System.currentTimeMillis();
			// Mix-stream JSON is included only for the ANCHOR role and is null for others. The
			// report, remote maps, diagnostics and that JSON are stamped with the current time in
			// an InteractStatusLogTask and posted through InteractThreadUtils for eventReporter.
			InteractStatusLogTask statusLogTask = new InteractStatusLogTask(handler, ts, report, remoteRenderMap, remoteStats, diagnosticsMap, extraInfo);
			InteractThreadUtils.postToHandler(statusLogTask);
		}

		// 重新调度下次上报
		if (reportEnabled && InteractThreadUtils.getHandlerThread() != null) {
			if (paramsManager.interactConfig.isEnabled()) {
				InteractThreadUtils.removeFromHandler(this);
			}
			InteractThreadUtils.postToHandlerDelayed(paramsManager.clientConfig.reportIntervalSec * 1000, this);
		}
	}

	/** 计算最近 1 秒内采样的平均值（四舍五入，上限 9999）并写入上报数据。 */
	public final void fillRtcPushFrameElapse(RtcStreamStats report) {
		// The method averages the window's samples after evicting those older than one second,
		// holding the samples lock so no add interleaves. (int)(average + 0.5) rounds half up for
		// non-negative values. For example, 12.0, 13.0 and 14.5 sum to 39.5 and average 13.17,
		// which gives 13 and a reported 130000. No window or an empty window gives 0.
		SlidingSampleWindow sampleWindow;
		int rtcPushFrameElapse;
		if (paramsManager.videoClient != null && (sampleWindow = paramsManager.videoClient.pushElapseWindow) != null) {
			double average;
			synchronized (sampleWindow.samples) {
				sampleWindow.evictOldSamples(System.currentTimeMillis());
				average = 0.0;
				double sum = 0.0;
				for (MeasuredScale sample : sampleWindow.samples) {
					sum += sample.scale;
				}
				if (sampleWindow.samples.size() > 0) {
					average = sum / sampleWindow.samples.size();
				}
			}
			rtcPushFrameElapse = (int) (average + 0.5);
			sampleWindow.prune();
			// Values above 9999 are capped, so the largest reported figure is 99990000, well
			// within int range after the multiplication by 10000.
			if (rtcPushFrameElapse > 9999) {
				rtcPushFrameElapse = 9999;
			}
		} else {
			rtcPushFrameElapse = 0;
		}
		report.rtcPushFrameElapse = rtcPushFrameElapse * 10000;
	}
}
