/*
 * Snapshots the live stream's current capture, clip and fps settings into the session before a
 * split-on-RTC change, so RestoreRtcParamsAction can reapply them later. It reads everything
 * through the stream's settings reader, logs the session's stored values beside the reader's
 * current ones, and then fills each session slot only while it is still empty. The first snapshot
 * therefore wins until a restore clears the slots.
 */
package app.ui;

import X._0mlQ;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreRtcParamsAction extends _0mlQ implements Function0<Unit> {
    public final LiveStreamBase liveStream;
    public final LinkMicSession session;
    public final boolean useTempClip;

    public StoreRtcParamsAction(LiveStreamBase liveStreamBase, LinkMicSession linkMicSession, boolean useTempClip) {
        super(0);
        this.liveStream = liveStreamBase;
        this.session = linkMicSession;
        this.useTempClip = useTempClip;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        LiveStreamBuilder iSettingsReader = this.liveStream.getISettingsReader();
        boolean isRoomOwner = this.session.isRoomOwner;
        String logTag = this.session.logTag;
        // The log shows the stored values before any change, followed by the reader's current
        // values that would be stored, so the two can be compared.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("split on rtc, storeParams before originCapResolution: ");
        builder.append(this.session.originCapResolution);
        builder.append(", originClipResolution: ");
        builder.append(this.session.originClipResolution);
        builder.append(", originCapFps: ");
        builder.append(this.session.originCapFps);
        builder.append(", enable: ");
        builder.append(iSettingsReader.getVideoCapture().isEnabled());
        builder.append(", fpsCache=");
        builder.append(this.session.videoFpsCache);
        builder.append(";storeParams after capResolution: ");
        builder.append(new Pair(Integer.valueOf(iSettingsReader.getVideoHeight()), Integer.valueOf(iSettingsReader.getMaxBitrate())));
        builder.append(",clipResolution: ");
        builder.append(new Pair(Integer.valueOf(iSettingsReader.computeInputHeight(1)), Integer.valueOf(iSettingsReader.computeOutputHeight(1))));
        builder.append(" , capFps: ");
        builder.append(new Pair(Integer.valueOf(iSettingsReader.getVideoFps()), Integer.valueOf(iSettingsReader.getMinBitrate())));
        builder.append(", enable: ");
        builder.append(iSettingsReader.getVideoCapture().isEnabled());
        builder.append("videoFps:");
        builder.append(iSettingsReader.getEncodeLevel());
        builder.append(", isRoomOwner:");
        builder.append(isRoomOwner);
        LinkMicALogger.log(this.session.linker.logger, logTag, StringBuilderUtils.buildString(builder), null, null);
        // originCapResolution is stored as (video height, max bitrate); the restore step reads its
        // first element as capture width and its second as capture height.
        if (this.session.originCapResolution == null) {
            this.session.originCapResolution = new Pair<>(Integer.valueOf(iSettingsReader.getVideoHeight()), Integer.valueOf(iSettingsReader.getMaxBitrate()));
            LinkMicALogger.iWithDefaults(12, this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("split on rtc, storeParams, originCapResolution: ").append(this.session.originCapResolution)), null, null);
        }
        // useTempClip picks which slot receives the clip pair; restore prefers
        // originClipResolution and falls back to tempClipResolution, and it clears only the
        // former, so a stored temp pair is not reset by a restore.
        if (this.useTempClip) {
            if (this.session.tempClipResolution == null) {
                // Both clip slots get the same pair, computeInputHeight(1) and
                // computeOutputHeight(1), which the log above also prints.
                this.session.tempClipResolution = new Pair<>(Integer.valueOf(iSettingsReader.computeInputHeight(1)), Integer.valueOf(iSettingsReader.computeOutputHeight(1)));
                LinkMicALogger.iWithDefaults(12, this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("split on rtc, storeParams, tempClipResolution: ").append(this.session.tempClipResolution)), null, null);
            }
        } else {
            if (this.session.originClipResolution == null) {
                this.session.originClipResolution = new Pair<>(Integer.valueOf(iSettingsReader.computeInputHeight(1)), Integer.valueOf(iSettingsReader.computeOutputHeight(1)));
                LinkMicALogger.iWithDefaults(12, this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("split on rtc, storeParams, originClipResolution: ").append(this.session.originClipResolution)), null, null);
            }
        }
        // originCapFps holds (video fps, min bitrate); restore sends the first element as
        // videoCaptureMinFps and the second as videoCaptureFps.
        if (this.session.originCapFps == null) {
            this.session.originCapFps = new Pair<>(Integer.valueOf(iSettingsReader.getVideoFps()), Integer.valueOf(iSettingsReader.getMinBitrate()));
            LinkMicALogger.iWithDefaults(12, this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("split on rtc, storeParams, originCapFps: ").append(this.session.originCapFps)
                    .append(", enable: ").append(iSettingsReader.getVideoCapture().isEnabled())), null, null);
        }
        // Only the room owner caches an fps, read from getEncodeLevel, and only when no positive
        // value is cached; restore resets it to 0, so the owner's next store refills it.
        if (isRoomOwner && this.session.videoFpsCache <= 0) {
            this.session.videoFpsCache = iSettingsReader.getEncodeLevel();
            LinkMicALogger.iWithDefaults(12, this.session.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("storeParams videoFps:").append(this.session.videoFpsCache)), null, null);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
