/*
 * An immutable long progression. The constructor validates the step and snaps last onto the step
 * grid with ProgressionMath.lastLongElement; iteration, equality, hashing and printing all use
 * these normalized fields.
 */
package app.ui;

import java.util.Iterator;

public class SteppedLongRange implements Iterable<Long>, ChildIterable {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    public final long first;
    public final long last;
    public final long step;

    /**
     * last is stored as the final reachable element: (1, 10, 4) keeps last 9, since the values are
     * 1, 5, 9, and (10, 1, -4) keeps last 2.
     */
    public SteppedLongRange(long j, long j2, long j3) {
        if (j3 == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (j3 != Long.MIN_VALUE) {
            this.first = j;
            this.last = ProgressionMath.lastLongElement(j, j2, j3);
            this.step = j3;
        } else {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SteppedLongRange) {
            // Any two empty ranges are equal whatever their bounds, such as 5..1 and 9..0 with
            // step 1; otherwise all three fields must match.
            if (!isEmpty() || !((SteppedLongRange) obj).isEmpty()) {
                long j = this.first;
                SteppedLongRange longRange = (SteppedLongRange) obj;
                if (j != longRange.first || this.last != longRange.last || this.step != longRange.step) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Empty ranges share -1, so the hash agrees with equals. Other ranges mix each field's
        // high and low 32 bits with a factor of 31 and truncate the result to int.
        if (isEmpty()) {
            return -1;
        }
        long j = this.first;
        long j2 = this.last;
        long j3 = this.step;
        return (int) ((31 * ((j ^ (j >>> 32)) * 31 + (j2 ^ (j2 >>> 32)))) + (j3 ^ (j3 >>> 32)));
    }

    public boolean isEmpty() {
        long j = this.step;
        long j2 = this.first;
        long j3 = this.last;
        // A range is empty when a positive step starts above last, or a negative step starts below
        // it.
        if (j > 0) {
            if (j2 > j3) {
                return true;
            }
        } else if (j2 < j3) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator<Long> iterator() {
        return new SteppedLongRangeIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        long j;
        // A negative step prints with downTo and its magnitude, so (10, 1, -4) shows as "10 downTo
        // 2 step 4".
        if (this.step > 0) {
            sb = StringBuilderUtils.newBuilder();
            sb.append(this.first);
            sb.append("..");
            sb.append(this.last);
            sb.append(" step ");
            j = this.step;
        } else {
            sb = StringBuilderUtils.newBuilder();
            sb.append(this.first);
            sb.append(" downTo ");
            sb.append(this.last);
            sb.append(" step ");
            j = -this.step;
        }
        sb.append(j);
        return StringBuilderUtils.toText(sb);
    }
}
