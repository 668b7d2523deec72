/*
 * Coroutine step that finishes a beat sync on the editor model once a result code is known. A code
 * of exactly -1 only fails the callback. Any other code, including other negatives, applies the
 * music file when one was given, rewrites every slot of the background track and refreshes the
 * session. It then applies the slot updates for the track and reports success with the code.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugInfo(c = "com.ss.android.ugc.gamora.editorpro.stickpoint.EditorProStickPointNLEHandler$startDefaultStickPointNew$1$2", f = "EditorProStickPointNLEHandler.kt", l = {}, m = "invokeSuspend")
public final class StickPointTrackApplier extends SuspendLambda implements Function2 {
    public final int resultCode;
    public final StickPointCallback callback;
    public final String musicPath;
    public final EditorMusicSync handler;
    public final int trackIndex;
    public final List<Integer> updatedSlots;

    public StickPointTrackApplier(int i2, StickPointCallback stickPointCallback, String str, EditorMusicSync editorMusicSync, int i3, List<Integer> list, Continuation<? super StickPointTrackApplier> continuation) {
        this.resultCode = i2;
        this.callback = stickPointCallback;
        this.musicPath = str;
        this.handler = editorMusicSync;
        this.trackIndex = i3;
        this.updatedSlots = list;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StickPointTrackApplier(this.resultCode, this.callback, this.musicPath, this.handler, this.trackIndex, this.updatedSlots, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((SuspendBody) (Object) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("EditorProStickPointNLEHandler@3909.startDefaultStickPointNew$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // When the callback is null, the body returns null instead of Unit on either branch.
        if (this.resultCode == -1) {
            StickPointCallback stickPointCallback = this.callback;
            if (stickPointCallback != null) {
                stickPointCallback.onFailed();
                unit = Unit.INSTANCE;
            } else unit = null;
        } else {
            String str = this.musicPath;
            // A null path skips all model changes below, but the slot updates are still applied
            // and success is still reported.
            if (str != null) {
                EditorMusicSync editorMusicSync = this.handler;
                // Applied before the background track is looked up and its slots are rewritten.
                editorMusicSync.applyMusicResource(editorMusicSync.currentMusic, str);
                EditorSession editorSession = editorMusicSync.editSession;
                if (editorSession != null) {
                    NLETrack findBgmTrack = ClipPredicate.findBgmTrack(editorSession);
                    if (findBgmTrack != null) {
                        // Marks the found track's audio type as BGM on each successful run that
                        // has a path.
                        findBgmTrack.setExtra("AudioTrackType", "BGM");
                        for (NLETrackSlot nLETrackSlot : findBgmTrack.getSlotList()) {
                            // Each slot is reset to the default volume before its audio resource
                            // is rewritten.
                            TrackUtils.setDefaultVolume(nLETrackSlot.getSegment());
                            NLESegment asAudio = NLESegmentAudio.asAudio(nLETrackSlot.getSegment());
                            if (asAudio != null) {
                                NLEResourceNode resourceNode = asAudio.getResourceNode();
                                if (resourceNode != null) {
                                    AVMusic aVMusic = editorMusicSync.currentMusic;
                                    // Resolves the id from the session and the current music,
                                    // using the empty string when there is no current music or
                                    // nothing resolves.
                                    String resolveId = (aVMusic == null || (resolveId = MusicModelUtils.resolveId(editorMusicSync.session, aVMusic)) == null) ? "" : resolveId;
                                    resourceNode.setResourceId(resolveId);
                                }
                            }
                            NLESegment asAudio2 = NLESegmentAudio.asAudio(nLETrackSlot.getSegment());
                            if (asAudio2 != null) {
                                NLEResourceNode resourceNode2 = asAudio2.getResourceNode();
                                if (resourceNode2 != null) {
                                    // The parsed duration is in milliseconds and is stored in
                                    // microseconds, so 2500 ms becomes 2,500,000. The same path is
                                    // parsed again for every slot.
                                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                    ResourceParser resourceParser = ResourceParser.INSTANCE;
                                    resourceNode2.setDuration(timeUnit.toMicros(ResourceParser.parse(str).duration));
                                }
                            }
                        }
                    }
                }
                EditorSession editorSession2 = editorMusicSync.editSession;
                if (editorSession2 != null) {
                    // The refresh happens once, after all slots are rewritten, and only when a
                    // session exists.
                    TrackTypeResolver.refresh(editorSession2, false);
                }
            }
            // Applied after the model changes and before onSuccess, so the callback runs only once
            // the track updates are in place.
            this.handler.applyTrackUpdates(this.trackIndex, this.updatedSlots);
            StickPointCallback stickPointCallback2 = this.callback;
            if (stickPointCallback2 != null) {
                stickPointCallback2.onSuccess(this.resultCode);
                unit = Unit.INSTANCE;
            } else unit = null;
        }
        TraceSection.end("EditorProStickPointNLEHandler@3909.startDefaultStickPointNew$1$2");
        return unit;
    }
}
