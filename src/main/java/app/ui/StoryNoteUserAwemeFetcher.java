/*
 * Suspend lambda that fetches an Aweme by the captured id through the detail API, stores it in the
 * shared IAwemeService, and returns it; any Exception in either step makes it return null. It does
 * not suspend, and tracer begin and end calls bracket the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.detail.api.DetailApiProxyImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM$getStoryNoteAweme$2", f = "StoryNotePanelUserVM.kt", l = {}, m = "invokeSuspend")
public final class StoryNoteUserAwemeFetcher extends SuspendLambda implements Function2 {
    public final String $awemeId;

    public StoryNoteUserAwemeFetcher(String str, Continuation<? super StoryNoteUserAwemeFetcher> continuation) {
        super(2, continuation);
        this.$awemeId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda around the same id for the new continuation; the incoming argument
        // is discarded.
        return (Continuation<Unit>) (Continuation) new StoryNoteUserAwemeFetcher(this.$awemeId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call starts a fresh instance with Unit as its initial result.
        return ((StoryNoteUserAwemeFetcher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StoryNotePanelUserVM@e1c1.getStoryNoteAweme$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Aweme aweme;
        try {
            aweme = DetailApiProxyImpl.getInstance().fetchAweme(this.$awemeId);
            // The update happens only once the fetch succeeds; a throw here discards the fetched
            // Aweme and leads to null.
            ServiceManager.get().getService(IAwemeService.class).updateAweme(aweme);
        } catch (Exception unused) {
            // Closing the tracer on this path too keeps begin and end paired when an exception
            // occurs.
            MethodTracer.end("StoryNotePanelUserVM@e1c1.getStoryNoteAweme$2");
            return null;
        }
        MethodTracer.end("StoryNotePanelUserVM@e1c1.getStoryNoteAweme$2");
        return aweme;
    }
}
