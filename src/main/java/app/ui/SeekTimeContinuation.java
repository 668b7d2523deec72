/*
 * Coroutine body that writes the landscape layout's current-time text from a playback percentage,
 * unless the channel's battleSetting flag shows a seekbar drag in progress. create copies layout
 * and percent into a new instance, and invoke runs invokeSuspend with Unit inside TraceLogger
 * begin and end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$3$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class SeekTimeContinuation extends _0mlP implements Function1 {
    public final float percent;
    public final PlayerOverlayLandscapeLayout layout;

    // Unlike the sibling bodies, this constructor takes the layout before the captured value.
    public SeekTimeContinuation(PlayerOverlayLandscapeLayout layout, float percent, _03KS<? super SeekTimeContinuation> completion) {
        super(1, (_03KS) completion);
        this.layout = layout;
        this.percent = percent;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new SeekTimeContinuation(this.layout, this.percent, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Updates the current time text unless the user is dragging the seekbar.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$3$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Cast and unboxed in the if, so the flag must hold a non-null Boolean.
        Boolean isSeeking = (Boolean) this.layout.getPlayerChannel().battleSetting.getValue();

        if (isSeeking) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$3$1$1");
            return unit;
        } else {
            // percent is on a 0 to 100 scale, unlike the 0 to 10000 seekbar progress: percent 25
            // with a duration of 200000 gives 0.25 times 200 seconds, or 50.
            int seconds = (int)(this.percent / 100.0F * (float)(this.layout.getPlayerChannel().getDuration() / 1000));
            this.layout.setCurrentTimeSecondaryText(DurationFormatter2.formatDurationSeconds(seconds));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$3$1$1");
            return unit;
        }
    }
}
