/*
 * One-shot coroutine that passes a visibility change to the widget's listener. Showing calls
 * showPet and, the first time for this widget, launches a separate show-report coroutine; hiding
 * calls hidePet. The widget's hasReportedShow flag is the shared state that limits the report.
 * Runs without suspending, and invoke copies the fields into a new instance through create.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.widget.StreakPetWidget$notifyWidgetVisibilityChange$1", f = "StreakPetWidget.kt", l = {}, m = "invokeSuspend")
public final class StreakPetVisibilityCoroutine extends SuspendLambda
    implements Function2 {

    public final boolean visible;

    public final StreakPetWidget widget;

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceUtils.beginSection("StreakPetWidget@92f0.notifyWidgetVisibilityChange$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // For example, visible true, then false, then true calls showPet, hidePet, showPet, with
        // one report launched on the first show.
        if (this.visible) {
            this.widget.listener.showPet();
            StreakPetWidget streakPetWidget = this.widget;
            // the show event is reported only once per widget
            if (!streakPetWidget.hasReportedShow) {
                ReportScopeHolder reportScopeHolder = ReportScopeHolder.INSTANCE;
                String str = streakPetWidget.conversationId;
                Analytics streakPetAnalytics = StreakServiceLocator.INSTANCE.getAnalytics();
                reportScopeHolder.getClass();
                // The report is launched in the holder's shared scope rather than inside this
                // coroutine body.
                CoroutineLauncher.launch(ReportScopeHolder.scope, null, null, new WidgetShowReport(streakPetAnalytics, str, null), 3);
                // Set right after launching, so every later show on the same widget skips the
                // report.
                this.widget.hasReportedShow = true;
            }
        } else {
            this.widget.listener.hidePet();
        }
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("StreakPetWidget@92f0.notifyWidgetVisibilityChange$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StreakPetVisibilityCoroutine)(Object)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreakPetVisibilityCoroutine(final StreakPetWidget streakPetWidget, final Continuation<?> continuation, final boolean b) {
        super(2, (Continuation)(Object)continuation);
        this.visible = b;
        this.widget = streakPetWidget;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StreakPetVisibilityCoroutine(this.widget, continuation, this.visible);
    }
}
