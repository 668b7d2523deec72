/*
 * Coroutine body that preloads the bottom layout for a preload module and loads the event
 * singletons once per module. create copies the captured code, message and module onto a new
 * continuation. invokeSuspend does the work in one pass without suspending.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.preload.SearchAdPreloadModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.preload.SearchAdPreloadModule$onRecallResultsIncludeAds$1", f = "SearchAdPreloadModule.kt", l = {}, m = "invokeSuspend")
public final class SearchAdRecallCoroutine extends SuspendLambda implements Function2 {

    public final Integer code;

    public final String message;

    public final SearchAdPreloadModule preloadModule;

    public SearchAdRecallCoroutine(Integer code, String message, SearchAdPreloadModule preloadModule, Continuation<? super SearchAdRecallCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.code = code;
        this.message = message;
        // Keeps the module by reference, and its preloadSlots set is changed in place.
        this.preloadModule = preloadModule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchAdRecallCoroutine searchAdRecallCoroutine = new SearchAdRecallCoroutine(this.code, this.message, this.preloadModule, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) searchAdRecallCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdPreloadModule@33e4.onRecallResultsIncludeAds$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before any preload work.
        ResultUtils.throwOnFailure(obj);
        // Called with no condition, unlike the chunk path, which limits it to two card types.
        this.preloadModule.preloadBottomLayout();
        SearchAdPreloadModule searchAdPreloadModule = this.preloadModule;
        // This path shares the EVENT_TRACKER slot with the chunk path, so whichever runs first
        // loads the singletons and the other one skips them.
        if (!searchAdPreloadModule.preloadSlots.contains(PreloadSlot.EVENT_TRACKER)) {
            // Loads the event singletons before the tracker slot is marked as preloaded.
            SearchAdEvents searchAdEvents = SearchAdEvents.INSTANCE;
            SearchAdTrackers searchAdTrackers = SearchAdTrackers.INSTANCE;
            searchAdPreloadModule.preloadSlots.add(PreloadSlot.EVENT_TRACKER);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAdPreloadModule@33e4.onRecallResultsIncludeAds$1");
        return unit;
    }
}
