/*
 * Linked-list queue of tasks whose offer rejects a task when one of the same concrete class is
 * already queued. offer records the task's class in queuedClasses before adding the task. poll,
 * remove and clear drop the class again. All of these work under queueLock, so the set and the
 * list change together. The lookup methods accept only PriorityTask4 elements and report absent
 * for anything else.
 */
package app.ui;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * queuedClasses holds the classes of queued tasks. offer rejects a second task of the same class
 * until poll, remove or clear releases that class.
 */
public final class TaskQueue5<T extends PriorityTask4> extends LinkedList<T> implements Queue<T> {
   public final HashSet<Class<T>> queuedClasses = new HashSet();
   public final ReentrantLock queueLock = new ReentrantLock();

   @Override
   public final T poll() {
      this.queueLock.lock();

      try {
         // Polling an empty queue returns null and leaves queuedClasses as it is.
         PriorityTask4 task = (PriorityTask4)super.poll();
         if (task != null) {
            this.queuedClasses.remove(task.getClass());
         } else {
            task = null;
         }

         return (T)task;
      } finally {
         this.queueLock.unlock();
      }
   }

   @Override
   public final void clear() {
      this.queueLock.lock();

      try {
         this.queuedClasses.clear();
         super.clear();
      } finally {
         this.queueLock.unlock();
      }
   }

   @Override
   public final int size() {
      return super.size();
   }

   // Only one queued task per class is accepted.
   @Override
   public final boolean offer(T task) {
      this.queueLock.lock();

      try {
         // HashSet.add returns false for a class already present, so the duplicate is rejected
         // without touching the list.
         if (!this.queuedClasses.add((Class<T>)task.getClass())) {
            return false;
         }

         // The task goes to the tail through LinkedList.add and poll takes from the head, so tasks
         // leave in offer order, not by getPriority.
         this.add(task);
      } finally {
         this.queueLock.unlock();
      }

      return true;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-task arguments, including null, give false or -1 without searching.
      return element instanceof PriorityTask4 ? super.contains(element) : false;
   }

   @Override
   public final int indexOf(Object element) {
      int index;
      if (element instanceof PriorityTask4) {
         index = super.indexOf(element);
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public final int lastIndexOf(Object element) {
      int index;
      if (element instanceof PriorityTask4) {
         index = super.lastIndexOf(element);
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public final boolean remove(Object element) {
      // Non-task arguments return false before the lock is taken.
      if (!(element instanceof PriorityTask4)) {
         return false;
      }

      this.queueLock.lock();

      try {
         boolean removed = super.remove(element);
         if (removed) {
            this.queuedClasses.remove(element.getClass());
         }

         return removed;
      } finally {
         this.queueLock.unlock();
      }
   }
}
