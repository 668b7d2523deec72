/*
 * Suspend lambda that fetches an Aweme by the captured id through the detail API, pushes it into
 * the shared IAwemeService, and returns it, or returns null if either step throws an Exception.
 * The work runs inline between tracer begin and end calls without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.detail.api.DetailApiProxyImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelAuthorVM$getStoryNoteAweme$2", f = "StoryNotePanelAuthorVM.kt", l = {}, m = "invokeSuspend")
public final class StoryNoteAuthorAwemeFetcher extends SuspendLambda implements Function2 {
    public final String $awemeId;

    public StoryNoteAuthorAwemeFetcher(String str, Continuation<? super StoryNoteAuthorAwemeFetcher> continuation) {
        super(2, continuation);
        this.$awemeId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda around the same id for the new continuation; the incoming argument
        // is discarded.
        return (Continuation<Unit>) (Continuation) new StoryNoteAuthorAwemeFetcher(this.$awemeId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call starts a fresh instance with Unit as its initial result.
        return ((StoryNoteAuthorAwemeFetcher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StoryNotePanelAuthorVM@8a90.getStoryNoteAweme$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Aweme aweme;
        try {
            aweme = DetailApiProxyImpl.getInstance().fetchAweme(this.$awemeId);
            // The update runs only after a successful fetch; if it throws, the fetched Aweme is
            // dropped and null is returned.
            ServiceManager.get().getService(IAwemeService.class).updateAweme(aweme);
        } catch (Exception unused) {
            // The tracer is closed on this early return as well, so an exception still pairs each
            // begin with an end.
            MethodTracer.end("StoryNotePanelAuthorVM@8a90.getStoryNoteAweme$2");
            return null;
        }
        MethodTracer.end("StoryNotePanelAuthorVM@8a90.getStoryNoteAweme$2");
        return aweme;
    }
}
