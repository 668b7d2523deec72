/*
 * Sequence covering the half-open index range startIndex to endIndex of a source sequence,
 * iterated by SliceIterator. take and dropTwo return narrower ranges over the same source instead
 * of stacking wrappers.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SliceSequence<T> implements Sequence<T>, SliceableSequence<T> {

    @Override
    public Iterator<T> iterator() {
        return new SliceIterator(this);
    }

    @Override
    public Sequence<T> take(int n) {
        // The length is endIndex minus startIndex. Asking for at least that many returns this
        // unchanged; otherwise the end moves to startIndex plus n, so range 3 to 10 with take 4
        // becomes 3 to 7.
        return n >= this.endIndex - this.startIndex ? this : new SliceSequence(this.source, this.startIndex, this.startIndex + n);
    }

    @Override
    public Sequence dropTwo() {
        // A range shorter than two collapses to endIndex, and the check below then returns
        // EmptySequence. For example, 3 to 10 becomes 5 to 10, while 3 to 5 or 3 to 4 becomes
        // empty.
        int newStart = this.endIndex - this.startIndex >= 2 ? this.startIndex + 2 : this.endIndex;
        if (newStart == this.endIndex) {
            return EmptySequence.INSTANCE;
        }
        return new SliceSequence(this.source, newStart, this.endIndex);
    }

    public SliceSequence(Sequence<? extends T> sequence, int startIndex, int endIndex) {
        this.source = (Sequence<T>) sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Checks run in this order: negative startIndex, then negative endIndex, then endIndex
        // below startIndex, each throwing IllegalArgumentException. An endIndex equal to
        // startIndex is accepted as an empty range.
        if (this.startIndex < 0) {
            StringBuilder sb = StringBuilderPool.newStringBuilder();
            sb.append("startIndex should be non-negative, but is ").append(this.startIndex);
            String builder = StringBuilderPool.toStringAndRecycle(sb);
            builder.toString();
            throw new IllegalArgumentException(builder);
        } else if (this.endIndex >= 0) {
            if (this.endIndex < this.startIndex) {
                StringBuilder sb = StringBuilderPool.newStringBuilder();
                sb.append("endIndex should be not less than startIndex, but was ").append(this.endIndex).append(" < ").append(this.startIndex);
                String builder = StringBuilderPool.toStringAndRecycle(sb);
                builder.toString();
                throw new IllegalArgumentException(builder);
            }
        } else {
            StringBuilder sb = StringBuilderPool.newStringBuilder();
            sb.append("endIndex should be non-negative, but is ").append(this.endIndex);
            String builder = StringBuilderPool.toStringAndRecycle(sb);
            builder.toString();
            throw new IllegalArgumentException(builder);
        }
    }

    public final Sequence<T> source;
    public final int startIndex;
    public final int endIndex;
}
