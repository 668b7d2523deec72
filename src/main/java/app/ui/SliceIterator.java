/*
 * Iterator over positions startIndex up to endIndex of a SliceSequence's source, with position
 * counting the source elements consumed. Skipping is lazy: hasNext and next first discard elements
 * until position reaches startIndex or the source runs out. For example, start 2 and end 4 over a,
 * b, c, d, e skips a and b, returns c and d, then stops.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SliceIterator implements Iterator, ChildIterable {

    public final void skipToStart() {
        while (this.position < this.sequence.startIndex && this.iterator.hasNext()) {
            this.iterator.next();
            this.position += 1;
        }
    }

    @Override
    public boolean hasNext() {
        skipToStart();
        return this.position < this.sequence.endIndex && this.iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        skipToStart();
        if (this.position >= this.sequence.endIndex) {
            throw new NoSuchElementException();
        }
        this.position += 1;
        return this.iterator.next();
    }

    public SliceIterator(SliceSequence sequence) {
        this.sequence = sequence;
        this.iterator = this.sequence.source.iterator();
    }

    public final Iterator iterator;
    public int position;

    public final SliceSequence sequence;
}
