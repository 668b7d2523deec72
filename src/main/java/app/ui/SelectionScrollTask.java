/*
 * A no-argument callback that, unless the host has already scrolled for this target, posts two
 * runnables onto the host's spec list. It then records the host's selectedPosition as its last
 * scroll position. SpecSelectorLayout.bindSpecData creates it for each submitted list.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;
import Y.ARunnableS3S0111000_18;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionScrollTask extends LambdaBase implements Function0 {
    public final SpecSelectorLayout host;
    public final int targetPosition;
    public final boolean smooth;

    @Override
    public final Object invoke() {
        // The host starts lastScrollPosition at -2, so the first run goes through even when the
        // target is -1 for no selection.
        if (host.lastScrollPosition == targetPosition) {
            return Unit.INSTANCE;
        }
        HandlerHook.viewPost(host.getSpecListFromXml(), new ARunnableS3S0111000_18(targetPosition, host, smooth, 2));
        HandlerHook.viewPost(host.getSpecListFromXml(), new ARunnableS103S0100000_18(host, 159));
        // Stores selectedPosition rather than targetPosition; when the task comes from
        // bindSpecData, targetPosition is the selectedPosition read at bind time.
        host.lastScrollPosition = host.selectedPosition;
        return Unit.INSTANCE;
    }

    public SelectionScrollTask(int targetPosition, SpecSelectorLayout host, boolean smooth) {
        super(0);
        this.host = host;
        this.targetPosition = targetPosition;
        this.smooth = smooth;
    }
}
