package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.ScrollableBarOverlayKt$ScrollableBarOverlay$3$1$1$1$1",
        f = "ScrollableBarOverlay.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScrollableBarOverlayJob extends _0mlP implements Function2 {
    public final _03Z1<Boolean> firstState;
    public final _03Z1<Boolean> secondState;

    public ScrollableBarOverlayJob(_03Z1<Boolean> state, _03Z1<Boolean> state2, _03KS<? super ScrollableBarOverlayJob> continuation) {
        super(2, (_03KS) continuation);
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        firstState.setValue(true);
        secondState.setValue(true);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$1$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Only the state references are copied, so every instance writes to the same two states.
        return (_03KS<Unit>) (_03KS) new ScrollableBarOverlayJob(firstState, secondState, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed here is discarded by create.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
