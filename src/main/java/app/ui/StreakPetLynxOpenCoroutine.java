/*
 * Coroutine body that loads a captured URL into a captured KitView. create copies the view and URL
 * into a new instance per launch, and invoke chains create into invokeSuspend. invokeSuspend
 * rethrows a failed resume result, then calls loadUrl once between trace markers and returns Unit
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPetLynxPanel$open$sparkContext$1$2$onLoadStart$1$1", f = "StreakPetLynxPanel.kt", l = {}, m = "invokeSuspend")
public final class StreakPetLynxOpenCoroutine extends SuspendLambda implements Function2 {
    public final KitView view;

    public final String url;

    public StreakPetLynxOpenCoroutine(KitView view, String url,
                                      Continuation<? super StreakPetLynxOpenCoroutine> completion) {
        super(2, (Continuation) completion);
        this.view = view;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> completion) {
        Continuation<Unit> c;
        // obj is ignored; only the completion differs between instances.
        c = (Continuation<Unit>) (Continuation) new StreakPetLynxOpenCoroutine(view, url, (Continuation) completion);
        return c;
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2) {
        return ((StreakPetLynxOpenCoroutine)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreakPetLynxPanel@7dcd.open$sparkContext$1$2$onLoadStart$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // No null check here, so the view must be non-null when the coroutine is built.
        view.loadUrl(url);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetLynxPanel@7dcd.open$sparkContext$1$2$onLoadStart$1$1");
        return unit;
    }
}
