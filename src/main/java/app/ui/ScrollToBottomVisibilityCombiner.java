package app.ui;

import kotlin.Unit;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Combines two flags for ScrollToBottomIndicator: visible only when the first is false and the second is true. */
@_0myo(c = "com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator$scrollToBottomVisibilityFlow$1", f = "ScrollToBottomIndicator.kt", l = {}, m = "invokeSuspend")
public final class ScrollToBottomVisibilityCombiner extends _0mlP implements ThreeArgCallback {

    // Set by invoke right after construction and before the body reads them.
    public boolean previous;
    public boolean current;

    public ScrollToBottomVisibilityCombiner(_03KS<? super ScrollToBottomVisibilityCombiner> c) {
        // Arity 3 matches the three-argument invoke.
        super(3, (_03KS) c);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object obj) {
        boolean bool1 = (Boolean) p1;
        boolean bool2 = (Boolean) p2;
        _03KS continuation = (_03KS) obj;
        // A new instance per call keeps separate evaluations from sharing the two flags.
        ScrollToBottomVisibilityCombiner c = new ScrollToBottomVisibilityCombiner(continuation);
        c.previous = bool1;
        c.current = bool2;
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Example: (false, true) gives true; (true, true), (false, false) and (true, false) give
        // false.
        Boolean value = !previous && current;
        TraceLogger.end("ScrollToBottomIndicator@f37b.scrollToBottomVisibilityFlow$1");
        return value;
    }
}
