/*
 * Hands a list of Aweme items to AwemeUidCollector, together with the FriendsTabStateFilter
 * singleton, as one coroutine step. The list is captured at construction and passed to each fresh
 * instance that create builds. invokeSuspend makes that single call and returns Unit without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.preloader.FriendsSkylightStoryPreloader$observeFirstFrame$1$1$1$1", f = "GeneralSkylightStoryPreloader.kt", l = {}, m = "invokeSuspend")
public final class StoryPreloadCoroutine extends SuspendLambda implements Function2 {

    // Shared by reference with every instance made by create, because create passes this same list
    // on.
    public final List<Aweme> awemes;

    public StoryPreloadCoroutine(List<? extends Aweme> list, Continuation<? super StoryPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.awemes = (List<Aweme>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryPreloadCoroutine(this.awemes, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoryPreloadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsSkylightStoryPreloader@87ec.observeFirstFrame$1$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        FriendsTabStateFilter filter = FriendsTabStateFilter.INSTANCE;
        // getClass is called only so that a null INSTANCE fails fast with a NullPointerException;
        // the returned class is discarded.
        filter.getClass();
        AwemeUidCollector.collectAwemeUids(filter, this.awemes);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsSkylightStoryPreloader@87ec.observeFirstFrame$1$1$1$1");
        return unit;
    }
}
