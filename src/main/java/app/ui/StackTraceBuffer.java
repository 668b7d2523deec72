package app.ui;

import com.bytedance.bpea.transmit.StackManager;

public final class StackTraceBuffer {
    public int addedCount;
    public final Throwable[] buffer;
    public int count;

    public StackTraceBuffer() {
        int i = StackManager.mode;
        // Buffer length is read from maxStackCount once, at construction.
        this.buffer = new Throwable[StackManager.maxStackCount];
    }

    public final void add(Throwable th) {
        int i = StackManager.maxStackCount;
        Throwable[] thArr = this.buffer;
        // With maxStackCount zero nothing is stored, but both counters still rise.
        if (i > 0 && this.count == i) {
            // When full, shift out the oldest entry, keeping the first pinnedCount entries in place.
            int i2 = StackManager.pinnedCount;
            // A pinnedCount of zero, or one at least maxStackCount, pins nothing. For example,
            // with max 5 and pinned 2, slots 0 and 1 stay, slots 2 to 4 shift down, and slot 4
            // takes the new entry.
            if (i2 == 0 || i2 >= StackManager.maxStackCount) {
                for (int i3 = 0; i3 < StackManager.maxStackCount - 1; i3++) {
                    thArr[i3] = thArr[i3 + 1];
                }
                thArr[this.count - 1] = th;
            } else {
                for (int i4 = i2; i4 < StackManager.maxStackCount - 1; i4++) {
                    thArr[i4] = thArr[i4 + 1];
                }
                thArr[this.count - 1] = th;
                this.addedCount++;
                StackManager.totalRecorded++;
                return;
            }
        } else {
            int i5 = this.count;
            if (i5 < thArr.length) {
                thArr[i5] = th;
                this.count = i5 + 1;
            }
        }
        this.addedCount++;
        StackManager.totalRecorded++;
    }
}
