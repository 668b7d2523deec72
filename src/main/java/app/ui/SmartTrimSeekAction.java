/*
 * Reacts to a player position during smart trim preview and keeps playback inside the kept ranges.
 * It stores the position in fragment.currentPlayTime. It then takes the end of the last range
 * lasting at least 100 as the stop point, falling back to the track's LJIIL value. Near that end
 * it seeks there and pauses through SmartTrimSeekCallback, and a negative position restarts from
 * 0. Inside a range it only moves the indicator and notifies the bottom panel; otherwise it seeks
 * to the next range's start. Positions are compared after TimeUnits.toMillis, and range bounds go
 * through TimeUnits.toMicros before seeking.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartTrimSeekAction extends LambdaBase implements Function0 {
    public final SmartTrimFragment fragment;
    public final long seekTime;

    public SmartTrimSeekAction(SmartTrimFragment smartTrimFragment, long l) {
        super(0);
        this.fragment = smartTrimFragment;
        this.seekTime = l;
    }

    @Override
    public final Object invoke() {
        this.fragment.currentPlayTime = this.seekTime;
        EditorContext editorContext = this.fragment.editorContext;
        NLETrack track;
        long trackDuration;
        if (editorContext != null && (track = editorContext.getCurrentTrack()) != null) {
            // trackDuration is 0 when there is no editor context or current track; that disables
            // the in-range branch and makes rangeEnd 0 when no range qualifies.
            trackDuration = track.LJIIL();
        } else {
            trackDuration = 0L;
        }
        // Last range that lasts at least 100
        ArrayList<Pair<Long, Long>> ranges = this.fragment.trimRanges;
        ListIterator<Pair<Long, Long>> iterator = ranges.listIterator(ranges.size());
        Pair<Long, Long> lastRange = null;
        while (iterator.hasPrevious()) {
            Pair<Long, Long> pair = iterator.previous();
            // Ranges shorter than 100, such as (4000, 4050), never count as kept, here or in the
            // loops below.
            if (((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                lastRange = pair;
                break;
            }
        }
        long rangeEnd;
        if (lastRange != null) {
            rangeEnd = TimeUnits.toMicros(((Number) lastRange.getSecond()).longValue());
        } else {
            // With no qualifying range, the track's LJIIL value serves as the end point.
            rangeEnd = trackDuration;
        }
        long tolerance = TimeUnits.toMicros(50L);
        long position = this.seekTime;
        // With tolerance t, a position of rangeEnd - t triggers the stop and rangeEnd itself does
        // not; a rangeEnd of 0 never triggers.
        if (position >= rangeEnd - tolerance && position < rangeEnd && rangeEnd != 0L) {
            SmartTrimFragment smartTrimFragment = this.fragment;
            // The callback gets rangeEnd and the tolerance so it can pause only if playback has
            // not moved back out of the window.
            SmartTrimFragment.seekAndRun(smartTrimFragment, rangeEnd, new SmartTrimSeekCallback(smartTrimFragment, rangeEnd, tolerance), 6);
            this.fragment.playheadIndicator.setPosition(TimeUnits.toMillis(rangeEnd));
        } else if (position < 0L) {
            this.fragment.playheadIndicator.setPosition(0);
            SmartTrimFragment smartTrimFragment = this.fragment;
            SmartTrimFragment.seekAndRun(smartTrimFragment, 0L, new PlayerCommands(smartTrimFragment, 4), 6);
        } else if (trackDuration != 0L) {
            // Inside a kept range: only move the indicator
            for (Pair<Long, Long> pair : this.fragment.trimRanges) {
                // Both range bounds are inclusive against the position in millis.
                long start = ((Number) pair.getFirst()).longValue();
                long end = ((Number) pair.getSecond()).longValue();
                long positionMs = TimeUnits.toMillis(position);
                if (start <= positionMs && positionMs <= end
                        && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                    this.fragment.playheadIndicator.setPosition(TimeUnits.toMillis(this.seekTime));
                    LiveStateAdapter bottomPanelComponent = this.fragment.bottomPanelComponent;
                    if (bottomPanelComponent != null) {
                        bottomPanelComponent.onRangeChanged((long) TimeUnits.toMillis(this.seekTime), null);
                    }
                    // Returning here skips the search for the next range.
                    return Unit.LIZ;
                }
            }
            // Otherwise jump to the next kept range
            Pair<Long, Long> nextRange = null;
            // The first match in list order is taken, so it is the next range only when trimRanges
            // is ordered by start.
            long seekPosition = this.seekTime;
            for (Pair<Long, Long> pair : this.fragment.trimRanges) {
                if (TimeUnits.toMillis(seekPosition) <= ((Number) pair.getFirst()).longValue()
                        && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                    nextRange = pair;
                    break;
                }
            }
            // In a gap after the last qualifying range nothing happens: no seek is made and the
            // indicator is not moved.
            if (nextRange != null) {
                SmartTrimFragment smartTrimFragment = this.fragment;
                SmartTrimFragment.seekAndRun(smartTrimFragment, TimeUnits.toMicros(((Number) nextRange.getFirst()).longValue()),
                        new PlayerCommands(smartTrimFragment, 5), 4);
            }
        }
        return Unit.LIZ;
    }
}
