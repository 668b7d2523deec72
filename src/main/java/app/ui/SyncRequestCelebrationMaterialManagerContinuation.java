/*
 * Resumes CelebrationRepository.syncRequestCelebrationMaterial after a suspension, with metadata
 * pointing at CelebrationRepoManager. invokeSuspend saves the result, flags label and re-enters
 * the method with this object inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.repo.CelebrationRepoManager", f = "CelebrationRepoManager.kt", l = 98, m = "syncRequestCelebrationMaterial")
public final class SyncRequestCelebrationMaterialManagerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose suspended call is continued.
     */
    public final CelebrationRepository repository;

    public SyncRequestCelebrationMaterialManagerContinuation(CelebrationRepository owner, Continuation<? super SyncRequestCelebrationMaterialManagerContinuation> completion) {
        super((Continuation) completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepoManager@3313.syncRequestCelebrationMaterial$1");
        this.result = object;
        // The sign bit marks a resumption, so the method picks up from label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.syncRequestCelebrationMaterial(null, 0, 0, 0, false, this);
        TraceSection.end("CelebrationRepoManager@3313.syncRequestCelebrationMaterial$1");
        return outcome;
    }
}
