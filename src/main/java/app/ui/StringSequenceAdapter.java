/*
 * Wraps an iterable of strings as a source whose iterator is the iterable's own.
 */
package app.ui;

import java.util.Iterator;

// Adapts an Iterable<String> to the custom FileMapSource sequence shape.
public final class StringSequenceAdapter implements FileMapSource {
    public final Iterable iterable;

    public StringSequenceAdapter(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<String> sourceIterator() {
        return this.iterable.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        // Returns the item itself, so the key is the string.
        return obj;
    }
}
