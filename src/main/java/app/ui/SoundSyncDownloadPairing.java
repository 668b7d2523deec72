/*
 * A three-argument suspend lambda that combines a Pair and a boolean into a new Pair and returns
 * it. invoke unpacks the Pair, the Boolean and the continuation, stores the first two on a fresh
 * instance, and runs invokeSuspend with Unit. For example, a Pair of a and b with true yields a
 * Pair whose first element is that Pair and whose second is true.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.SoundSyncAssetDownloader$downloadData$1", f = "SoundSyncAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class SoundSyncDownloadPairing extends SuspendLambda implements SuspendFunction3 {

    public Pair pair;

    // Kept as a primitive and boxed again only when the result Pair is built.
    public boolean enabled;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SoundSyncAssetDownloader@f4a2.downloadData$1");
        CoroutineSingletons.getSuspendedMarker();
        // A failure passed as input is rethrown here, so no Pair is built.
        ResultUtils.throwOnFailure(obj);
        Pair pair2 = this.pair;
        Boolean valueOf = Boolean.valueOf(this.enabled);
        // Nests the incoming Pair rather than flattening it, giving a Pair whose first element is
        // itself a Pair.
        Pair pair3 = new Pair(pair2, valueOf);
        TraceSection.end("SoundSyncAssetDownloader@f4a2.downloadData$1");
        return pair3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pair pair = (Pair) obj;
        // Unboxing throws if the second argument is null or not a Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        SoundSyncDownloadPairing pairing = new SoundSyncDownloadPairing(continuation);
        pairing.pair = pair;
        pairing.enabled = booleanValue;
        // Both fields are set before the body runs, since invokeSuspend reads them right away.
        return pairing.invokeSuspend(Unit.INSTANCE);
    }

    public SoundSyncDownloadPairing(Continuation<? super SoundSyncDownloadPairing> continuation) {
        super(3, (Continuation) continuation);
    }
}
