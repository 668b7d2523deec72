/*
 * Task that reports through PanelUtils2.report. It sends the shortener state's elapsed time, the
 * names list as one string, two counters, a label, and each channel code in the state converted to
 * a number by ChannelOrder.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShareEventReporter4 implements Task5 {

    public final UrlShortenerState shortenState;
    public final List<String> names;
    public final IntHolder firstCount;
    public final IntHolder secondCount;
    public final ValueBox<String> label;

    public ShareEventReporter4(UrlShortenerState shortenState, List<String> names, IntHolder firstCount, IntHolder secondCount, ValueBox<String> label) {
        this.shortenState = shortenState;
        this.names = names;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.label = label;
    }

    @Override
    public final void run() {
        DeferredValue2 deferred = PanelUtils2.reporterLazy;
        UrlShortenerState state = this.shortenState;
        long startTime = state.startTime;
        long endTime = state.endTime;
        // Elapsed time is endTime minus startTime; for example, 1500 and 1800 give 300. It is
        // negative when endTime is below startTime.
        long duration = endTime - startTime;
        // The names list is sent as its toString form, which for standard lists looks like [a, b].
        String nameList = this.names.toString();

        // Counters and label are read when the task runs, not at construction, so earlier writes
        // to these holders are included.
        int firstCountValue = this.firstCount.element;
        int secondCountValue = this.secondCount.element;
        String labelValue = this.label.element;

        List<String> channelCodes = this.shortenState.channelCodes;
        ArrayList codeList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(channelCodes, 10));

        Iterator<String> iterator = channelCodes.iterator();

        while (iterator.hasNext()) {
            String code = iterator.next();
            // Channel codes are converted in their list order, one integer per code.
            codeList.add(Integer.valueOf(ChannelOrder.toCode(code)));
        }

        // The third argument is 1 here, while ShareResultReporter passes 0.
        PanelUtils2.report(
            firstCountValue,
            secondCountValue,
            1,
            duration,
            nameList,
            labelValue,
            codeList
        );
    }
}
