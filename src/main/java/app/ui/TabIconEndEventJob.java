/*
 * Coroutine body that tells registered end listeners that a tab icon has ended, choosing the top
 * or bottom listener list of the owning TabIconTimeChecker from the icon's position.
 * TabIconTimeChecker.sendTabIconEndEvent runs it on the IO dispatcher, so listeners are called
 * there and not on the main thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class TabIconEndEventJob extends SuspendLambda implements Function2 {

    public final TabIconInfo event;
    public final TabIconTimeChecker checker;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TabIconTimeChecker@3388.sendTabIconEndEvent$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TabPosition tabPosition = this.event.position;
        // Switching on a null position throws NullPointerException; positions other than TOP and
        // BOTTOM notify nobody.
        switch (tabPosition) {
            case TOP:
                // A CopyOnWriteArrayList iterates a snapshot, so listeners added or removed during
                // the loop do not affect this pass; a listener that throws stops the rest from
                // being called.
                for (TabIconEndListener listener : this.checker.topListeners) {
                    listener.onTabIconEnd(this.event.endKey);
                }
                break;
            case BOTTOM:
                for (TabIconEndListener listener : this.checker.bottomListeners) {
                    listener.onTabIconEnd(this.event.endKey);
                }
                break;
            default:
                break;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TabIconTimeChecker@3388.sendTabIconEndEvent$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the continuation and runs it at once with Unit; the
        // receiver argument is unused.
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public TabIconEndEventJob(TabIconInfo tabIconInfo, TabIconTimeChecker tabIconTimeChecker, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.event = tabIconInfo;
        this.checker = tabIconTimeChecker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new TabIconEndEventJob(this.event, this.checker, (Continuation) continuation);
    }
}
