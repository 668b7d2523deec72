/*
 * Walks the keys of a SparseArray by index with a cursor that runs from 0 up to size(). Because
 * SparseArray keeps its keys sorted, they come out in ascending order.
 */
package app.ui;

import android.util.SparseArray;

public final class SparseArrayKeyIterator extends IntIterator {
    public final SparseArray<Object> array;
    public int index;

    public SparseArrayKeyIterator(SparseArray<Object> sparseArray) {
        this.array = sparseArray;
    }

    @Override
    public final boolean hasNext() {
        // size() is read on every check, so entries added or removed during iteration shift which
        // keys are returned.
        return this.index < this.array.size();
    }

    @Override
    public final int nextInt() {
        SparseArray sparseArray = this.array;
        int position = this.index;
        this.index = position + 1;
        return sparseArray.keyAt(position);
    }
}
