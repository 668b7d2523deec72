/*
 * Coroutine body that logs a shoot_show event for the music-chart shoot entry in general search.
 * It uses the music id from the captured parameters and the given search source. It runs the whole
 * body in one pass and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@SuspendFunctionInfo(className = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.mob.SearchNativeHubMobHelper$mobShootShow$1", fileName = "SearchNativeHubMobHelper.kt", lines = {}, methodName = "invokeSuspend")
public final class SearchHubMobShootShowTask extends SuspendLambda implements Function2 {
    public final MobParams2 hubHelper;
    public final String searchSource;

    public SearchHubMobShootShowTask(MobParams2 hubHelper, String searchSource, Continuation<? super SearchHubMobShootShowTask> completion) {
        super(2, (Continuation) completion);
        this.hubHelper = hubHelper;
        this.searchSource = searchSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start builds a fresh instance that carries the same captured parameters and source.
        return (Continuation<Unit>) (Continuation) new SearchHubMobShootShowTask(this.hubHelper, this.searchSource, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates the instance and runs its body at once, returning Unit.
        return ((SearchHubMobShootShowTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchNativeHubMobHelper@4d2e.mobShootShow$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any logging happens.
        ResultUtils.throwOnFailure(result);

        BaseLogBuilder<ShootShowEvent> builder = new ShootShowEvent();
        MobParams2 mobParams = this.hubHelper;
        String source = this.searchSource;
        // music_id is null when no parameters were captured.
        builder.putStringValue("music_id", mobParams != null ? mobParams.musicId : null);
        builder.putStringValue("is_show", "1");
        builder.putStringValue("is_music_chart", "1");
        builder.putStringValue("search_source", source);
        builder.putStringValue("enter_from", "general_search");
        builder.putStringValue("shoot_way", "music_chart");
        // Hands the built event off asynchronously; this method does not wait for it to be sent.
        builder.buildAsync();

        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start of the body.
        TraceLogger.end("SearchNativeHubMobHelper@4d2e.mobShootShow$1");
        return unit;
    }
}
