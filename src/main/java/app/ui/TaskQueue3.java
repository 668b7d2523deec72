/*
 * Groups tasks into first-in first-out deques keyed by group and name. Iteration goes key by key
 * in the order each key was first seen.
 */
package app.ui;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class TaskQueue3 implements Iterable<Task2> {
   /**
    * Insertion-ordered as well, though iteration order is taken from keys.
    */
   public final Map<String, Deque<Task2>> queuesByKey = new LinkedHashMap<>();
   public final LinkedHashSet<String> keys = new LinkedHashSet<>();

   public final void enqueue(Task2 task) {
      // For example, enqueuing a:x, then b:y, then a:x again iterates as a:x, a:x, b:y.
      String key = task.group + ":" + task.name;
      this.keys.add(key);
      // A deque is created only for the first task of a key and is reused after that.
      if (!this.queuesByKey.containsKey(key)) {
         this.queuesByKey.put(key, new ArrayDeque<>());
      }

      Deque<Task2> deque = this.queuesByKey.get(key);
      deque.offerLast(task);
   }

   @Override
   public final Iterator<Task2> iterator() {
      return (Iterator<Task2>)(new TaskQueueIterator(this));
   }
}
