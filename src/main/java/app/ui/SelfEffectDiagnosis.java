/*
 * Counters build up between flushes: handleEvent adds to them or reports an over-long start
 * straight away, while flush compares play counts with the counts that should precede them, sends
 * any reports and then zeroes all four. The base class calls flush on widget loaded and unloaded
 * events, so each span between those boundaries is judged on its own. Reports go through the
 * inherited report with the default model tag.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;

/**
 * Diagnosis for gift effect playback. Tracks self responses, anchor
 * enqueues and the play-status events of both sides, and checks each
 * effect start's duration.
 *
 * <p>Issue codes:
 * <ul>
 *   <li>{@code 201} — self-effect play rate below
 *       setting.selfEffectSuccessRate.</li>
 *   <li>{@code 202} — anchor-effect play rate below
 *       setting.anchorEffectSuccessRate.</li>
 *   <li>{@code 203} — self-play count exceeds self response count.</li>
 *   <li>{@code 204} — anchor-play count exceeds anchor enqueue count.</li>
 *   <li>{@code 205} — per-event single self-play duration exceeds
 *       setting.selfEffectDur.</li>
 *   <li>{@code 206} — per-event single anchor-play duration exceeds
 *       setting.anchorEffectDur.</li>
 * </ul>
 */
public final class SelfEffectDiagnosis extends GiftDiagnosisHandler {
    /**
     * Goes up by one for each SelfEffectPlayStatusEvent, whatever that event carries.
     */
    public int selfPlayCount;
    public int anchorPlayCount;
    public int selfResponseCount;
    /**
     * Sum of AnchorBigGiftEnqueueEvent counts, each always 1; it serves as the denominator for the
     * anchor rate.
     */
    public int anchorReceiveCount;

    @Override
    public final void flush() throws JSONException {
        Map<String, Object> ctx = CommonParams6.params;
        if (selfPlayCount > selfResponseCount) {
            StringBuilder info = StringBuilderUtils.newBuilder();
            info.append("status:"); info.append(selfPlayCount);
            info.append(" resp:"); info.append(selfResponseCount);
            report(203, StringBuilderUtils.build(info));
        }
        // The guard skips the rate when nothing was expected, which avoids dividing by zero.
        if (selfResponseCount > 0) {
            // The float cast matters because integer division would turn 3/4 into 0; here 3 plays
            // over 4 responses gives 0.75, reported as 201 if the setting is higher.
            float rate = selfPlayCount / (float) selfResponseCount;
            if (rate < setting.selfEffectSuccessRate) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("status:"); info.append(selfPlayCount);
                info.append(" resp:"); info.append(selfResponseCount);
                report(201, StringBuilderUtils.build(info));
            }
        }
        if (anchorPlayCount > anchorReceiveCount) {
            StringBuilder info = StringBuilderUtils.newBuilder();
            info.append("status:"); info.append(anchorPlayCount);
            info.append(" rec:"); info.append(anchorReceiveCount);
            report(204, StringBuilderUtils.build(info));
        }
        // Same rule for the anchor side; for example, 1 play over 2 enqueues gives 0.5, which is
        // compared with anchorEffectSuccessRate.
        if (anchorReceiveCount > 0) {
            float rate = anchorPlayCount / (float) anchorReceiveCount;
            if (rate < setting.anchorEffectSuccessRate) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("status:"); info.append(anchorPlayCount);
                info.append(" rec:"); info.append(anchorReceiveCount);
                report(202, StringBuilderUtils.build(info));
            }
        }
        // If a report throws JSONException, the counters are not cleared and carry over to the
        // next flush.
        selfResponseCount = 0;
        anchorReceiveCount = 0;
        selfPlayCount = 0;
        anchorPlayCount = 0;
    }

    @Override
    public final void handleEvent(GiftDiagnosisEvent event) throws JSONException {
        if (event instanceof SelfBigGiftResponseEvent) {
            // Adds the event's count, so a single event can stand for several responses.
            selfResponseCount += ((SelfBigGiftResponseEvent) event).count;
        } else if (event instanceof AnchorBigGiftEnqueueEvent) {
            anchorReceiveCount += ((AnchorBigGiftEnqueueEvent) event).count;
        } else if (event instanceof SelfEffectPlayStatusEvent) {
            selfPlayCount++;
        } else if (event instanceof AnchorEffectPlayStatusEvent) {
            anchorPlayCount++;
        } else if (event instanceof SelfEffectStartEvent) {
            SelfEffectStartEvent start = (SelfEffectStartEvent) event;
            // Duration checks report right away, once per event, instead of waiting for flush; for
            // example, a 5000 ms start against a 3000 ms limit sends 205 with info dur:5000.
            if (start.durationMs > setting.selfEffectDur) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("dur:"); info.append(start.durationMs);
                report(205, StringBuilderUtils.build(info));
            }
        } else if (event instanceof AnchorEffectStartEvent) {
            AnchorEffectStartEvent start = (AnchorEffectStartEvent) event;
            if (start.durationMs > setting.anchorEffectDur) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("dur:"); info.append(start.durationMs);
                report(206, StringBuilderUtils.build(info));
            }
        }
        Map<String, Object> ctx = CommonParams6.params;
    }
}
