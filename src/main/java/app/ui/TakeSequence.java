/*
 * Sequence limited to the first count elements of its source. take and dropTwo return narrower
 * sequences over the same source without nesting.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TakeSequence<T> implements Sequence<T>, SliceableSequence<T> {

    @Override
    public Iterator<T> iterator() {
        return new CountedIterator(this, 1);
    }

    @Override
    public Sequence<T> take(int n) {
        // An n equal to or larger than count changes nothing, so this is returned.
        return n >= this.count ? this : new TakeSequence(this.source, n);
    }

    @Override
    public Sequence dropTwo() {
        // With count 2 or less, nothing remains after dropping two. Otherwise indices 2 up to
        // count form a SliceSequence, so count 5 gives 2 to 5.
        if (2 >= this.count) {
            return EmptySequence.INSTANCE;
        }
        return new SliceSequence(this.source, 2, this.count);
    }

    public TakeSequence(Sequence<? extends T> sequence, int count) {
        this.source = (Sequence<T>) sequence;
        this.count = count;
        // A negative count throws IllegalArgumentException, and zero is accepted.
        if (this.count < 0) {
            StringBuilder sb = StringBuilderPool.newStringBuilder();
            sb.append("count must be non-negative, but was ").append(this.count).append('.');
            String builder = StringBuilderPool.toStringAndRecycle(sb);
            builder.toString();
            throw new IllegalArgumentException(builder);
        }
    }

    public final Sequence<T> source;
    public final int count;
}
