/*
 * Handles a new playback position so the trim preview stays inside the session's kept ranges. It
 * records the position on the observer and takes the end of the last range at least 100 long, or
 * the model end if there is none. Near that end it seeks there and pauses. Otherwise a negative
 * position restarts at zero, a position inside a kept range only moves the frame indicator, and a
 * position in a gap jumps to the next kept range.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartTrimSeekAction2 extends LambdaBase implements Function0 {
    public final PlayerObserver observer;
    public final long position;
    public final TrimSession session;

    public SmartTrimSeekAction2(PlayerObserver playerObserver, long j, TrimSession trimSession) {
        super(0);
        this.observer = playerObserver;
        this.position = j;
        this.session = trimSession;
    }

    @Override
    public final Object invoke() {
        long rangeEnd;
        this.observer.lastPosition = this.position;
        long modelEnd = this.session.editorContext.getModel().LJIIL();
        ListIterator<Pair<Long, Long>> listIterator = this.session.ranges.listIterator(this.session.ranges.size());
        // Last range that is long enough to be kept
        Object obj = null;
        // Scans backwards, so the first match is the latest qualifying range.
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            Object previous = listIterator.previous();
            Pair pair = (Pair) previous;
            if (((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100) {
                obj = previous;
                break;
            }
        }
        Pair pair2 = (Pair) obj;
        // Range bounds are converted with toMicros to match position. With no qualifying range,
        // the model end from LJIIL is used.
        if (pair2 != null) {
            rangeEnd = TimeUtils.toMicros(((Number) pair2.getSecond()).longValue());
        } else {
            rangeEnd = modelEnd;
        }
        long tolerance = TimeUtils.toMicros(50L);
        long j = this.position;
        // The pause branch at the bottom runs only when rangeEnd is nonzero and rangeEnd -
        // tolerance <= position < rangeEnd. Example: with rangeEnd 5,000 and tolerance 50,
        // positions 4,950 to 4,999 take it.
        if (j < rangeEnd - tolerance || j >= rangeEnd || rangeEnd == 0) {
            long j2 = this.position;
            if (j2 < 0) {
                this.session.frameIndicator.setFrame(0);
                this.session.seeker.seekTo(0L, new PlayerCommands(this.session, 11), true, false);
            } else if (modelEnd != 0) {
                ArrayList<Pair<Long, Long>> arrayList = this.session.ranges;
                if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                    // The position is converted with toMillis to the ranges' unit. A hit inside a
                    // range that passes SpanThresholdChecker only updates the frame indicator and
                    // returns, leaving playback alone.
                    for (Pair<Long, Long> pair3 : arrayList) {
                        long longValue = pair3.getFirst().longValue();
                        long longValue2 = pair3.getSecond().longValue();
                        long millis = TimeUtils.toMillis(j2);
                        if (longValue <= millis && millis <= longValue2 && SpanThresholdChecker.isSpanAtLeastThreshold(pair3)) {
                            this.session.frameIndicator.setFrame(TimeUtils.toMillis(this.position));
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Jump to the start of the next kept range
                ArrayList<Pair<Long, Long>> arrayList2 = this.session.ranges;
                long j3 = this.position;
                Pair<Long, Long> target = null;
                Iterator<Pair<Long, Long>> it = arrayList2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Pair<Long, Long> next = it.next();
                    // Picks the first range that starts at or after the position and passes the
                    // threshold. If there is none, no seek happens.
                    if (TimeUtils.toMillis(j3) <= next.getFirst().longValue() && SpanThresholdChecker.isSpanAtLeastThreshold(next)) {
                        target = next;
                        break;
                    }
                }
                if (target != null) {
                    TrimSession trimSession = this.session;
                    trimSession.seeker.seekTo(TimeUtils.toMicros(target.getFirst().longValue()), new PlayerCommands(trimSession, 12), false, false);
                }
            }
        } else {
            // Seeks exactly to rangeEnd. The callback then pauses only if the observer's last
            // position at that time is within tolerance of it.
            this.session.seeker.seekTo(rangeEnd, new SmartTrimPauseCallback(this.observer, rangeEnd, tolerance, this.session), true, false);
            this.session.frameIndicator.setFrame(TimeUtils.toMillis(rangeEnd));
        }
        return Unit.INSTANCE;
    }
}
