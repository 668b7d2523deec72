/*
 * Task that reports one channel's share result through PanelUtils2.report. It uses timing stored
 * in ChannelOrder and a result type resolved from the action and kind.
 */
package app.ui;

public final class ShareResultReporter implements Task5 {

    public final String category;
    public final String action;
    public final String kind;
    public final IntHolder count;
    public final ValueBox<String> label;
    public final ValueBox<String> value;

    public ShareResultReporter(String category, String action, String kind, IntHolder count, ValueBox<String> label, ValueBox<String> value) {
        this.category = category;
        this.action = action;
        this.kind = kind;
        this.count = count;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void run() {
        DeferredValue2 deferred = PanelUtils2.reporterLazy;
        // Duration comes from ChannelOrder's static timestamps, not from this task's fields.
        long duration = ChannelOrder.endTime - ChannelOrder.startTime;

        String category = this.category;
        int resultType = ChannelOrder.resolveType(this.action, this.kind).getNum();
        // Count, label and channel key are read from their holders at run time.
        int countValue = this.count.element;
        String labelValue = this.label.element;
        String channelKey = this.value.element;
        // The channel key becomes a number through ChannelOrder and is sent as a one-element list.
        int channelCode = ChannelOrder.toCode(channelKey);

        PanelUtils2.report(
            resultType,
            countValue,
            0,
            duration,
            category,
            labelValue,
            ListUtils16.listOf(new Integer[] {Integer.valueOf(channelCode)})
        );
    }
}
