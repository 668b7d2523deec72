/*
 * Coroutine body that loads a captured URL into the panel opener's panelCallback view, skipping
 * the load when that view is null. create copies the opener and URL into a new instance per
 * launch, and invoke chains create into invokeSuspend. The body rethrows a failed resume result
 * and then runs in one step between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPetLynxPanel$open$2$onSuccess$1$1", f = "StreakPetLynxPanel.kt", l = {}, m = "invokeSuspend")
public final class StreakPetLynxSuccessCoroutine extends SuspendLambda implements Function2 {
    public final StreakPetPanelOpener panel;

    public final String url;

    public StreakPetLynxSuccessCoroutine(StreakPetPanelOpener panel, String url,
                                         Continuation<? super StreakPetLynxSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.panel = panel;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> completion) {
        Continuation<Unit> c;
        // obj is ignored; every launch gets a fresh instance holding the same opener and URL.
        c = (Continuation<Unit>) (Continuation) new StreakPetLynxSuccessCoroutine(panel, url, (Continuation) completion);
        return c;
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2) {
        return ((StreakPetLynxSuccessCoroutine)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreakPetLynxPanel@7dcd.open$2$onSuccess$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // The view is read from the opener when the body runs, not at construction, so a view set
        // or cleared after launch is what counts.
        KitView kitView = panel.panelCallback;
        if (kitView != null) {
            kitView.loadUrl(url);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetLynxPanel@7dcd.open$2$onSuccess$1$1");
        return unit;
    }
}
