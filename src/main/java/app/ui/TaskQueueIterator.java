/*
 * Walks a TaskQueue3 as one flat sequence. A key iterator picks each deque in key order, a
 * per-deque iterator yields its tasks, and advance skips deques that are empty or missing.
 */
package app.ui;

import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;

public final class TaskQueueIterator implements Iterator<Task2> {
    public final TaskQueue3 queue;
    public final Iterator<String> keyIterator;
    public Iterator<Task2> taskIterator;

    public TaskQueueIterator(TaskQueue3 queue) {
        this.queue = queue;
        this.keyIterator = queue.keys.iterator();
        // Null until the first advance loads the first key's deque.
        this.taskIterator = null;
    }

    // Moves to the next key whose deque still has tasks.
    public final void advance() {
        while (true) {
            Iterator<Task2> current = this.taskIterator;
            // Stops when the current deque still has tasks or no keys are left. In the second case
            // taskIterator is left exhausted, or null if the queue had no keys.
            if (current != null && current.hasNext() || !this.keyIterator.hasNext()) {
                return;
            }
            String key = this.keyIterator.next();
            Deque<Task2> deque = this.queue.queuesByKey.get(key);
            // A key without a deque gets an empty iterator, so the loop moves on to the next key.
            this.taskIterator = deque != null ? deque.iterator() : Collections.<Task2>emptyIterator();
        }
    }

    @Override
    public final boolean hasNext() {
        // Advancing first lets hasNext look past deques that are empty or already used up.
        this.advance();
        Iterator<Task2> current = this.taskIterator;
        return current != null && current.hasNext();
    }

    @Override
    public final Task2 next() {
        this.advance();
        return this.taskIterator.next();
    }

    @Override
    public final void remove() {
        // Removes the last returned task from its deque, and the key stays in the queue's key set.
        Iterator<Task2> current = this.taskIterator;
        if (current != null) {
            current.remove();
        }

    }
}
