/*
 * Walks a SteppedLongRange one value at a time and stops by exact equality with last, so last must
 * be first plus a whole number of steps.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class SteppedLongRangeIterator extends LongValueIterator {
    public final long step;
    public final long last;
    public boolean hasNextFlag;
    public long next;

    public SteppedLongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasNext = step > 0 ? first <= last : first >= last;
        this.hasNextFlag = hasNext;
        // For an empty range, next is set to last and the flag is cleared, so the first nextLong
        // call throws.
        this.next = hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final long nextLong() {
        long j = this.next;
        // Reaching last returns it once and clears the flag; any further call throws
        // NoSuchElementException.
        if (j == this.last) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
                return j;
            }
            throw new NoSuchElementException();
        }
        this.next = this.step + j;
        return j;
    }
}
