/*
 * A mutable record of a matting task's state, index, creation time, elapsed time and tag, built
 * with bit-mask defaults.
 */
package app.ui;

public final class TaskRecord {
    public MattingState state;
    public int index;
    public long createdAt;
    public long elapsed;
    public String tag;

    public TaskRecord() {
        this(null, 31);
    }

    // Each set bit in defaults selects the default value of one field.
    public TaskRecord(String tag, int defaults) {
        // Bit 1 gives IDLE, bit 2 gives index -1, bit 4 gives the current time, and bit 16 forces
        // a null tag. Cleared bits give null, 0, 0 or the passed tag. The no-arg form passes 31,
        // which sets all of them.
        MattingState mattingState = (defaults & 1) != 0 ? MattingState.IDLE : null;
        long created = (defaults & 4) != 0 ? System.currentTimeMillis() : 0L;
        int idx = (defaults & 2) != 0 ? -1 : 0;
        String tagValue = (defaults & 0x10) != 0 ? null : tag;
        this.state = mattingState;
        this.index = idx;
        this.createdAt = created;
        this.elapsed = 0L;
        this.tag = tagValue;
    }
}
