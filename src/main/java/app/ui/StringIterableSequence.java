/*
 * Exposes an iterable of strings as a source in which each string is its own key.
 */
package app.ui;

import java.util.Iterator;

// Adapts an Iterable<String> to the custom FileMapSource sequence shape.
public final class StringIterableSequence implements FileMapSource {
    public final Iterable iterable;

    public StringIterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<String> sourceIterator() {
        return this.iterable.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        // Identity key: equal strings give equal keys.
        return obj;
    }
}
