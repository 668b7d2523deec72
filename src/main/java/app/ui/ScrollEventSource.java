/*
 * Tracks RecyclerView scrolling for an event flow: startListening zeroes the scroll offset and
 * adds a scroll listener holding a reference to this source, stopListening removes it, and the
 * listening flag makes repeat calls no-ops.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import X._0nFh;

public final class ScrollEventSource implements EventSource {

    public final RecyclerView recyclerView;
    public final ScrollCallback7 scrollListener;
    public final int bufferSize;
    public final int limit;
    public final EventFlow2 eventChannel;
    public final EventFlow2 events;
    public int emittedCount;
    public int pendingCount;
    public long scrollOffset;
    public boolean listening;

    public ScrollEventSource(PowerList powerList) {
        int size;
        // Read once here and stored in a final field, so this instance keeps that size.
        size = ((Number) ScrollConfig.bufferSizeLazy.getValue()).intValue();
        this.recyclerView = powerList;
        this.bufferSize = size;
        this.limit = 50;
        EventFlow2 channel = ChannelFactory2.create(0, 8, _0nFh.DROP_OLDEST);
        this.eventChannel = channel;
        this.events = channel;
        this.scrollListener = new ScrollCallback7(this, 9);
    }

    @Override
    public EventFlow2 getEvents() {
        return events;
    }

    @Override
    public void startListening() {
        if (listening) return;
        listening = true;
        // Reset on each start, so offsets count from the latest start.
        scrollOffset = 0;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void stopListening() {
        if (!listening) return;
        listening = false;
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
