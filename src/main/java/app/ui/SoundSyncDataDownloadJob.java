/*
 * Turns each emission of a music download into a progress or success callback. The scope holds a
 * Pair whose first element is an inner Pair of a progress Number and an AVMusic, and whose second
 * element is a Boolean flag. The job reports scaled progress until music is present and the flag
 * is true. It then reports success with a MusicSource built on that music.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载素材数据
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.SoundSyncAssetDownloader$downloadData$3", f = "SoundSyncAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class SoundSyncDataDownloadJob extends SuspendLambda implements Function2 {
    // Pair stored by create; invokeSuspend unpacks it into the inner pair and the flag.
    public Object scope;

    public final DownloadCallback<MixAsset> progressCallback;

    public final MixAsset mixAsset;

    public SoundSyncDataDownloadJob(DownloadCallback<MixAsset> downloadCallback, MixAsset mixAsset, Continuation<? super SoundSyncDataDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.progressCallback = downloadCallback;
        this.mixAsset = mixAsset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SoundSyncDataDownloadJob soundSyncDataDownloadJob = new SoundSyncDataDownloadJob(progressCallback, mixAsset, (Continuation) continuation);
        soundSyncDataDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) soundSyncDataDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SoundSyncAssetDownloader@f4a2.downloadData$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Pair pair = (Pair) scope;
        // Inner pair of a progress Number and a possibly null AVMusic.
        Pair second = (Pair) pair.getFirst();
        boolean zBooleanValue = ((Boolean) pair.getSecond()).booleanValue();
        AVMusic aVMusic = (AVMusic) second.getSecond();
        // Success needs both the music and the flag; music with the flag false is still reported
        // as progress.
        if (aVMusic == null || !zBooleanValue) {
            // Example: progress 50.0 with the flag false sends (int)40.0 = 40; with the flag true
            // but no music it sends 20 + 40 = 60; and 100.0 with the flag true and no music gives
            // 100.
            double dDoubleValue = ((Number) second.getFirst()).doubleValue();
            // 下载占 80%，完成后再加 20%
            progressCallback.onProgress((zBooleanValue ? 20 : 0) + ((int) (0.8d * dDoubleValue)));
        } else {
            // The onSuccess flag is true only when the progress number is negative: -1 gives true,
            // and 100 gives false.
            progressCallback.onSuccess(MixAsset.copy$default(mixAsset, new MusicSource(aVMusic), null, 13), ((Number) second.getFirst()).intValue() < 0);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SoundSyncAssetDownloader@f4a2.downloadData$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
