/*
 * An option value wrapping an integer pair; copy builds a new Pair from the same two values, and
 * it throws if size is null.
 */
package app.ui;

import kotlin.Pair;

public final class SizeParam implements CopyableSpec {
    public final Pair<Integer, Integer> size;

    public SizeParam(Pair<Integer, Integer> size) {
        this.size = size;
    }

    @Override
    public SizeParam copy() {
        return new SizeParam(new Pair<Integer, Integer>(size.getFirst(), size.getSecond()));
    }
}
