/*
 * Publishes a subscriber count as an EventFlow2 of Integer that replays its latest value.
 * increment and getValue both read that latest value under the flow's lock, and increment sets the
 * sum as the new value.
 */
package app.ui;

public final class SubscriptionCountFlow extends EventFlow2<Integer> implements StateFlow {
    public SubscriptionCountFlow(int i) {
        // A replay of one with DROP_OLDEST overflow means older counts are discarded as new ones
        // are set.
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        setValueInternal(i);
    }

    public final void increment(int i) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            // Reads the most recent value of the replay buffer.
            setValueInternal(((Number) buffer[(int) ((((int) (getBufferEndIndex() + RestrictionType - replayIndex)) + replayIndex) - 1) & (buffer.length - 1)]).intValue() + i);
        }
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // Uses the same index expression as increment; masking with length minus one wraps it,
            // e.g. length 4 and position 5 read slot 1.
            value = ((Number) buffer[(int) ((((int) (getBufferEndIndex() + RestrictionType - replayIndex)) + replayIndex) - 1) & (buffer.length - 1)]).intValue();
        }
        return value;
    }
}
