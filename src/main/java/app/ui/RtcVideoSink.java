/*
 * Forwards texture video frames from the live-streaming pipeline into the RTC engine as external
 * video frames. Each onFrame call first applies queued parameter and simulcast-layout events, then
 * builds a texture matrix that folds in the frame rotation, reads optional extra data and face ROI
 * bytes, and pushes an RTC frame carrying the texture id, EGL context and timestamps. Frames are
 * pushed only when the client has simulcast enabled; buffers that are not TextureBuffer are
 * dropped after events are handled. Several per-instance caches carry state from one frame to the
 * next: the rotation matrix, the extra-data buffer, the last frame size and the inverted texture
 * matrix.
 */
package app.ui;

import Y.ARunnableS20S0200100_20;
import Y.ARunnableS2S0120000_20;

import android.graphics.Matrix;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.impl.DirectBufferVideoFrame;
import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class RtcVideoSink extends VideoSink {
    public final LiveRtcClient client;
    public final String TAG;

    /**
     * Events still waiting for this sink's RTC-encode node bit to be cleared; entries persist
     * across calls until their nodeMask reaches zero.
     */
    public final List<SerializedEvent> serializedEvents;
    public final TransformHolder transformHolder;
    /**
     * Rotation used to build transformHolder.matrixValues; compared on each frame so the cached
     * matrix is rebuilt when the rotation changes.
     */
    private int cachedRotation;

    /**
     * Width and height of the last forwarded frame; both stay zero until the first frame, which
     * only records the size without reporting a change.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * Wall-clock time of the last debug trace; together with repeatCount it limits tracing to one
     * line per ten seconds.
     */
    public long lastDebugTraceMs;
    public int repeatCount;
    /**
     * Direct buffer that receives extra-data parcels; it is allocated on first use, reused
     * afterwards and replaced only when a larger parcel arrives.
     */
    public ByteBuffer extraBuffer;

    public RtcVideoSink(LiveRtcClient client) {
        this.client = client;
        TAG = "RtcVideoSink";
        serializedEvents = new LinkedList<>();
        transformHolder = new TransformHolder();
    }

    @Override
    public final void handleSerializedEvents(List<SerializedEvent> serializedEvents) {
        if (serializedEvents != null && serializedEvents.size() != 0) {
            this.serializedEvents.addAll(serializedEvents);
        }

        if (this.serializedEvents != null && this.serializedEvents.size() != 0) {
            Iterator<SerializedEvent> iterator = this.serializedEvents.iterator();

            while (true) {
                SerializedEvent event;
                int eventNodeMask;
                JSONObject object;
                // Skips events whose nodeMask lacks the RTC-encode bit; the loop returns once the
                // iterator is exhausted.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    event = iterator.next();
                    eventNodeMask = EventNodes.RTC_ENCODE_NODE_MASK;
                    object = null;
                } while ((event.nodeMask & eventNodeMask) == 0);

                if (event.type == Event.UpdateVideoParameters) {
                    if (event instanceof UpdateVideoParametersEvent) {
                        // The JSON form for this node is pushed to the live stream base when one
                        // is held, and any extra info also updates the client config and RTC
                        // manager, after which the interact info is refreshed from the manager.
                        object = event.toHandleJson(eventNodeMask);
                        LiveStreamBase streamBase = client.liveStreamHolder.get();
                        if (null != streamBase) {
                            streamBase.updateParams(object);
                        }
                        String extraInfo = event.extraInfo;
                        if (extraInfo != null) {
                            client.clientConfig.extraInfo = extraInfo;
                            client.rtcManager.setExtraInfo(extraInfo);
                            client.interactInfo = client.rtcManager.getInteractInfo();
                        }

                        // Clearing only this node's bit leaves the event pending for other nodes;
                        // it is removed once no node bit remains. Events of other types, or of a
                        // matching type but another class, keep their bit and stay in the list.
                        event.nodeMask &= ~eventNodeMask;
                        if (event.nodeMask == 0) {
                            iterator.remove();
                        }
                    }
                } else if (event.type == Event.SimulcastUpdateLayoutConfig) {
                    if (event instanceof SimulcastLayoutEvent) {
                        SimulcastLayoutEvent simulcastEvent = (SimulcastLayoutEvent) event;
                        LiveStreamBase streamBase = client.liveStreamHolder.get();
                        if (null != streamBase) {
                            streamBase.updateParams(simulcastEvent.toHandleJson(eventNodeMask));
                        }
                        VideoEncoderConfig2[] configs = (VideoEncoderConfig2[]) simulcastEvent.rtcEncoderConfigs;
                        DefaultVideoEncoderConfig perfCfg = (DefaultVideoEncoderConfig) simulcastEvent.performanceConfig;
                        SimulcastManager simulcastManager = client.simulcastManager;
                        // When the engine is not ready the configs are only logged, yet the bit is
                        // still cleared below, so this event is not applied again later.
                        if (simulcastManager.engine.isEngineReady()) {
                            if (configs != null) {
                                simulcastManager.engine.setEncoderConfigs(configs);
                            }
                            if (perfCfg != null) {
                                simulcastManager.engine.setPerfConfig(perfCfg);
                            }
                        } else {
                            AVLog.logKibana(5, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig mRTCEngine is not ready", null);
                        }

                        simulcastEvent.nodeMask &= ~eventNodeMask;
                        if (simulcastEvent.nodeMask == 0) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void OnDiscardedFrame() {
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        // Events are handled before the buffer type check, so they are applied even for frames
        // that are then dropped.
        handleSerializedEvents(videoFrame.getEvents());

        int width = videoFrame.getRotatedWidth();
        int height = videoFrame.getRotatedHeight();

        // Capture and effect server NTP times are captured now and travel in objects[3] to the
        // external-mode timestamp step near the push.
        TimestampPair timestampPair = new TimestampPair(videoFrame.getBuffer().getCaptureServerNtpMs(), videoFrame.getBuffer().getEffectServerNtpMs());
        if (!(videoFrame.getBuffer() instanceof TextureBuffer)) {
            return;
        }

        TextureBuffer textureBuffer = (TextureBuffer) videoFrame.getBuffer();
        Matrix transformMatrix = textureBuffer.getTransformMatrix();
        float[] textureMatrix;

        LiveStreamBase streamBase = client.liveStreamHolder.get();
        boolean muteMode = null != streamBase && streamBase.isMuted();
        // When the stream is muted and the buffer already supplies a float matrix, that array is
        // used as is and rotation is not folded in.
        if (muteMode && textureBuffer.getTransformMatrixArray() != null) {
            textureMatrix = textureBuffer.getTransformMatrixArray();
        } else {
            if (MatrixPool.matrixPoolEnabled) {
                TransformHolder holder = transformHolder;
                // Pooled mode reuses holder.matrixValues across frames and recomputes it only when
                // values are missing, the rotation differs from cachedRotation, or the source
                // matrix differs from the stored copy.
                int rotation = videoFrame.getRotation();
                // Rebuild the cached matrix values only when the source transform or rotation changed
                if (holder.matrixValues == null || rotation != cachedRotation ||
                        (holder.cachedMatrix == null ? transformMatrix != null : (transformMatrix == null || !transformMatrix.equals(holder.cachedMatrix)))) {
                    // A copy is stored so the next comparison uses the values as they were on this
                    // frame rather than a matrix object that may change.
                    holder.cachedMatrix = transformMatrix != null ? new Matrix(transformMatrix) : null;
                    cachedRotation = rotation;
                    Matrix matrix;
                    // Rotation is folded into the texture transform: move the origin to the
                    // texture centre (0.5, 0.5), rotate by minus the frame rotation, move back,
                    // then apply the source transform first through preConcat. For a rotation of
                    // 90 this turns texture coordinates by -90 degrees about the centre.
                    if (rotation != 0) {
                        matrix = new Matrix();
                        matrix.reset();
                        matrix.preTranslate(0.5f, 0.5f);
                        matrix.preRotate(-(float) rotation);
                        matrix.preTranslate(-0.5f, -0.5f);
                        if (transformMatrix != null) {
                            matrix.preConcat(transformMatrix);
                        }
                    } else {
                        // With no rotation the source transform is used directly, or identity when
                        // the buffer has none.
                        matrix = transformMatrix == null ? new Matrix() : transformMatrix;
                    }
                    holder.matrixValues = GlMatrixUtils.toFloatArray(matrix);
                }
                textureMatrix = transformHolder.matrixValues;
            } else {
                // Unpooled path: builds the same rotated matrix from a pooled Matrix on every
                // frame with no caching.
                if (videoFrame.getRotation() != 0) {
                    Matrix matrix = MatrixPool.obtainMatrix(false);
                    matrix.reset();
                    matrix.preTranslate(0.5f, 0.5f);
                    matrix.preRotate(-videoFrame.getRotation());
                    matrix.preTranslate(-0.5f, -0.5f);
                    if (transformMatrix != null) {
                        matrix.preConcat(transformMatrix);
                    }
                    transformMatrix = matrix;
                }
                textureMatrix = GlMatrixUtils.toFloatArray(transformMatrix);
            }
        }

        EGLContext eGLContext = GLThreadManager.getEGLContext();
        int textureId = textureBuffer.getTextureId();
        // The RTC frame format is chosen from this flag: 1 selects TEXTURE_OES and 0 selects
        // TEXTURE_2D.
        int type = textureBuffer.getType() == TextureType.OES ? 1 : 0;
        // Dividing by 1,000,000 turns the frame timestamp from nanoseconds into milliseconds,
        // despite the variable name.
        long timestampNs = videoFrame.getTimestampNs() / 1000000;
        long captureMs = textureBuffer.getCaptureMs();
        ByteBuffer buffer = null;
        VideoFrame.IExtraData extraData = videoFrame.getExtraData();
        // Extra data is read only when bit 0 of its flag is set.
        if (extraData != null && (extraData.getExtraDataFlag() & 1L) > 0) {
            int lengthRead;
            if (extraBuffer == null) {
                int size = extraData.peekParcelSize();
                // First read: the buffer is sized to the peeked parcel size, and a read longer
                // than that size or negative is logged and thrown when the debug flag is on.
                extraBuffer = ByteBuffer.allocateDirect(size);

                lengthRead = extraData.readParcel(extraBuffer);
                if (lengthRead > size || lengthRead < 0) {
                    AndroidRuntimeException exception = new AndroidRuntimeException("Bug " + lengthRead + " VS " + size);
                    AsyncMonitor.logger.error(TAG + ".parseExtraData@1", exception);
                    if (DebugFlags22.isEnabled()) {
                        throw exception;
                    }
                }
            } else {
                lengthRead = extraData.readParcel(extraBuffer);
                // A negative read into the reused buffer triggers a new size peek. If the current
                // capacity exceeds that size the frame goes without extra data; otherwise a buffer
                // of exactly that size is allocated and read again, and any length mismatch is
                // logged or thrown in debug.
                if (lengthRead < 0) {
                    int nextSize = extraData.peekParcelSize();
                    if (extraBuffer.capacity() > nextSize) {
                        AVLog.ioe(TAG, "Read parcel error. extraBuffer " + nextSize + " VS " + extraBuffer.capacity());
                        lengthRead = -1;
                    } else {
                        extraBuffer = ByteBuffer.allocateDirect(nextSize);

                        lengthRead = extraData.readParcel(extraBuffer);
                        if (lengthRead != nextSize) {
                            AndroidRuntimeException exception = new AndroidRuntimeException("Bug " + lengthRead + " VS " + nextSize);
                            AsyncMonitor.logger.error(TAG + ".parseExtraData@2", exception);
                            if (DebugFlags22.isEnabled()) {
                                throw exception;
                            }
                        }
                    }
                }
            }
            // Only a positive length produces a slice covering bytes 0 to lengthRead. The slice
            // shares storage with extraBuffer, so its contents are overwritten by the next frame's
            // read.
            if (lengthRead > 0) {
                extraBuffer.position(0);
                extraBuffer.limit(lengthRead);
                buffer = extraBuffer.slice();
            }
        }

        RoiInfo roiInfo = videoFrame.getBuffer().getROIInfo();
        ByteBuffer faceRoi = null;
        if (roiInfo != null) {
            PushBase.HardwareRoi hardwareRoi = client.hardwareRoi;
            // Face rectangles are scaled with the client's hardware ROI bias, scale and quality
            // level when that ROI is enabled, and otherwise with default geometry.
            FrameGeometry faceRect = hardwareRoi != null && hardwareRoi.enable
                    ? new FrameGeometry(hardwareRoi.bias_x, hardwareRoi.bias_y, hardwareRoi.scale_x, hardwareRoi.scale_y, hardwareRoi.qualityBiasLevel)
                    : new FrameGeometry();
            faceRoi = roiInfo.getFaceRectsData(faceRect);
            InteractContext2 interact = client.videoStats;
            float roiType = roiInfo.getLatestRoiSurfaceRatio();
            StreamStatsState stats = interact.stats;
            if (stats != null) {
                stats.averageFps = roiType;
            }
            if (null != faceRoi) {
                // Rewinding lets the RTC frame read the ROI data from its start.
                faceRoi.rewind();
            }
        }

        long longValue = textureBuffer.getFence();
        // Extra data, face ROI, GL fence and timestamps are packed into one array and unpacked
        // again below, where each slot is checked by type before use.
        Object[] objects = new Object[]{buffer, faceRoi, longValue, timestampPair};
        if (client.simulcastEnabled) {
            if (client.sdkContext.pushParams.getEnableHighBitrate()) {
                FrameCaptureService service = client.sdkContext.serviceRegistry.getService(FrameCaptureService.class);
                if (service != null) {
                    service.presenter.onFrameCaptured(captureMs);
                }
            }
            AudioDataPool audioDataPool = client.featureFactory.audioPool;
            // Without extra data from the frame, one item from the client's pool is used if one is
            // available; it is kept only if it is a ByteBuffer.
            if (audioDataPool != null && objects[0] == null && audioDataPool.available() > 0) {
                objects[0] = audioDataPool.acquire();
            }

            // Counts frames since the last trace, so at 30 fps each trace reports roughly 300
            // repeats.
            repeatCount++;
            long current = System.currentTimeMillis();
            if (current - lastDebugTraceMs >= 10 * 1000) {
                lastDebugTraceMs = current;
                AVLog.debugTrace(null, eGLContext, textureId, width, height, timestampNs, " (repeat " + repeatCount + " times)");
                repeatCount = 0;
            }

            client.eventReporter.flush();

            ByteBuffer sei = objects[0] instanceof ByteBuffer ? (ByteBuffer) objects[0] : null;
            // Face ROI is attached only when supplementary info is enabled in the client config.
            faceRoi = (client.clientConfig.supplementaryEnabled && (objects[1] instanceof ByteBuffer)) ? (ByteBuffer) objects[1] : null;
            longValue = (long) objects[2];
            // Pooled mode uses the cached result of transformInvertedMatrix (orientation mode 0);
            // otherwise convert builds a new matrix with mode 1 for every frame.
            textureMatrix = MatrixPool.matrixPoolEnabled
                    ? transformInvertedMatrix(textureMatrix)
                    : convert(textureMatrix);

            ARunnableS20S0200100_20 callback = new ARunnableS20S0200100_20(captureMs, this, videoFrame, 3);
            com.ss.bytertc.engine.video.VideoFrame rtcVideoFrame;
            boolean mixReleased = false;

            // Pooled-frame mode: a missing pooled frame drops this frame. Otherwise the source
            // frame is retained, with a tagged retain in interact live, and the destroy listener
            // runs the callback once the RTC frame is destroyed, which keeps the texture valid
            // while the engine holds it.
            if (client.lyraxFrameEnabled) {
                if (null == client.interactStateMachine) {
                    client.interactStateMachine = new VideoFramePoolHolder(
                            type != 0 ? VideoPixelFormat.TEXTURE_OES : VideoPixelFormat.TEXTURE_2D,
                            client.framePoolConfig.getRtcConfig());
                }
                rtcVideoFrame = client.interactStateMachine.acquireFrame(type != 0 ? VideoPixelFormat.TEXTURE_OES : VideoPixelFormat.TEXTURE_2D, width, height);
                if (rtcVideoFrame == null) {
                    return;
                }
                mixReleased = true;
                if (client.isInteractLive()) {
                    videoFrame.retain("RtcEncode_" + hashCode());
                } else {
                    videoFrame.retain();
                }
                rtcVideoFrame.setFrameDestroyedListener(new OwnedFrameDestroyListener(this, callback));
            } else {
                // pushFrameState counts up to videoProfile before multiViewEnabled can decide
                // retention. With videoProfile 3, the first three frames only increment the
                // counter and are pushed without retaining the source frame.
                if (client.pushFrameState >= client.videoProfile) {
                    mixReleased = client.multiViewEnabled;
                } else {
                    client.pushFrameState++;
                }
                DirectBufferVideoFrame directFrame = new DirectBufferVideoFrame(type != 0 ? VideoPixelFormat.TEXTURE_OES : VideoPixelFormat.TEXTURE_2D);
                rtcVideoFrame = directFrame;
                directFrame.setWidth(width);
                directFrame.setHeight(height);
                if (mixReleased) {
                    if (client.isInteractLive()) {
                        videoFrame.retain("RtcEncode_" + hashCode());
                    } else {
                        videoFrame.retain();
                    }
                    directFrame.setReleaseCallback(callback);
                }
            }

            // The timestamp is either the wall clock or the frame timestamp in milliseconds;
            // multiplying by toMicros(1) = 1000 gives microseconds, so 1,500 ms becomes 1,500,000
            // us.
            long captureTime = !client.useFrameTimestamp ? System.currentTimeMillis() : timestampNs;
            rtcVideoFrame.setTimeStampUs(TimeUnit.MILLISECONDS.toMicros(1) * captureTime);
            rtcVideoFrame.setEGLContext(eGLContext);
            rtcVideoFrame.setTextureID(textureId);
            rtcVideoFrame.setTextureMatrix(textureMatrix);
            rtcVideoFrame.setExternalDataInfo(sei);
            rtcVideoFrame.setSupplementaryInfo(faceRoi);
            // Rotation is always reported as 0 because it is already folded into the texture
            // matrix.
            rtcVideoFrame.setRotation(VideoRotation.VIDEO_ROTATION_0);

            // The two capture-config updates must run before lastWidth and lastHeight are updated
            // below, because they compare against the previous size.
            if (lastWidth != width || lastHeight != height) {
                ColorConfig2 config = client.clientConfig;
                if (config.visible && config.streamMode == MixMode.RTC_CLIENT_MIX) {
                    VideoCaptureConfig captureConfig = new VideoCaptureConfig(width, height, config.videoSettings.fps);
                    client.rtcVideo.setVideoCaptureConfig(captureConfig);
                    AVLog.iow(TAG, "RtcClientMixUseOriginStream, setVideoCaptureConfig: " + captureConfig.toString());
                }
            }

            if (lastWidth != width || lastHeight != height) {
                if (client.rtcManager.isAnchorNetEnabled()) {
                    VideoCaptureConfig captureConfig = new VideoCaptureConfig(width, height, client.clientConfig.videoSettings.fps);
                    client.rtcVideo.setVideoCaptureConfig(captureConfig);
                    AVLog.iow(TAG, "AnchorNet, setVideoCaptureConfig2: " + captureConfig.toString());
                }
            }

            // A size change after the first frame raises event 22 on the error callback with the
            // new width and height and reports the old and new sizes; the first frame only stores
            // its size.
            if (lastWidth != 0 && lastHeight != 0) {
                if (lastWidth != width || lastHeight != height) {
                    if (client.errorCallback != null) {
                        client.errorCallback.onEvent(client, 22, 0L, 0L, width, height);
                    }
                    client.eventReporter.report("origin video with:" + lastWidth + " height:" + lastHeight + " current video width:" + width + " height:" + height);
                    lastWidth = width;
                    lastHeight = height;
                }
            } else {
                lastWidth = width;
                lastHeight = height;
            }

            if (null != client.mixStreamCore && null != client.mixStreamManager) {
                MixerDescription desc = client.mixStreamCore.description;
                // Once the client mixer description is active, the separate mix stream manager is
                // hidden, stopped, released and set to null, so this teardown runs at most once.
                if (desc instanceof ClientStreamMixer && ((ClientStreamMixer) desc).active) {
                    client.mixStreamManager.setDescription(VideoMixer.VideoMixerDescription.INVISIABLE());
                    client.mixStreamManager.stop();
                    client.mixStreamManager.release();
                    client.mixStreamManager = null;
                }
            }

            if (GLThreadManager.isEnableForceGLFence()) {
                GLES20.glFinish();
            }

            // On this path the CPU waits on the frame's fence before pushing. Flag 1 is
            // GL_SYNC_FLUSH_COMMANDS_BIT and a timeout of -1 is the largest unsigned value, so the
            // wait has no practical limit. glGetError then clears any error the wait raised.
            if (client.contentReporter.getReceiveSmallStream() && !client.contentReporter.getPartDrawYuvWidth()
                    && longValue > 0 && GLES30.glIsSync(longValue)) {
                GLES30.glClientWaitSync(longValue, 1, -1);
                GLES20.glGetError();
            }

            // firstFrameSent is cleared here, so the fence setting is logged only once.
            if (client.firstFrameSent) {
                client.firstFrameSent = false;
                AVLog.logKibana(4, TAG, "isEnableGlFinishOptForRtc:" + client.contentReporter.getPartDrawYuvWidth() + " fenceObj:" + longValue, null);
            }
            // In part-draw mode the fence is handed to the RTC frame instead of waiting on the
            // CPU.
            if (client.contentReporter.getPartDrawYuvWidth()) {
                rtcVideoFrame.setGLSync(longValue);
            }

            EventService service = client.audioEffectService;
            if (null != service) {
                service.send(11, captureMs);
            }

            Object timestampObj = objects[3];
            // Original capture and effect timestamps are attached only in external mode with all
            // audio subscribed, and the capture time is also stored as the client's last SEI time.
            if (timestampObj instanceof TimestampPair && client.externalMode && client.subscribeAllAudio) {
                TimestampPair tp = (TimestampPair) timestampObj;
                client.lastSeiTime = tp.captureTimestampMs;
                rtcVideoFrame.setOriginalCaptureTimestampMs(tp.captureTimestampMs);
                rtcVideoFrame.setOriginalEffectTimestampMs(tp.effectTimestampMs);
            }

            int pushResult = client.rtcVideo.pushExternalVideoFrame(rtcVideoFrame);
            // Pooled or retained frames are released right after the push. Other frames get event
            // 12 sent instead.
            if (mixReleased || (client.lyraxFrameEnabled)) {
                rtcVideoFrame.release();
            } else {
                service = client.audioEffectService;
                if (null != service) {
                    service.send(12, captureMs);
                }
            }

            // The push result goes to the reporter on this thread when the redundant thread switch
            // option is set; otherwise it is posted through ThreadDispatcher.
            if (client.eventReporter != null) {
                if (null != client.interactConfig && client.interactConfig.getRedundantThreadSwitchOpt()) {
                    client.eventReporter.handlePushResult(pushResult >= 0);
                } else {
                    ThreadDispatcher.post(new ARunnableS2S0120000_20(client.eventReporter, pushResult >= 0, 1));
                }
            }

            if (pushResult < 0) {
                client.layoutConfig = "RTC push videoFrame exception ret = " + pushResult;
            }
            // Records the rotated size of the frame that was pushed in the client's video stats.
            client.videoStats.setSize(width, height);
        }
    }

    /**
     * The centre translations with a scale of 1 cancel out, so the result is the matrix obtained
     * from the pool followed by the orientation-mode-1 matrix built from the input.
     */
    private float[] convert(float[] transformMatrix) {
        Matrix matrix = MatrixPool.obtainMatrix(true);
        matrix.preTranslate(0.5f, 0.5f);
        matrix.preScale(1f, 1f);
        matrix.preTranslate(-0.5f, -0.5f);
        matrix.preConcat(GlMatrixUtils.orientedMatrix(1, transformMatrix));
        return GlMatrixUtils.toFloatArray(matrix);
    }

    /**
     * Cache for transformInvertedMatrix: the last input array, its result, and two flags that
     * force a rebuild when either one is set.
     */
    public final TextureTransformState textureTransformState = new TextureTransformState();

    /**
     * Returns the cached result when the input has the same contents as last time and neither flag
     * is set. Otherwise it stores a copy of the input, so later changes to the caller's array
     * cannot affect the comparison, and builds a new orientation-mode-0 matrix.
     */
    private float[] transformInvertedMatrix(float[] input) {
        TextureTransformState state = textureTransformState;
        if (state.transformMatrix != null && !state.dirtyFlag && !state.stale && Arrays.equals(input, state.lastInput)) {
            return textureTransformState.transformMatrix;
        }

        state.dirtyFlag = false;
        state.stale = false;
        state.lastInput = Arrays.copyOf(input, input.length);
        Matrix matrix = new Matrix();
        matrix.preTranslate(0.5f, 0.5f);
        matrix.preScale(1f, 1f);
        matrix.preTranslate(-0.5f, -0.5f);
        matrix.preConcat(GlMatrixUtils.orientedMatrix(0, input));
        state.transformMatrix = GlMatrixUtils.toFloatArray(matrix);
        return state.transformMatrix;
    }

    @Override
    public final void onData(VideoFrame videoFrame, Bundle bundle) {
        onFrame(videoFrame);
    }

    @Override
    public final String getNodeName() {
        return "RtcVideoSink";
    }
}
